package unnamed;

import java.io.Serializable;

/**
 * Login options parsed from JSON.
 */
public final class UserLoginInfo
    implements Serializable
{

    public UserLoginInfo(JsonObjectReader jsonobjectreader)
        throws JsonParseException
    {
        if(jsonobjectreader != null)
        {
            boolean flag;
            // Missing flag means false and missing login strings become empty.
            if(jsonobjectreader.has("IsWeshopUser"))
                flag = jsonobjectreader.getBoolean("IsWeshopUser");
            else
                flag = false;
            isWeshopUser = flag;
            String s1;
            if(jsonobjectreader.has("SnsLoginWeibo"))
                s1 = jsonobjectreader.getString("SnsLoginWeibo");
            else
                s1 = "";
            weiboLogin = s1;
            if(jsonobjectreader.has("SnsLoginQQT"))
                s1 = jsonobjectreader.getString("SnsLoginQQT");
            else
                s1 = "";
            qqLogin = s1;
            if(jsonobjectreader.has("StatusInfo"))
                statusInfo = new ActionResult(jsonobjectreader.getObject("StatusInfo"));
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
