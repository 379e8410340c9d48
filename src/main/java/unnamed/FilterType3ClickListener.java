/*
 * Click listener that builds a fresh action of type 232 with params FilterType=3, records type 232
 * on the user-info view, and starts a new FilterRequestTask for it.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.WeShopUserInfoView;

public final class FilterType3ClickListener implements View.OnClickListener {
    private WeShopUserInfoView view;

    public FilterType3ClickListener(WeShopUserInfoView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        ActionItem actionItem = new ActionItem();
        actionItem.type = 232;
        WeShopUserInfoView.setActionType(this.view, 232);
        actionItem.params = "FilterType=3";
        // Each click makes a new action and a new task, so repeated clicks start separate
        // requests.
        new FilterRequestTask(WeShopUserInfoView.getActivity(this.view),
                actionItem, 1, null, null, null).execute();
    }
}
