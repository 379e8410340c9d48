package unnamed;

import java.io.Serializable;

/**
 * Minimal user record parsed from JSON.
 */
public final class UserBriefInfo
    implements Serializable
{

    public UserBriefInfo(JsonObjectReader jsonobjectreader)
        throws JsonParseException
    {
        if(jsonobjectreader != null)
        {
            long l;
            if(jsonobjectreader.has("UID"))
                l = jsonobjectreader.getLong("UID");
            else
                l = 0L;
            uid = l;
            // The nickname is read but not kept.
            if(jsonobjectreader.has("Nick"))
                jsonobjectreader.getString("Nick");
            String s;
            // Missing head url becomes empty rather than null.
            if(jsonobjectreader.has("HeadUrl"))
                s = jsonobjectreader.getString("HeadUrl");
            else
                s = "";
            headUrl = s;
        }
    }

    private static final long serialVersionUID = -4347411899424965280L;
    public long uid;
    public String headUrl;
}
