/*
 * Reaches the post page through the listener's owner chain and, in order, colours the share tab
 * dark and the comment tab grey, swaps in the reply list, closes the loading dialog and stores
 * mode 1.
 */
package unnamed;

import welvavan.com.client3499656.R;
import welvavan.com.client3499656.view.WeiboDetailPageView;

/**
 * Does the switch back to mode 1: recolours the tabs, attaches the reply adapter, then records the
 * new mode.
 */
final class TabClickTask
  implements Runnable
{
  private final TabClickListener owner;

  TabClickTask(TabClickListener owner)
  {
    this.owner = owner;
  }

  public final void run()
  {
    WeiboDetailPageView view = this.owner.owner.view;
    WeiboDetailPageView.getShareTabView(view).setTextColor(view.getResources().getColor(R.color.bg_black_tab));
    WeiboDetailPageView.getCommentTabView(view).setTextColor(view.getResources().getColor(R.color.bg_gray_tab));
    // With no reply adapter yet, the list keeps its current adapter and height; only the colours,
    // dialog and mode change.
    if (WeiboDetailPageView.getReplyAdapter(view) != null)
    {
      WeiboDetailPageView.getCommentList(view).setAdapter(WeiboDetailPageView.getReplyAdapter(view));
      view.setListViewHeightBasedOnChildren(WeiboDetailPageView.getCommentList(view));
    }
    WeiboDetailPageView.getLoadingDialog(view).dismiss();
    WeiboDetailPageView.setListMode(view, (byte)1);
  }
}
