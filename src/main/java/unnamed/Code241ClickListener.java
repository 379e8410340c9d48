package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.WeShopUserInfoView;

/**
 * Dispatches action type 241 and records it on the view before dispatching.
 */
public final class Code241ClickListener implements View.OnClickListener {
    private WeShopUserInfoView view;

    public Code241ClickListener(WeShopUserInfoView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        ActionItem actionItem = new ActionItem();
        actionItem.type = 241;
        WeShopUserInfoView.setActionType(this.view, 241);
        ActionDispatcher.dispatch(WeShopUserInfoView.getActivity(this.view),
                actionItem, null);
    }
}
