/*
 * Reads a user profile from JSON: the ID, name, avatar, following and follower counts, whether the
 * user is being followed, and the Follow and UnFollow actions.
 */
package unnamed;

import java.io.Serializable;

public final class UserProfileInfo
    implements Serializable
{

    public UserProfileInfo(JsonObjectReader reader)
        throws JsonParseException
    {
        if(reader != null)
        {
            // Three shared locals carry each value from the reader or its default into a field: id
            // for uid, text for the strings, and count for both counts.
            long id;
            int count;
            String text;
            if(reader.has("UID"))
                id = reader.getLong("UID");
            else
                id = 0L;
            uid = id;
            if(reader.has("Name"))
                text = reader.getString("Name");
            else
                text = "";
            name = text;
            if(reader.has("Avatar"))
                text = reader.getString("Avatar");
            else
                text = "";
            avatar = text;
            // The counts are ints read with getInt, and a missing Following or Followers key reads
            // as 0.
            if(reader.has("Following"))
                count = reader.getInt("Following");
            else
                count = 0;
            followingCount = count;
            if(reader.has("Followers"))
                count = reader.getInt("Followers");
            else
                count = 0;
            followerCount = count;
            boolean isFollowing;
            if(reader.has("IsFollowing"))
                isFollowing = reader.getBoolean("IsFollowing");
            else
                isFollowing = false;
            following = isFollowing;
            // Both actions are null when their keys are missing, so code that shows follow or
            // unfollow must check for null first; following defaults to false.
            if(reader.has("UnFollow"))
                unfollowAction = new ActionItem(reader.getObject("UnFollow"));
            else
                unfollowAction = null;
            if(reader.has("Follow"))
                followAction = new ActionItem(reader.getObject("Follow"));
            else
                followAction = null;
            if(reader.has("LeaveMsg"))
                new ActionItem(reader.getObject("LeaveMsg"));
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
