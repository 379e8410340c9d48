/*
 * Reads login options from JSON: whether the user is a Weshop user, two social login strings for
 * Weibo and QQ, and a status result.
 */
package unnamed;

import java.io.Serializable;

public final class UserLoginInfo
    implements Serializable
{

    public UserLoginInfo(JsonObjectReader reader)
        throws JsonParseException
    {
        if(reader != null)
        {
            boolean weshopUser;
            // isWeshopUser is true only when the server sends true; a missing key gives false.
            if(reader.has("IsWeshopUser"))
                weshopUser = reader.getBoolean("IsWeshopUser");
            else
                weshopUser = false;
            isWeshopUser = weshopUser;
            String link;
            // Each login string defaults to "" when absent, so an empty value means that option
            // was not sent.
            if(reader.has("SnsLoginWeibo"))
                link = reader.getString("SnsLoginWeibo");
            else
                link = "";
            weiboLogin = link;
            if(reader.has("SnsLoginQQT"))
                link = reader.getString("SnsLoginQQT");
            else
                link = "";
            qqLogin = link;
            if(reader.has("StatusInfo"))
                statusInfo = new ActionResult(reader.getObject("StatusInfo"));
            else
                statusInfo = null;
        }
    }

    private static final long serialVersionUID = -8306001142798679755L;
    public boolean isWeshopUser;
    public ActionResult statusInfo;
    public String weiboLogin;
    public String qqLogin;
}
