/*
 * Switches the detail page's list to the floor list, running on the view's handler after
 * CommentTabListener's delay. It recolours the two tabs, builds the floor adapter from the
 * binder's data on first use or reuses the stored one, then sets the list height, dismisses the
 * loading dialog and records mode 2.
 */
package unnamed;

import welvavan.com.client3499656.R;
import welvavan.com.client3499656.view.WeiboDetailPageView;

final class TabSwitchTask implements Runnable {
    
	private CommentTabListener owner;
	
	TabSwitchTask(final CommentTabListener owner) {
	    this.owner = owner;
	}

    @Override // java.lang.Runnable
    public final void run() {
        // The comment tab becomes the dark, selected colour and the share tab gray, the reverse of
        // what DetailBinder sets.
        WeiboDetailPageView.getCommentTabView(this.owner.owner.view).setTextColor(this.owner.owner.view.getResources().getColor(R.color.bg_black_tab));
        WeiboDetailPageView.getShareTabView(this.owner.owner.view).setTextColor(this.owner.owner.view.getResources().getColor(R.color.bg_gray_tab));
        // The adapter is built only once. Later switches reuse it, along with any pages
        // ListApplyTask has appended to it.
        if (WeiboDetailPageView.getFloorAdapter(this.owner.owner.view) == null) {
            // With a null or empty floorList no adapter is set, and the list keeps whichever
            // adapter it already had.
            if (this.owner.owner.data.floorList != null && this.owner.owner.data.floorList.items.size() > 0) {
                WeiboDetailPageView.setFloorAdapter(this.owner.owner.view, new FloorAdapter(this.owner.owner.view, this.owner.owner.activity, this.owner.owner.data.floorList.items));
                if (this.owner.owner.data.floorList.next != null) {
                    // As in DetailBinder, a tip row marks that another page exists, and floorNext
                    // is stored so ListLoader can fetch that page.
                    WeiboDetailPageView.getFloorAdapter(this.owner.owner.view).items.add(new TextItem(WeiboDetailPageView.getActivity(this.owner.owner.view).getString(R.string.str_tips_limit)));
                    WeiboDetailPageView.setFloorNext(this.owner.owner.view, this.owner.owner.data.floorList.next);
                }
                WeiboDetailPageView.getCommentList(this.owner.owner.view).setAdapter(WeiboDetailPageView.getFloorAdapter(this.owner.owner.view));
            }
        } else {
            WeiboDetailPageView.getCommentList(this.owner.owner.view).setAdapter(WeiboDetailPageView.getFloorAdapter(this.owner.owner.view));
        }
        this.owner.owner.view.setListViewHeightBasedOnChildren(WeiboDetailPageView.getCommentList(this.owner.owner.view));
        WeiboDetailPageView.getLoadingDialog(this.owner.owner.view).dismiss();
        // The mode is set last. From then on, CommentTabListener ignores clicks and ListLoader and
        // ListApplyTask work on the floor list.
        WeiboDetailPageView.setListMode(this.owner.owner.view, (byte) 2);
    }
}
