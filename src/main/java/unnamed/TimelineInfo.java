package unnamed;

import java.io.Serializable;

/**
 * Timeline entry parsed from JSON; the reader must not be null.
 */
public final class TimelineInfo
    implements Serializable
{

    public TimelineInfo(JsonObjectReader jsonobjectreader)
        throws JsonParseException
    {
        if(jsonobjectreader.has("Line"))
            line = new DynamicItem(jsonobjectreader.getObject("Line"));
        else
            line = null;
        // The action item is parsed only for its parse errors and is then discarded.
        if(jsonobjectreader.has("ActionItem"))
            new ActionItem(jsonobjectreader.getObject("ActionItem"));
    }

    private static final long serialVersionUID = -1593058026786261859L;
    public DynamicItem line;
}
