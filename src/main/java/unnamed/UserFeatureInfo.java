/*
 * Reads a user feature page from JSON: a status result, a timeline parsed by TimelineInfo, the
 * page title, the MyNickName and MyAvatar strings, and the Features array as FeatureInfo objects.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class UserFeatureInfo
    implements Serializable
{

    public UserFeatureInfo(JsonObjectReader reader)
        throws JsonParseException
    {
        // features is created before the null check, so it is never null and stays empty when the
        // array key is missing.
        features = new ArrayList();
        if(reader != null)
        {
            if(reader.has("StatusInfo"))
                statusInfo = new ActionResult(reader.getObject("StatusInfo"));
            else
                statusInfo = null;
            // TimelineInfo does not check its reader for null, so this call depends on getObject
            // yielding a non-null reader for the Timeline key.
            if(reader.has("Timeline"))
                timeline = new TimelineInfo(reader.getObject("Timeline"));
            else
                timeline = null;
            String text;
            JsonArrayReader array;
            int count;
            // Each missing string key gives "", so with a reader present title, myNickName and
            // myAvatar are never null.
            if(reader.has("Title"))
                text = reader.getString("Title");
            else
                text = "";
            title = text;
            if(reader.has("MyUID"))
                reader.getInt("MyUID");
            if(reader.has("MyNickName"))
                text = reader.getString("MyNickName");
            else
                text = "";
            myNickName = text;
            if(reader.has("MyAvatar"))
                text = reader.getString("MyAvatar");
            else
                text = "";
            myAvatar = text;
            if(reader.has("Features"))
            {
                array = reader.getArray("Features");
                count = array.values.size();
                for(int j = 0; j < count; j++)
                    features.add(new FeatureInfo(array.getObject(j)));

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
