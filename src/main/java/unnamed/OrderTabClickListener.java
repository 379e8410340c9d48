package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.WeShopUserInfoView;

/**
 * Click listener for a tab whose action type is fixed at construction. Each click builds a new
 * action with that type, records the type on the user-info view, and dispatches the action with no
 * params.
 */
public final class OrderTabClickListener implements View.OnClickListener {
    private WeShopUserInfoView view;
    private int type;

    public OrderTabClickListener(WeShopUserInfoView view, int type) {
        this.view = view;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        ActionItem actionItem = new ActionItem();
        actionItem.type = this.type;
        WeShopUserInfoView.setActionType(this.view, this.type);
        ActionDispatcher.dispatch(WeShopUserInfoView.getActivity(this.view), actionItem, null);
    }
}
