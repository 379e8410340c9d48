package unnamed;

import welvavan.com.client3499656.view.WeShopCommentListView;

/**
 * 评论列表更新任务，将加载结果合并到适配器并刷新UI
 */
public final class CommentListUpdateTask implements Runnable
{
    private WeShopCommentListView commentList;

    public CommentListUpdateTask(WeShopCommentListView weShopCommentListView)
    {
        commentList = weShopCommentListView;
    }

    @Override
    public final void run()
    {
        // The clear flag decides whether the new page replaces or extends the list.
        if (WeShopCommentListView.isClearNeeded(commentList)) {
            WeShopCommentListView.getCommentList(commentList).clear();
        }
        // 仅有至少一条评论时才渲染列表
        if (WeShopCommentListView.getLoadResult(commentList).comments.size() > 0) {
            for (CommentItem commentItem : WeShopCommentListView.getLoadResult(commentList).comments) {
                WeShopCommentListView.getCommentList(commentList).add(commentItem);
            }
            // A page past 1 just refreshes the adapter. Page 1 creates a new adapter.
            if (WeShopCommentListView.getPage(commentList) > 1) {
                WeShopCommentListView.getCommentAdapter(commentList).notifyDataSetChanged();
            } else {
                WeShopCommentListView.setCommentAdapter(commentList,
                        new CommentListAdapter(commentList, WeShopCommentListView.getActivity(commentList),
                                WeShopCommentListView.getListModel(commentList), WeShopCommentListView.getCommentList(commentList)));
                WeShopCommentListView.getListView(commentList).setAdapter(WeShopCommentListView.getCommentAdapter(commentList));
            }
        }
        // The flag is reset even when nothing was added, so loading can be triggered again.
        WeShopCommentListView.setLoadingMore(commentList, false);
    }
}
