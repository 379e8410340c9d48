/*
 * Background runnable that fetches one page of shop search results and stores them on the
 * shop-home view. It then posts one UI-thread runnable: SearchItemsUpdater on success,
 * SearchItemsErrorUpdater on a failed status, or SearchDismissRunnable when anything throws. The
 * view field is package visible so those runnables can reach the view.
 */
package unnamed;

import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.view.WeShopShopHomeView;

import java.net.URLEncoder;

public final class SearchItemsLoader implements Runnable {
    final WeShopShopHomeView view;
    private long categoryId;
    private String tag;
    private String keywords;

    public SearchItemsLoader(WeShopShopHomeView view,
                             long categoryId, String tag, String keywords) {
        this.view = view;
        this.categoryId = categoryId;
        this.tag = tag;
        this.keywords = keywords;
    }

    @Override
    public final void run() {
        try {
            BaseActivity activity = WeShopShopHomeView.getActivity(this.view);
            String params = WeShopShopHomeView.getShopInfo(this.view).params;
            // The page requested is whatever the view currently holds; a successful reply
            // overwrites it with the page index from the reply.
            int currentPage = WeShopShopHomeView.getCurrentPage(this.view);
            StringBuilder stringBuilder = new StringBuilder();
            // The query is the shop's params, then cid, tag and URL-encoded keywords, then the
            // current page, a page size of 20 and the common params. For example, cid 7, keywords
            // "red shoes" and page 2 give "&cid=7", "&keywords=red+shoes", "&CurrentPage=2" and
            // "&PageSize=20".
            stringBuilder.append(ApiConfig.getBaseUrl(activity, "")).append("/weshop/shop/WsSearchItems.").append(
                    ApiConfig.extension).append("?").append(params).append("&cid=").append(this.categoryId).append("&tag=").append(this.tag).append("&keywords=").append(
                    URLEncoder.encode(this.keywords)).append("&CurrentPage=").append(currentPage).append("&PageSize=20").append(ApiConfig.getCommonParams(activity));
            PagedItemListInfo result = new PagedItemListInfo(HttpClientUtil.request(activity, stringBuilder.toString(), 0, true, false));
            if (result.statusInfo.success) {
                // Every successful page is added to the all-items list, so that list grows with
                // each page fetched.
                WeShopShopHomeView.getAllItems(this.view).addAll(result.items);
                // A full reload regroups every item loaded so far, otherwise only the new page
                if (WeShopShopHomeView.isFullReload(this.view)) {
                    WeShopShopHomeView.setDisplayItems(this.view, WeShopShopHomeView.groupItems(this.view, WeShopShopHomeView.getAllItems(this.view)));
                    WeShopShopHomeView.setFullReload(this.view, false);
                } else {
                    WeShopShopHomeView.setDisplayItems(this.view, WeShopShopHomeView.groupItems(this.view, result.items));
                }
                // Page index and count come from the reply, not from the request. When they are
                // equal, for example page 3 of 3, the list view is marked as being on its last
                // page.
                WeShopShopHomeView.setCurrentPage(this.view, result.pageInfo.pageIndex);
                WeShopShopHomeView.setPageCount(this.view, result.pageInfo.pageCount);
                if (WeShopShopHomeView.getCurrentPage(this.view) == WeShopShopHomeView.getPageCount(this.view)) {
                    WeShopShopHomeView.getListView(this.view).lastPage = true;
                } else {
                    WeShopShopHomeView.getListView(this.view).lastPage = false;
                }
                WeShopShopHomeView.setFullReload(this.view, false);
                // Shared state is written before posting, so the updater reads the new display
                // items and the last-page flag on the UI thread.
                WeShopShopHomeView.getContentLayout(this.view).post(new SearchItemsUpdater(this));
                return;
            }
            // A reply that parses but reports failure leaves page state and item lists unchanged.
            WeShopShopHomeView.getContentLayout(this.view).post(new SearchItemsErrorUpdater(this, result));
        } catch (Exception e) {
            WeShopShopHomeView.getContentLayout(this.view).post(new SearchDismissRunnable(this));
            e.printStackTrace();
        }
    }
}
