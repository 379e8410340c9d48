/*
 * Click listener that starts a FilterRequestTask for a new action of type 262 with no params; it
 * does not record the type on the view.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.WeShopUserInfoView;

public final class ReportClickListener implements View.OnClickListener {
    private WeShopUserInfoView view;

    public ReportClickListener(WeShopUserInfoView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        ActionItem actionItem = new ActionItem();
        actionItem.type = 262;
        new FilterRequestTask(WeShopUserInfoView.getActivity(this.view),
                actionItem, 1, null, null, null).execute();
    }
}
