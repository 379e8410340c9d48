/*
 * Reads payment parameters from JSON: a status result, whether online payment applies, and the pay
 * type list and TIDs, each as a single string.
 */
package unnamed;

import java.io.Serializable;

public final class PayInfo
    implements Serializable
{

    public PayInfo(JsonObjectReader reader)
        throws JsonParseException
    {
        if(reader != null)
        {
            boolean flag;
            String text;
            // With a reader present, onlinePay defaults to false and both strings default to "",
            // so only statusInfo can be null.
            if(reader.has("StatusInfo"))
                statusInfo = new ActionResult(reader.getObject("StatusInfo"));
            else
                statusInfo = null;
            if(reader.has("OnlinePay"))
                flag = reader.getBoolean("OnlinePay");
            else
                flag = false;
            onlinePay = flag;
            // PayTypeList and TIDs are kept whole as the server sent them; nothing here splits
            // them.
            if(reader.has("PayTypeList"))
                text = reader.getString("PayTypeList");
            else
                text = "";
            payTypeList = text;
            if(reader.has("TIDs"))
                text = reader.getString("TIDs");
            else
                text = "";
            tids = text;
            if(reader.has("Title"))
                reader.getString("Title");
        }
    }

    private static final long serialVersionUID = 1200322155362523154L;
    public boolean onlinePay;
    public ActionResult statusInfo;
    public String tids;
    public String payTypeList;
}
