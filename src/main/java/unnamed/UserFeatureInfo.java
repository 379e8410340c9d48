package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * User feature page parsed from JSON.
 */
public final class UserFeatureInfo
    implements Serializable
{

    public UserFeatureInfo(JsonObjectReader jsonobjectreader)
        throws JsonParseException
    {
        // Features is never null, even with a null reader.
        features = new ArrayList();
        if(jsonobjectreader != null)
        {
            if(jsonobjectreader.has("StatusInfo"))
                statusInfo = new ActionResult(jsonobjectreader.getObject("StatusInfo"));
            else
                statusInfo = null;
            if(jsonobjectreader.has("Timeline"))
                timeline = new TimelineInfo(jsonobjectreader.getObject("Timeline"));
            else
                timeline = null;
            String s1;
            JsonArrayReader jsonarrayreader;
            int i;
            if(jsonobjectreader.has("Title"))
                s1 = jsonobjectreader.getString("Title");
            else
                s1 = "";
            title = s1;
            // MyUID is read as an int and dropped; a value outside int range may fail to parse.
            if(jsonobjectreader.has("MyUID"))
                jsonobjectreader.getInt("MyUID");
            // Missing nickname and avatar become empty strings.
            if(jsonobjectreader.has("MyNickName"))
                s1 = jsonobjectreader.getString("MyNickName");
            else
                s1 = "";
            myNickName = s1;
            if(jsonobjectreader.has("MyAvatar"))
                s1 = jsonobjectreader.getString("MyAvatar");
            else
                s1 = "";
            myAvatar = s1;
            if(jsonobjectreader.has("Features"))
            {
                jsonarrayreader = jsonobjectreader.getArray("Features");
                i = jsonarrayreader.values.size();
                for(int j = 0; j < i; j++)
                    features.add(new FeatureInfo(jsonarrayreader.getObject(j)));

            }
        }
    }

    private static final long serialVersionUID = 5554822071050005646L;
    public ActionResult statusInfo;
    public TimelineInfo timeline;
    public String title;
    public String myNickName;
    public String myAvatar;
    public ArrayList features;
}
