/*
 * Parses one order from JSON into public fields: the seller ID and nickname, status name, order
 * count, real pay as a TextValue, the order's action items, its line items as OrderItemInfo, and a
 * ShowDetails action. Fields have no defaults at declaration, so both the empty constructor and a
 * null reader leave numbers at 0 and references at null.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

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

        /**
         * Leaves every field at its Java default: 0 for sellerUid and orderCount, and null for the
         * rest.
         */
        public OrderInfo()
        {
        }

        public OrderInfo(JsonObjectReader reader)
            throws JsonParseException
        {
            if(reader != null)
            {
                if(reader.has("TID"))
                    reader.getLong("TID");
                JsonArrayReader array;
                int j;
                // Missing numbers become 0 and missing strings become "", so with a reader present
                // sellerNickName and statusName are never null.
                if(reader.has("OrderCount"))
                    orderCount = reader.getInt("OrderCount");
                else
                    orderCount = 0;
                if(reader.has("RealPay"))
                    realPay = new TextValue(reader.getObject("RealPay"));
                else
                    realPay = null;
                if(reader.has("CreateTime"))
                    reader.getString("CreateTime");
                if(reader.has("IsPaid"))
                    reader.getBoolean("IsPaid");
                if(reader.has("PaidTime"))
                    reader.getString("PaidTime");
                if(reader.has("SellerUid"))
                    sellerUid = reader.getLong("SellerUid");
                else
                    sellerUid = 0L;
                if(reader.has("SellerNickName"))
                    sellerNickName = reader.getString("SellerNickName");
                else
                    sellerNickName = "";
                if(reader.has("ReceiverId"))
                    reader.getLong("ReceiverId");
                if(reader.has("StatusName"))
                    statusName = reader.getString("StatusName");
                else
                    statusName = "";
                // Unlike the scalar fields, the two lists are created only when their keys are
                // present, so actionItems and orderItems can be null and callers must check before
                // iterating.
                if(reader.has("ActionItems"))
                {
                    actionItems = new ArrayList();
                    array = reader.getArray("ActionItems");
                    j = 0;
                    // Each element becomes one ActionItem in array order; an empty array gives an
                    // empty list, not null.
                    while(j < array.values.size()) 
                    {
                        actionItems.add(new ActionItem(array.getObject(j)));
                        j++;
                    }
                }
                if(reader.has("OrderItems"))
                {
                    orderItems = new ArrayList();
                    array = reader.getArray("OrderItems");
                    for(int k = 0; k < array.values.size(); k++)
                        orderItems.add(new OrderItemInfo(array.getObject(k)));

                }
                if(reader.has("ShowDetails"))
                    showDetails = new ActionItem(reader.getObject("ShowDetails"));
                else
                    showDetails = null;
            }
        }

        private static final long serialVersionUID = -816673271437654611L;
    }
