package unnamed;

import java.io.Serializable;

/**
 * Payment setup parsed from JSON.
 */
public final class PayInfo
    implements Serializable
{

    public PayInfo(JsonObjectReader jsonobjectreader)
        throws JsonParseException
    {
        if(jsonobjectreader != null)
        {
            boolean flag;
            String s;
            if(jsonobjectreader.has("StatusInfo"))
                statusInfo = new ActionResult(jsonobjectreader.getObject("StatusInfo"));
            else
                statusInfo = null;
            if(jsonobjectreader.has("OnlinePay"))
                flag = jsonobjectreader.getBoolean("OnlinePay");
            else
                flag = false;
            onlinePay = flag;
            // Pay types and ids are kept as raw strings; missing values become empty.
            if(jsonobjectreader.has("PayTypeList"))
                s = jsonobjectreader.getString("PayTypeList");
            else
                s = "";
            payTypeList = s;
            if(jsonobjectreader.has("TIDs"))
                s = jsonobjectreader.getString("TIDs");
            else
                s = "";
            tids = s;
            // Title is read and dropped.
            if(jsonobjectreader.has("Title"))
                jsonobjectreader.getString("Title");
        }
    }

    private static final long serialVersionUID = 1200322155362523154L;
    public boolean onlinePay;
    public ActionResult statusInfo;
    public String tids;
    public String payTypeList;
}
