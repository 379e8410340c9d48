/*
 * Header item of a cart group; YunfeiUpdateTask sets title and summary when groupId matches a
 * seller.
 */
package unnamed;

import welvavan.com.client3499656.view.WeShopOrderCartView;

public final class CartGroupItem {
    public int groupId;
    public String summary;
    public String title;

    public CartGroupItem(WeShopOrderCartView view) {
    }
}
