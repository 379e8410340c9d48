package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Order summary parsed from a JSON object; only some of the fields read are kept.
 */
public final class OrderInfo
    implements Serializable
    {

        public long sellerUid;
        public String statusName;
        public TextValue realPay;
        public int orderCount;
        public String sellerNickName;
        public List actionItems;
        public ArrayList orderItems;
        public ActionItem showDetails;

        public OrderInfo()
        {
        }

        /**
         * A null reader leaves every field at its Java default, so both lists and both objects
         * stay null.
         */
        public OrderInfo(JsonObjectReader jsonobjectreader)
            throws JsonParseException
        {
            if(jsonobjectreader != null)
            {
                // These keys are read but their values are dropped; a present key of the wrong
                // type can still throw a parse error.
                if(jsonobjectreader.has("TID"))
                    jsonobjectreader.getLong("TID");
                int i;
                JsonArrayReader jsonarrayreader;
                int j;
                if(jsonobjectreader.has("OrderCount"))
                    i = jsonobjectreader.getInt("OrderCount");
                else
                    i = 0;
                // Missing counts and seller ids default to 0 and missing strings to empty, not
                // null.
                orderCount = i;
                if(jsonobjectreader.has("RealPay"))
                    realPay = new TextValue(jsonobjectreader.getObject("RealPay"));
                else
                    realPay = null;
                if(jsonobjectreader.has("CreateTime"))
                    jsonobjectreader.getString("CreateTime");
                if(jsonobjectreader.has("IsPaid"))
                    jsonobjectreader.getBoolean("IsPaid");
                if(jsonobjectreader.has("PaidTime"))
                    jsonobjectreader.getString("PaidTime");
                if(jsonobjectreader.has("SellerUid"))
                    sellerUid = jsonobjectreader.getLong("SellerUid");
                else
                    sellerUid = 0L;
                if(jsonobjectreader.has("SellerNickName"))
                    sellerNickName = jsonobjectreader.getString("SellerNickName");
                else
                    sellerNickName = "";
                if(jsonobjectreader.has("ReceiverId"))
                    jsonobjectreader.getLong("ReceiverId");
                if(jsonobjectreader.has("StatusName"))
                    statusName = jsonobjectreader.getString("StatusName");
                else
                    statusName = "";
                // Action and order item lists stay null when their key is absent, but are empty
                // when the array is empty.
                if(jsonobjectreader.has("ActionItems"))
                {
                    actionItems = new ArrayList();
                    jsonarrayreader = jsonobjectreader.getArray("ActionItems");
                    j = 0;
                    while(j < jsonarrayreader.values.size()) 
                    {
                        actionItems.add(new ActionItem(jsonarrayreader.getObject(j)));
                        j++;
                    }
                }
                if(jsonobjectreader.has("OrderItems"))
                {
                    orderItems = new ArrayList();
                    jsonarrayreader = jsonobjectreader.getArray("OrderItems");
                    for(int k = 0; k < jsonarrayreader.values.size(); k++)
                        orderItems.add(new OrderItemInfo(jsonarrayreader.getObject(k)));

                }
                // Absent details leave this null, so callers must check before use.
                if(jsonobjectreader.has("ShowDetails"))
                    showDetails = new ActionItem(jsonobjectreader.getObject("ShowDetails"));
                else
                    showDetails = null;
            }
        }

        private static final long serialVersionUID = -816673271437654611L;
    }
