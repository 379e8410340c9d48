/*
 * Click listener that opens the item's user home page by dispatching a new action of type 200009.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.WeShopUserInfoView;

public final class HomePageClickListener implements View.OnClickListener {
    private WeShopUserInfoView view;
    private DynamicItem item;

    public HomePageClickListener(WeShopUserInfoView view,
                                 DynamicItem item) {
        this.view = view;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        ActionItem actionItem = new ActionItem();
        actionItem.type = 200009;
        // Params are built as a query fragment: a uid of 42 gives "&hpUid=42". The view's action
        // type is not updated here.
        actionItem.params = "&hpUid=" + this.item.user.uid;
        ActionDispatcher.dispatch(WeShopUserInfoView.getActivity(this.view), actionItem, null);
    }
}
