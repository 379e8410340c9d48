/*
 * Fills the detail page's views from one PageDetail: the author, the post text, either the post
 * image or the retweet block, the tag and both tab labels, then the list for the current list mode
 * and the bottom buttons. The click listeners it creates keep a reference to this binder and read
 * its view, data and activity fields, so those fields are package-private. It sets views directly,
 * so it has to run on the main thread.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.R;
import welvavan.com.client3499656.view.WeiboDetailPageView;

public final class DetailBinder implements Runnable {

    final WeiboDetailPageView view;

    /**
     * May be null, in which case run changes nothing. ShareClickListener and TabSwitchTask read
     * post and floorList from it long after run returns.
     */
    final PageDetail data;

    final BaseActivity activity;

    public DetailBinder(WeiboDetailPageView view, PageDetail detail, BaseActivity activity) {
        this.view = view;
        this.data = detail;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.data != null) {
            int imageSize;
            if (this.data.post != null) {
                PostItem item = this.data.post;
                if (item.user != null) {
                    // avatarUrl and name must be non-null, since equals is called on them. An
                    // empty string skips that view and leaves its old content and listener in
                    // place.
                    if (!item.user.avatarUrl.equals("")) {
                        // The same pixel size goes both to LogUtil.getImageUrl and as width and
                        // height to displayImage, so the requested image and the drawn size agree.
                        imageSize = DensityUtil.dpToPx(this.activity, 48.0f);
                        WeiboDetailPageView.getActivity(this.view).imageLoader.displayImage(this.activity, LogUtil.getImageUrl(this.activity, item.user.avatarUrl, imageSize, imageSize), WeiboDetailPageView.getAvatarView(this.view), WeiboDetailPageView.getActivity(this.view).defaultAvatar, imageSize, imageSize, null, 0);
                        WeiboDetailPageView.getAvatarView(this.view).setOnClickListener(new ImageLinkListener(this, item));
                    }
                    if (!item.user.name.equals("")) {
                        WeiboDetailPageView.getNameView(this.view).setText(item.user.name);
                        WeiboDetailPageView.getNameView(this.view).setOnClickListener(new TitleLinkListener(this, item));
                    }
                    // This check sits inside the user check, so a post with no user never sets its
                    // text view.
                    if (!(item.blocks == null || item.blocks.size() == 0)) {
                        WeiboDetailPageView.setRichText(this.view, item.blocks, WeiboDetailPageView.getPostTextView(this.view));
                    }
                }
                // Three cases, in this order. Our own image wins and hides the retweet block, so a
                // post with both an image and a retweet shows only the image. With no image and no
                // retweet, both views are hidden. Otherwise the retweet block shows and the image
                // is hidden.
                if (!(item.image == null || item.image.url.equals(""))) {
                    WeiboDetailPageView.getPostImage(this.view).setVisibility(View.VISIBLE);
                    WeiboDetailPageView.getRetweetLayout(this.view).setVisibility(View.GONE);
                    imageSize = DensityUtil.dpToPx(this.activity, 150.0f);
                    WeiboDetailPageView.getActivity(this.view).imageLoader.displayImage(this.activity, LogUtil.getImageUrl(this.activity, item.image.url, imageSize, imageSize), WeiboDetailPageView.getPostImage(this.view), WeiboDetailPageView.getActivity(this.view).defaultImage, imageSize, imageSize, null, 0);
                    WeiboDetailPageView.getPostImage(this.view).setOnClickListener(new ThumbClickListener(this, item));
                } else if (item.retweet == null) {
                    WeiboDetailPageView.getRetweetLayout(this.view).setVisibility(View.GONE);
                    WeiboDetailPageView.getPostImage(this.view).setVisibility(View.GONE);
                } else {
                    WeiboDetailPageView.getRetweetLayout(this.view).setVisibility(View.VISIBLE);
                    WeiboDetailPageView.getPostImage(this.view).setVisibility(View.GONE);
                    if (item.retweet != null) {
                        PostItem retweet = item.retweet;
                        // A retweet with no user or an empty name hides the name.
                        if (retweet.user != null && !retweet.user.name.equals("")) {
                            WeiboDetailPageView.getRetweetNameView(this.view).setVisibility(View.VISIBLE);
                            WeiboDetailPageView.getRetweetNameView(this.view).setText(retweet.user.name);
                            WeiboDetailPageView.getRetweetNameView(this.view).setOnClickListener(new NameLinkListener(this, retweet));
                        } else {
                            WeiboDetailPageView.getRetweetNameView(this.view).setVisibility(View.GONE);
                        }
                        if (retweet.blocks == null || retweet.blocks.size() == 0) {
                            WeiboDetailPageView.getRetweetTextView(this.view).setVisibility(View.GONE);
                        } else {
                            WeiboDetailPageView.getRetweetTextView(this.view).setVisibility(View.VISIBLE);
                            WeiboDetailPageView.setRichText(this.view, retweet.blocks, WeiboDetailPageView.getRetweetTextView(this.view));
                        }
                        if (retweet.image == null || retweet.image.url.equals("")) {
                            WeiboDetailPageView.getRetweetImage(this.view).setVisibility(View.GONE);
                        } else {
                            WeiboDetailPageView.getRetweetImage(this.view).setVisibility(View.VISIBLE);
                            imageSize = DensityUtil.dpToPx(this.activity, 150.0f);
                            WeiboDetailPageView.getActivity(this.view).imageLoader.displayImage(this.activity, LogUtil.getImageUrl(this.activity, retweet.image.url, imageSize, imageSize), WeiboDetailPageView.getRetweetImage(this.view), WeiboDetailPageView.getActivity(this.view).defaultImage, imageSize, imageSize, null, 0);
                            WeiboDetailPageView.getRetweetImage(this.view).setOnClickListener(new ImageClickListener(this, retweet));
                        }
                        // Set only when a retweet is shown, and taken from the retweet's counts.
                        // The prefix string is joined straight to the number, with no separator,
                        // unlike the tab labels below.
                        WeiboDetailPageView.getShareCountView(this.view).setText(WeiboDetailPageView.getActivity(this.view).getString(R.string.str_share_num) + retweet.shareCount);
                        WeiboDetailPageView.getCommentCountView(this.view).setText(WeiboDetailPageView.getActivity(this.view).getString(R.string.str_content_num) + retweet.commentCount);
                    }
                }
                // tag must be non-null. An empty tag leaves the tag view's text unchanged.
                if (!item.tag.equals("")) {
                    WeiboDetailPageView.getTagView(this.view).setText(item.tag);
                }
                // The label is prefix, colon, count. For example, commentCount 12 gives
                // "<str_content_num>:12". Clicking it moves the list to mode 2 through
                // CommentTabListener and TabSwitchTask.
                WeiboDetailPageView.getCommentTabView(this.view).setText(WeiboDetailPageView.getActivity(this.view).getString(R.string.str_content_num) + ":" + item.commentCount);
                WeiboDetailPageView.getCommentTabView(this.view).setOnClickListener(new CommentTabListener(this));
                // The share tab starts in the dark colour. TabSwitchTask later swaps the colours,
                // so the comment tab is dark and the share tab gray.
                WeiboDetailPageView.getShareTabView(this.view).setTextColor(this.view.getResources().getColor(R.color.bg_black_tab));
                WeiboDetailPageView.getShareTabView(this.view).setText(WeiboDetailPageView.getActivity(this.view).getString(R.string.str_share_num) + ":" + item.shareCount);
                WeiboDetailPageView.getShareTabView(this.view).setOnClickListener(new TabClickListener(this));
            }

            // Mode 1 binds replyList to the reply adapter, and mode 2 binds floorList to the floor
            // adapter. Both use FloorAdapter. Any other mode binds no list.
            switch (WeiboDetailPageView.getListMode(this.view)) {
                case 1:
                    if (!(this.data.replyList == null || this.data.replyList.items.size() <= 0)) {
                        WeiboDetailPageView.setReplyAdapter(this.view, new FloorAdapter(this.view, this.activity, this.data.replyList.items));
                        if (this.data.replyList.next != null) {
                            // When another page exists, a TextItem with str_tips_limit becomes the
                            // last row. ListApplyTask removes that last row before it appends the
                            // next page.
                            WeiboDetailPageView.getReplyAdapter(this.view).items.add(new TextItem(WeiboDetailPageView.getActivity(this.view).getString(R.string.str_tips_limit)));
                        }
                        WeiboDetailPageView.getCommentList(this.view).setAdapter(WeiboDetailPageView.getReplyAdapter(this.view));
                        // The list height is recomputed from its rows each time an adapter is set.
                        this.view.setListViewHeightBasedOnChildren(WeiboDetailPageView.getCommentList(this.view));
                    }
                    break;
                case 2:
                    if (!(this.data.floorList == null || this.data.floorList.items.size() <= 0)) {
                        WeiboDetailPageView.setFloorAdapter(this.view, new FloorAdapter(this.view, this.activity, this.data.floorList.items));
                        if (this.data.floorList.next != null) {
                            WeiboDetailPageView.getFloorAdapter(this.view).items.add(new TextItem(WeiboDetailPageView.getActivity(this.view).getString(R.string.str_tips_limit)));
                            // floorNext is stored only in mode 2. ListLoader uses it to request
                            // the following floor page, while mode 1 pages by author and page
                            // index instead.
                            WeiboDetailPageView.setFloorNext(this.view, this.data.floorList.next);
                        }
                        WeiboDetailPageView.getCommentList(this.view).setAdapter(WeiboDetailPageView.getFloorAdapter(this.view));
                        this.view.setListViewHeightBasedOnChildren(WeiboDetailPageView.getCommentList(this.view));
                    }
                    break;
                default:
                    break;
            }
            if (this.data.reply != null) {
                // With no reply or action, that button keeps whatever listener it already had.
                WeiboDetailPageView.getReplyButton(this.view).setOnClickListener(new PostActionListener(this, this.data.reply));
            }
            if (this.data.action != null) {
                WeiboDetailPageView.getActionButton(this.view).setOnClickListener(new PostActionListener(this, this.data.action));
            }
            // Always wired. The click reads data.post, its user, image and blocks, so data.post
            // must be non-null by then.
            WeiboDetailPageView.getShareButton(this.view).setOnClickListener(new ShareClickListener(this));
        }
    }

}
