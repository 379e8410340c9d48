/*
 * Builds the detail page of a post as a LinearLayout inflated from a layout, and exposes most of
 * its views and state through static getters and setters that take the page as their first
 * argument. The constructor starts both page counters at 2 and the list mode at 1, and creates the
 * two loader tasks once. bind must then run once to cache the child views, show the loading
 * dialog, queue a DetailBinder on the handler and register two callbacks on the activity.
 * startLoading runs the load task on a new thread unless the loading flag is set. setRichText
 * turns typed text blocks into one string with clickable spans.
 */
package welvavan.com.client3499656.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.DetailBinder;
import unnamed.FloorAdapter;
import unnamed.HtmlLoader;
import unnamed.ItemClickListener;
import unnamed.LinkClickSpan;
import unnamed.ListLoader;
import unnamed.LoadingDialog;
import unnamed.PageDetail;
import unnamed.PersonInfo;
import unnamed.ReloadAction;
import unnamed.ReplyPage;
import unnamed.SyncAction;
import unnamed.TextBlock;

public class WeiboDetailPageView extends LinearLayout {

    private TextView nameView;
    private ImageView avatarView;
    private TextView postTextView;
    private ImageView postImage;
    private TextView retweetTextView;
    private TextView shareCountView;
    private ImageView retweetImage;
    private TextView commentCountView;
    private TextView tagView;
    private TextView footerView;
    /**
     * The post given to bind, handed out through getPost.
     */
    private ActionItem post;
    /**
     * Set by bind and replaceable through setDetail; bind reads detail.detail.page both for the
     * author and for the first DetailBinder post.
     */
    private PersonInfo detail;
    private BaseActivity activity;
    /**
     * Copied from the page's author item in bind when one exists; otherwise it stays null until
     * setAuthor is called.
     */
    private ActionItem author;
    /**
     * Created and shown in bind, so it is null until bind has run; startLoading shows it again
     * before each load.
     */
    private LoadingDialog loadingDialog;
    /**
     * Created once in the constructor and run on a new thread by each startLoading call.
     */
    private Runnable loadTask;
    /**
     * Created once in the constructor; this class only hands it out through getRefreshTask.
     */
    private Runnable refreshTask;
    /**
     * Both page counters start at 2 and change only through setPageIndex and setFloorPageIndex.
     */
    private int pageIndex;
    private int floorPageIndex;
    /**
     * While true, startLoading starts no thread; after construction only setLoading changes it.
     */
    private boolean loading;
    /**
     * Both adapters start null and are set only through their static setters.
     */
    private FloorAdapter replyAdapter;
    private ReplyPage model;
    /**
     * Starts at 1 and is read and written only through getListMode and setListMode.
     */
    private byte listMode;

    private ListView commentList;
    private TextView retweetNameView;
    private TextView commentTabView;
    private RelativeLayout videoLayout;
    private RelativeLayout photoLayout;
    private RelativeLayout tipLayout;
    private ScrollView scrollView;
    private RelativeLayout retweetLayout;

    private FloorAdapter floorAdapter;
    /**
     * Bound to the looper of the thread that constructs the view, so everything queued by
     * postOnHandler runs on that thread.
     */
    private Handler handler;
    private TextView shareTabView;
    private View replyButton;
    private View actionButton;
    private View shareButton;
    /** Asks for the floors' next page. */
    private ActionItem floorNext;

    public WeiboDetailPageView(Context context) {
        super(context);
        // The model exists from construction, so getModel returns a page object even before any
        // load has filled it.
        this.model = new ReplyPage();
        // Paging and the list mode start at these values; the loader tasks read and update them later
        // through the static setters.
        this.pageIndex = 2;
        this.floorPageIndex = 2;
        this.loading = false;
        this.handler = new Handler();
        this.listMode = 1;
        // Both loaders keep a reference to this view and no setter replaces them, so every
        // startLoading reruns the same HtmlLoader instance.
        this.loadTask = new HtmlLoader(this);
        this.refreshTask = new ListLoader(this);
        // The layout is inflated with this view as its root, which is why bind can find every
        // child with this.findViewById.
        inflate(context, R.layout.weibo_detail, this);
    }

    /**
     * Must be called once after construction. detail.detail.page must be non-null, or the author
     * lookup below throws.
     */
    public final void bind(BaseActivity activity, ActionItem post, PersonInfo detail) {
        this.activity = activity;
        this.post = post;
        this.detail = detail;
        // Without an author the field keeps its earlier value, which is null on a first call.
        if(this.detail.detail.page.author != null) {
            this.author = this.detail.detail.page.author.item;
        }
        this.avatarView = (ImageView)this.findViewById(R.id.comment_avatar);
        this.nameView = (TextView)this.findViewById(R.id.weibo_name);
        this.photoLayout = (RelativeLayout)this.findViewById(R.id.weibo_photo);
        this.videoLayout = (RelativeLayout)this.findViewById(R.id.weibo_video);
        this.tipLayout = (RelativeLayout)this.findViewById(R.id.weibo_tip);
        // The tip layout stays visible only when this string resource is exactly "0". Any other
        // value hides it.
        if(!this.activity.getString(R.string.price_style).equals("0")) {
            this.tipLayout.setVisibility(View.GONE);
        }

        this.postTextView = (TextView)this.findViewById(R.id.weibo_text);
        this.postImage = (ImageView)this.findViewById(R.id.weibo_image);
        this.retweetLayout = (RelativeLayout)this.findViewById(R.id.weibo_retweet);
        this.retweetNameView = (TextView)this.findViewById(R.id.weibo_retweet_name);
        this.retweetTextView = (TextView)this.findViewById(R.id.weibo_retweet_text);
        this.retweetImage = (ImageView)this.findViewById(R.id.weibo_retweet_image);
        this.shareCountView = (TextView)this.findViewById(R.id.weibo_share_count);
        this.commentCountView = (TextView)this.findViewById(R.id.weibo_comment_count);
        this.tagView = (TextView)this.findViewById(R.id.weibo_tag);
        this.commentTabView = (TextView)this.findViewById(R.id.weibo_comment_tab);
        this.footerView = (TextView)this.findViewById(R.id.weibo_footer);
        this.shareTabView = (TextView)this.findViewById(R.id.weibo_share_tab);
        this.replyButton = this.findViewById(R.id.weibo_reply);
        this.actionButton = this.findViewById(R.id.weibo_action);
        this.shareButton = this.findViewById(R.id.weibo_share);
        this.commentList = (ListView)this.findViewById(R.id.weibo_list);
        // A 1-pixel divider, which setListViewHeightBasedOnChildren counts once for each gap
        // between rows.
        this.commentList.setDividerHeight(1);
        this.scrollView = (ScrollView)this.findViewById(R.id.detail_scroll);
        // The dialog created and shown here is the one startLoading shows again for later loads.
        this.loadingDialog = LoadingDialog.show(this.activity);
        // The first content bind is queued on the handler instead of run here, so it happens after
        // bind has cached every view.
        this.postOnHandler(this.activity, this.detail.detail.page);
        // Both objects registered on the activity hold this page, so the activity can reach back
        // into it after bind returns.
        this.activity.setLifecycleCallback(new ReloadAction(this));
        this.activity.setEventCallback(new SyncAction(this));
        // Requesting focus for the avatar makes the scroll view bring that view into sight when
        // the page opens.
        this.scrollView.requestChildFocus(this.avatarView, null);
    }

    /**
     * Makes a ListView exactly as tall as all its rows so it can sit inside the ScrollView without
     * scrolling on its own. Each row is built through the adapter and measured at the list's width
     * with unlimited height, and the row heights plus the dividers become the list's layout
     * height. For example, rows of 40, 50 and 60 pixels with a 1-pixel divider give 150 + 1 × 2 =
     * 152. A list without an adapter is left as it is.
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        int totalHeight = 0;
        ListAdapter adapter = listView.getAdapter();
        if(adapter != null) {
            // AT_MOST with the list's current width lets each row wrap its text at that width;
            // before the list is laid out, that width is 0.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST);
            int i;
            for(i = 0; i < adapter.getCount(); ++i) {
                // A null convertView makes the adapter build a fresh row for every item, so no row
                // is reused during measuring.
                View item = adapter.getView(i, null, listView);
                item.measure(widthSpec, View.MeasureSpec.UNSPECIFIED);
                totalHeight += item.getMeasuredHeight();
                // The running total is applied after each row, and the assignment after the loop
                // overwrites it with the final figure that includes the dividers.
                ViewGroup.LayoutParams params = listView.getLayoutParams();
                params.height = totalHeight;
                listView.setLayoutParams(params);
                listView.requestLayout();
            }

            ViewGroup.LayoutParams finalParams = listView.getLayoutParams();
            // Math.max keeps the divider count at 0 for an empty adapter instead of -1.
            finalParams.height = totalHeight + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
            listView.setLayoutParams(finalParams);
            listView.requestLayout();
        }
    }

    /**
     * Shows the actions as a list dialog. The last entry is always a fixed closing string, and an
     * extra option sits just before it unless hideRetry is true.
     */
    public final void showSelectionDialog(Context context, ActionResult actions) {
        AlertDialog.Builder builder;
        // Slots are one per action plus the closing entry, and one more when the option is shown.
        // With 3 actions and hideRetry false, there are 5 slots: 0-2 titles, 3 option, 4 closing.
        CharSequence[] items = new CharSequence[actions.items.size() + 1];
        // hideRetry is unboxed here, so it must not be null.
        if(!actions.hideRetry.booleanValue()) {
            // The larger array replaces the first one before anything is written, leaving room for
            // the retry entry.
            items = new CharSequence[items.length + 1];
        }

        int i;
        for(i = 0; i < actions.items.size(); ++i) {
            // The cast requires every entry of actions.items to be an ActionItem, and its title
            // fills the slot with the same index.
            items[i] = ((ActionItem)actions.items.get(i)).title;
        }

        if(!actions.hideRetry.booleanValue()) {
            // The retry text goes in the second-to-last slot, right after the last title.
            items[items.length - 2] = context.getString(R.string.retry);
        }

        items[items.length - 1] = context.getString(R.string.close);
        builder = new AlertDialog.Builder(context);
        // The dialog title joins the fixed title string, a colon and the result's own title.
        builder.setTitle(context.getString(R.string.dialog_title) + ":" + actions.title);
        builder.setIcon(R.drawable.alert_dialog_icon);
        // The listener receives the same items array, so it sees the slots in the order the dialog
        // shows them.
        builder.setItems(items, new ItemClickListener(this, actions, context, items));
        try {
            // An exception from create or show is swallowed, so the method returns normally and no
            // dialog appears.
            builder.create().show();
        }
        catch(Exception e) {
        }
    }

    /**
     * Wraps the page data in a DetailBinder and queues it on the handler, so the binding runs
     * later on the handler's thread; both bind and showDetail go through here.
     */
    private void postOnHandler(BaseActivity activity, PageDetail detail) {
        this.handler.post(new DetailBinder(this, detail, activity));
    }

    /**
     * Static accessors like this one give other classes access to the page's private fields, with
     * the page passed in as the first argument.
     */
    public static TextView getCommentTabView(WeiboDetailPageView view) {
        return view.commentTabView;
    }

    public static TextView getFooterView(WeiboDetailPageView view) {
        return view.footerView;
    }

    public static RelativeLayout getPhotoLayout(WeiboDetailPageView view) {
        return view.photoLayout;
    }

    public static RelativeLayout getVideoLayout(WeiboDetailPageView view) {
        return view.videoLayout;
    }

    public static RelativeLayout getTipLayout(WeiboDetailPageView view) {
        return view.tipLayout;
    }

    public static Runnable getRefreshTask(WeiboDetailPageView view) {
        return view.refreshTask;
    }

    /**
     * Each static setter returns the value it was given, so a caller can assign and use it in one
     * expression.
     */
    public static byte setListMode(WeiboDetailPageView view, byte listMode) {
        view.listMode = listMode;
        return listMode;
    }

    public static int setPageIndex(WeiboDetailPageView view, int pageIndex) {
        view.pageIndex = pageIndex;
        return pageIndex;
    }

    public static FloorAdapter setReplyAdapter(WeiboDetailPageView view, FloorAdapter adapter) {
        view.replyAdapter = adapter;
        return adapter;
    }

    public static PersonInfo getDetail(WeiboDetailPageView view) {
        return view.detail;
    }

    public static PersonInfo setDetail(WeiboDetailPageView view, PersonInfo detail) {
        view.detail = detail;
        return detail;
    }

    public static ReplyPage setModel(WeiboDetailPageView view, ReplyPage model) {
        view.model = model;
        return model;
    }

    public static ActionItem setAuthor(WeiboDetailPageView view, ActionItem author) {
        view.author = author;
        return author;
    }

    /**
     * Queues a new bind of page data the same way bind does, so a call from another thread is
     * applied on the handler's thread.
     */
    public static void showDetail(WeiboDetailPageView page, BaseActivity activity, PageDetail detail) {
        page.postOnHandler(activity, detail);
    }

    /**
     * Joins the text of all blocks into one string, then walks the blocks again with a running
     * offset to mark each block's range. Type 1 becomes a URLSpan whose URL is the block text
     * itself, types 2 and 3 become a LinkClickSpan aimed at the block's target, and other types
     * stay plain. For example, the blocks "Go " of type 0 and "here" of type 2 give "Go here" with
     * a LinkClickSpan over offsets 3 to 7.
     */
    public static void setRichText(WeiboDetailPageView page, ArrayList blocks, TextView textView) {
        String text = "";
        int i;
        for(i = 0; i < blocks.size(); ++i) {
            text = text + ((TextBlock)blocks.get(i)).text;
        }

        SpannableString spannable = new SpannableString(text);
        int start = 0;
        int end = 0;
        for(i = 0; i < blocks.size(); ++i) {
            TextBlock block = (TextBlock)blocks.get(i);
            // end moves past this block before the span is set, and start catches up after it, so
            // start to end covers exactly this block.
            end += block.text.length();
            switch(block.type) {
                case 1:
                    // Text typed at either edge is not added to the link.
                    spannable.setSpan(new URLSpan(block.text), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                case 2:
                case 3:
                    spannable.setSpan(new LinkClickSpan(page, block.target), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                default:
                    break;
            }
            // start advances for every block, plain ones included, so later spans stay aligned
            // with their text.
            start = end;
        }

        textView.setText(spannable);
        // LinkMovementMethod lets taps on the spans reach their click handlers; without it the
        // links would show but ignore taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Shows the loading dialog and runs loadTask on a new thread unless the loading flag is set.
     * The flag is not changed here, only through setLoading, and the result is always false.
     */
    public static boolean startLoading(WeiboDetailPageView view, Context context) {
        if(!view.loading) {
            view.loadingDialog.show();
            new Thread(view.loadTask).start();
        }

        return false;
    }

    public static boolean setLoading(WeiboDetailPageView view, boolean loading) {
        view.loading = loading;
        return loading;
    }

    public static int setFloorPageIndex(WeiboDetailPageView view, int floorPageIndex) {
        view.floorPageIndex = floorPageIndex;
        return floorPageIndex;
    }

    public static FloorAdapter setFloorAdapter(WeiboDetailPageView view, FloorAdapter adapter) {
        view.floorAdapter = adapter;
        return adapter;
    }

    public static BaseActivity getActivity(WeiboDetailPageView view) {
        return view.activity;
    }

    public static boolean isLoading(WeiboDetailPageView view) {
        return view.loading;
    }

    public static ActionItem getPost(WeiboDetailPageView view) {
        return view.post;
    }

    public static Handler getHandler(WeiboDetailPageView view) {
        return view.handler;
    }

    public static LoadingDialog getLoadingDialog(WeiboDetailPageView view) {
        return view.loadingDialog;
    }

    public static Runnable getLoadTask(WeiboDetailPageView view) {
        return view.loadTask;
    }

    public static byte getListMode(WeiboDetailPageView view) {
        return view.listMode;
    }

    public static ActionItem getAuthor(WeiboDetailPageView view) {
        return view.author;
    }

    public static int getPageIndex(WeiboDetailPageView view) {
        return view.pageIndex;
    }

    public static int getFloorPageIndex(WeiboDetailPageView view) {
        return view.floorPageIndex;
    }

    public static ReplyPage getModel(WeiboDetailPageView view) {
        return view.model;
    }

    public static FloorAdapter getFloorAdapter(WeiboDetailPageView view) {
        return view.floorAdapter;
    }

    public static ListView getCommentList(WeiboDetailPageView view) {
        return view.commentList;
    }

    public static FloorAdapter getReplyAdapter(WeiboDetailPageView view) {
        return view.replyAdapter;
    }

    public static ImageView getAvatarView(WeiboDetailPageView view) {
        return view.avatarView;
    }

    public static TextView getNameView(WeiboDetailPageView view) {
        return view.nameView;
    }

    public static TextView getPostTextView(WeiboDetailPageView view) {
        return view.postTextView;
    }

    public static ImageView getPostImage(WeiboDetailPageView view) {
        return view.postImage;
    }

    public static RelativeLayout getRetweetLayout(WeiboDetailPageView view) {
        return view.retweetLayout;
    }

    public static TextView getRetweetNameView(WeiboDetailPageView view) {
        return view.retweetNameView;
    }

    public static TextView getRetweetTextView(WeiboDetailPageView view) {
        return view.retweetTextView;
    }

    public static ImageView getRetweetImage(WeiboDetailPageView view) {
        return view.retweetImage;
    }

    public static TextView getShareCountView(WeiboDetailPageView view) {
        return view.shareCountView;
    }

    public static TextView getCommentCountView(WeiboDetailPageView view) {
        return view.commentCountView;
    }

    public static TextView getTagView(WeiboDetailPageView view) {
        return view.tagView;
    }

    public static TextView getShareTabView(WeiboDetailPageView view) {
        return view.shareTabView;
    }

    public static View getReplyButton(WeiboDetailPageView view) {
        return view.replyButton;
    }

    public static View getActionButton(WeiboDetailPageView view) {
        return view.actionButton;
    }

    public static View getShareButton(WeiboDetailPageView view) {
        return view.shareButton;
    }

    public static void setFloorNext(WeiboDetailPageView view, ActionItem next) {
        view.floorNext = next;
    }

    public static ActionItem getFloorNext(WeiboDetailPageView view) {
        return view.floorNext;
    }

}
