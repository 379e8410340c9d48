package unnamed;

import java.io.Serializable;

/**
 * User profile parsed from JSON; a null reader leaves all fields at defaults.
 */
public final class UserProfileInfo
    implements Serializable
{

    public UserProfileInfo(JsonObjectReader jsonobjectreader)
        throws JsonParseException
    {
        if(jsonobjectreader != null)
        {
            long l;
            int i;
            String s;
            // Missing ids and counts default to 0, names and avatars to empty, and the follow flag
            // to false.
            if(jsonobjectreader.has("UID"))
                l = jsonobjectreader.getLong("UID");
            else
                l = 0L;
            uid = l;
            if(jsonobjectreader.has("Name"))
                s = jsonobjectreader.getString("Name");
            else
                s = "";
            name = s;
            if(jsonobjectreader.has("Avatar"))
                s = jsonobjectreader.getString("Avatar");
            else
                s = "";
            avatar = s;
            if(jsonobjectreader.has("Following"))
                i = jsonobjectreader.getInt("Following");
            else
                i = 0;
            followingCount = i;
            if(jsonobjectreader.has("Followers"))
                i = jsonobjectreader.getInt("Followers");
            else
                i = 0;
            followerCount = i;
            boolean flag;
            if(jsonobjectreader.has("IsFollowing"))
                flag = jsonobjectreader.getBoolean("IsFollowing");
            else
                flag = false;
            following = flag;
            // Either follow action may be null when the key is absent, so check before offering
            // it.
            if(jsonobjectreader.has("UnFollow"))
                unfollowAction = new ActionItem(jsonobjectreader.getObject("UnFollow"));
            else
                unfollowAction = null;
            if(jsonobjectreader.has("Follow"))
                followAction = new ActionItem(jsonobjectreader.getObject("Follow"));
            else
                followAction = null;
            // The leave-message action is parsed and discarded; a malformed value still throws.
            if(jsonobjectreader.has("LeaveMsg"))
                new ActionItem(jsonobjectreader.getObject("LeaveMsg"));
        }
    }

    private static final long serialVersionUID = 4118050559596406104L;
    public long uid;
    public String name;
    public String avatar;
    public int followingCount;
    public int followerCount;
    public boolean following;
    public ActionItem unfollowAction;
    public ActionItem followAction;
}
