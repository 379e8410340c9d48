/*
 * Reads one page of items from JSON: a title, a status result, paging data as PageInfoData, and
 * the Items array as ItemInfo objects.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class PagedItemListInfo
    implements Serializable
{

    public PagedItemListInfo(JsonObjectReader reader)
        throws JsonParseException
    {
        // items is made first, so it is never null; a null reader or a missing Items key leaves it
        // empty.
        items = new ArrayList();
        if(reader != null)
        {
            String title;
            int count;
            // A missing Title becomes "", so with a reader present title is never null, while
            // absent object keys give null.
            if(reader.has("Title"))
                title = reader.getString("Title");
            else
                title = "";
            this.title = title;
            if(reader.has("StatusInfo"))
                statusInfo = new ActionResult(reader.getObject("StatusInfo"));
            else
                statusInfo = null;
            if(reader.has("PageInfo"))
                pageInfo = new PageInfoData(reader.getObject("PageInfo"));
            else
                pageInfo = null;
            if(reader.has("Items"))
            {
                JsonArrayReader array = reader.getArray("Items");
                count = array.values.size();
                for(int j = 0; j < count; j++)
                    items.add(new ItemInfo(array.getObject(j)));

            }
        }
    }

    private static final long serialVersionUID = -5188309250961017492L;
    public ActionResult statusInfo;
    public PageInfoData pageInfo;
    public String title;
    public ArrayList items;
}
