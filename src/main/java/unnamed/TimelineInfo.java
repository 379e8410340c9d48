/*
 * Wraps one timeline entry parsed from JSON, keeping only the Line object as a DynamicItem.
 */
package unnamed;

import java.io.Serializable;

public final class TimelineInfo
    implements Serializable
{

    public TimelineInfo(JsonObjectReader reader)
        throws JsonParseException
    {
        // There is no null check here, so the reader must not be null.
        if(reader.has("Line"))
            line = new DynamicItem(reader.getObject("Line"));
        else
            line = null;
        if(reader.has("ActionItem"))
            new ActionItem(reader.getObject("ActionItem"));
    }

    private static final long serialVersionUID = -1593058026786261859L;
    public DynamicItem line;
}
