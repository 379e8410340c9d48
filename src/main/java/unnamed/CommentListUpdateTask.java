/*
 * Applies the load result held by the comment list view to its list and adapter. When the clear
 * flag is set, the list is emptied first. For page 1 a new adapter over that list is created and
 * set on the list view; later pages append and notify the existing adapter. The loading-more flag
 * is cleared at the end.
 */
package unnamed;

import welvavan.com.client3499656.view.WeShopCommentListView;

/**
 * 评论列表更新任务，将加载结果合并到适配器并刷新UI
 */
public final class CommentListUpdateTask implements Runnable
{
    private WeShopCommentListView view;

    public CommentListUpdateTask(WeShopCommentListView view)
    {
        this.view = view;
    }

    @Override
    public final void run()
    {
        if (WeShopCommentListView.isClearNeeded(view)) {
            WeShopCommentListView.getCommentList(view).clear();
        }
        // 仅有至少一条评论时才渲染列表
        if (WeShopCommentListView.getLoadResult(view).comments.size() > 0) {
            for (CommentItem commentItem : WeShopCommentListView.getLoadResult(view).comments) {
                WeShopCommentListView.getCommentList(view).add(commentItem);
            }
            // Page 2 and beyond rely on the adapter that the page 1 run created.
            if (WeShopCommentListView.getPage(view) > 1) {
                WeShopCommentListView.getCommentAdapter(view).notifyDataSetChanged();
            } else {
                WeShopCommentListView.setCommentAdapter(view,
                        new CommentListAdapter(view, WeShopCommentListView.getActivity(view),
                                WeShopCommentListView.getListModel(view), WeShopCommentListView.getCommentList(view)));
                WeShopCommentListView.getListView(view).setAdapter(WeShopCommentListView.getCommentAdapter(view));
            }
        }
        // The flag is cleared even when no comments arrived, so another load-more can start.
        WeShopCommentListView.setLoadingMore(view, false);
    }
}
