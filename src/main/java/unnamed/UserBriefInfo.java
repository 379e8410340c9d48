/*
 * Reads a brief user record from JSON, keeping the user ID and the head image URL.
 */
package unnamed;

import java.io.Serializable;

public final class UserBriefInfo
    implements Serializable
{

    public UserBriefInfo(JsonObjectReader reader)
        throws JsonParseException
    {
        if(reader != null)
        {
            long id;
            // With a reader present, uid defaults to 0 and headUrl to "" when absent; a null
            // reader leaves headUrl null.
            if(reader.has("UID"))
                id = reader.getLong("UID");
            else
                id = 0L;
            uid = id;
            if(reader.has("Nick"))
                reader.getString("Nick");
            String url;
            if(reader.has("HeadUrl"))
                url = reader.getString("HeadUrl");
            else
                url = "";
            headUrl = url;
        }
    }

    private static final long serialVersionUID = -4347411899424965280L;
    public long uid;
    public String headUrl;
}
