package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Paged list of items parsed from JSON.
 */
public final class PagedItemListInfo
    implements Serializable
{

    public PagedItemListInfo(JsonObjectReader jsonobjectreader)
        throws JsonParseException
    {
        // Items is created before the null check, so it is never null even for a null reader.
        items = new ArrayList();
        if(jsonobjectreader != null)
        {
            String s;
            int i;
            if(jsonobjectreader.has("Title"))
                s = jsonobjectreader.getString("Title");
            else
                s = "";
            // Missing title becomes empty; missing status and page info stay null.
            title = s;
            if(jsonobjectreader.has("StatusInfo"))
                statusInfo = new ActionResult(jsonobjectreader.getObject("StatusInfo"));
            else
                statusInfo = null;
            if(jsonobjectreader.has("PageInfo"))
                pageInfo = new PageInfoData(jsonobjectreader.getObject("PageInfo"));
            else
                pageInfo = null;
            if(jsonobjectreader.has("Items"))
            {
                JsonArrayReader jsonarrayreader = jsonobjectreader.getArray("Items");
                i = jsonarrayreader.values.size();
                for(int j = 0; j < i; j++)
                    items.add(new ItemInfo(jsonarrayreader.getObject(j)));

            }
        }
    }

    private static final long serialVersionUID = -5188309250961017492L;
    public ActionResult statusInfo;
    public PageInfoData pageInfo;
    public String title;
    public ArrayList items;
}
