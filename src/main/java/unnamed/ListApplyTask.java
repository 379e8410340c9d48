/*
 * Applies a page that ListLoader fetched successfully, running on the view's handler. It uses
 * whichever adapter the current list mode shows: it drops the trailing tip row, appends the page's
 * items, and adds the tip row back and advances the page index when a further page exists. It then
 * refreshes the list and its height. The loading dialog is dismissed in every case.
 */
package unnamed;

import welvavan.com.client3499656.R;
import welvavan.com.client3499656.view.WeiboDetailPageView;

import java.util.ArrayList;

final class ListApplyTask implements Runnable {
	
    private ListLoader loader;
	
	ListApplyTask(final ListLoader loader)
	{
		this.loader = loader;
	}

    @Override // java.lang.Runnable
    public final void run() {
        int index;
        // Modes other than 1 and 2 change no list and only dismiss the dialog.
        switch (WeiboDetailPageView.getListMode(this.loader.view)) {
            case 1:
                // An empty page leaves the adapter untouched, so its tip row also stays.
                if (WeiboDetailPageView.getModel(this.loader.view).content.list.items.size() > 0) {
                    try {
                        // This removes the last row, relying on it being the str_tips_limit
                        // TextItem that was added whenever a next page was known. Any exception in
                        // these steps, such as a null adapter, is printed and stops the mode's
                        // remaining steps.
                        WeiboDetailPageView.getReplyAdapter(this.loader.view).items.remove(WeiboDetailPageView.getReplyAdapter(this.loader.view).getCount() - 1);
                        for (PostItem item : (ArrayList<PostItem>) WeiboDetailPageView.getModel(this.loader.view).content.list.items) {
                            WeiboDetailPageView.getReplyAdapter(this.loader.view).items.add(item);
                        }
                        if (WeiboDetailPageView.getModel(this.loader.view).content.list.next != null) {
                            WeiboDetailPageView.getReplyAdapter(this.loader.view).items.add(new TextItem(WeiboDetailPageView.getActivity(this.loader.view).getString(R.string.str_tips_limit)));
                            // The next request uses the page after the one just loaded. For
                            // example, paging.page 2 stores page index 3 for ListLoader's next
                            // mode-1 call. With no next page, the index stays and no tip row is
                            // added.
                            index = WeiboDetailPageView.getModel(this.loader.view).paging.page;
                            WeiboDetailPageView.setPageIndex(this.loader.view, index + 1);
                        }
                        // The notification comes once, after all rows are added, then the height
                        // is recomputed from the new rows.
                        WeiboDetailPageView.getReplyAdapter(this.loader.view).notifyDataSetChanged();
                        this.loader.view.setListViewHeightBasedOnChildren(WeiboDetailPageView.getCommentList(this.loader.view));
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Leaves the switch just like the normal break, so the dialog below is
                        // still dismissed.
                        break;
                    }
                }
                break;
            case 2:
                // Same steps as mode 1, but on the floor adapter, whose page number is stored
                // through setFloorPageIndex.
                if (WeiboDetailPageView.getModel(this.loader.view).content.list.items.size() > 0) {
                    try {
                        WeiboDetailPageView.getFloorAdapter(this.loader.view).items.remove(WeiboDetailPageView.getFloorAdapter(this.loader.view).getCount() - 1);
                        for (PostItem item : (ArrayList<PostItem>) WeiboDetailPageView.getModel(this.loader.view).content.list.items) {
                            WeiboDetailPageView.getFloorAdapter(this.loader.view).items.add(item);
                        }
                        if (WeiboDetailPageView.getModel(this.loader.view).content.list.next != null) {
                            WeiboDetailPageView.getFloorAdapter(this.loader.view).items.add(new TextItem(WeiboDetailPageView.getActivity(this.loader.view).getString(R.string.str_tips_limit)));
                            index = WeiboDetailPageView.getModel(this.loader.view).paging.page;
                            // The floor page index is advanced the same way, for example page 4
                            // stores 5.
                            WeiboDetailPageView.setFloorPageIndex(this.loader.view, index + 1);
                        }
                        WeiboDetailPageView.getFloorAdapter(this.loader.view).notifyDataSetChanged();
                        this.loader.view.setListViewHeightBasedOnChildren(WeiboDetailPageView.getCommentList(this.loader.view));
                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }
                }
                break;
        }
        // Reached after both modes, after an empty page and after a caught exception.
        WeiboDetailPageView.getLoadingDialog(this.loader.view).dismiss();
    }
}
