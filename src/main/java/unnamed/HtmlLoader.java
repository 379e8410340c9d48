/*
 * Loads the detail content for the view's post, meant to run off the main thread. On success it
 * stores the result, records the author if there is one, and hands the page to showDetail. On a
 * failed status it posts HtmlPostResult, and on an exception it posts ErrorDialogTask, both to the
 * view's handler. The view's loading flag keeps a second run from starting while one is in
 * progress.
 */
package unnamed;

import welvavan.com.client3499656.view.WeiboDetailPageView;

public final class HtmlLoader implements Runnable {

    final WeiboDetailPageView view;

    public HtmlLoader(WeiboDetailPageView view) {
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // While the flag is set, a further run returns at once and loads nothing.
        if (!WeiboDetailPageView.isLoading(this.view)) {
            WeiboDetailPageView.setLoading(this.view, true);
            LogUtil.log("ZhuiDebug", "StartLoadingHtml");
            try {
                // The result is stored on the view first; every later step reads it back through
                // getDetail.
                WeiboDetailPageView.setDetail(this.view, LogUtil.loadContentInfo(WeiboDetailPageView.getActivity(this.view), WeiboDetailPageView.getPost(this.view).type, WeiboDetailPageView.getPost(this.view).id, WeiboDetailPageView.getPost(this.view).url, "", 1, 0, "", "", 200, WeiboDetailPageView.getPost(this.view), true));
                LogUtil.log("ZhuiDebug", "EndLoadingHtml");
                // On a failed status the flag is cleared and the dialog closed, so that the retry
                // the posted result offers can load again; the result runs on the handler's thread.
                if (!WeiboDetailPageView.getDetail(this.view).actionResult.success) {
                    WeiboDetailPageView.setLoading(this.view, false);
                    WeiboDetailPageView.getLoadingDialog(this.view).dismiss();
                    WeiboDetailPageView.getHandler(this.view).post(new HtmlPostResult(this, WeiboDetailPageView.getDetail(this.view).actionResult));
                    return;
                }
                // The author is optional; when it is null, the previously set author stays.
                if (WeiboDetailPageView.getDetail(this.view).detail.page.author != null)
                    WeiboDetailPageView.setAuthor(this.view, WeiboDetailPageView.getDetail(this.view).detail.page.author.item);
                WeiboDetailPageView.showDetail(this.view, WeiboDetailPageView.getActivity(this.view), WeiboDetailPageView.getDetail(this.view).detail.page);
                WeiboDetailPageView.setLoading(this.view, false);
                WeiboDetailPageView.getLoadingDialog(this.view).dismiss();
            } catch (Exception e) {
                e.printStackTrace();
                WeiboDetailPageView.setLoading(this.view, false);
                WeiboDetailPageView.getLoadingDialog(this.view).dismiss();
                WeiboDetailPageView.getHandler(this.view).post(new ErrorDialogTask(this, e));
            }
        }
    }
}
