package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.WeShopUserInfoView;

/**
 * Opens the friends' feed (action type 241) and records that type on the view before dispatching.
 */
public final class FriendFeedClickListener implements View.OnClickListener {
    private WeShopUserInfoView view;

    public FriendFeedClickListener(WeShopUserInfoView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        // The tapped view is ignored; the type record and the dispatch both use the
        // WeShopUserInfoView held since construction.
        ActionItem actionItem = new ActionItem();
        actionItem.type = 241;
        // Kept equal to actionItem.type, so the view's record matches what is dispatched.
        WeShopUserInfoView.setActionType(this.view, 241);
        ActionDispatcher.dispatch(WeShopUserInfoView.getActivity(this.view),
                actionItem, null);
    }
}
