/*
 * Shows a person's profile page: a header with avatar, tags, name and badge, three label/value
 * rows, a topic list and an action button. init looks up each child view and shows a loading
 * dialog. It posts a bind of profile.detail.user through the handler, registers refresh and reload
 * callbacks on the activity, and brings the header into view. startLoad starts loadTask on a new
 * thread only while the loading flag is false. showChoiceDialog lists the actions of an
 * ActionResult, with optional retry and a closing entry. The static methods give code outside the
 * class access to the private views and state.
 */
package welvavan.com.client3499656.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.R;
import welvavan.com.client3499656.component.MyListView;

import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.ItemDialogClickListener;
import unnamed.LoadingDialog;
import unnamed.PersonDetailBindRunnable;
import unnamed.PersonDetailLoader;
import unnamed.PersonDetailReloadCallback;
import unnamed.PersonDetailRefreshCallback;
import unnamed.PersonInfo;
import unnamed.UserInfo;

public class PersonDetailPageView extends LinearLayout 
{
	private BaseActivity activity;
	private ActionItem item;
	private PersonInfo profile;
	private int screenWidth;
	private ScrollView scrollView;
	private RelativeLayout headerLayout;
	private ImageView avatar;
	private TextView tagText;
	private TextView idTagText;
	private TextView nameText;
	private ImageView badge;
	private RelativeLayout rowOne;
	private TextView valueOne;
	private TextView labelOne;
	private RelativeLayout rowTwo;
	private TextView valueTwo;
	private TextView labelTwo;
	private RelativeLayout rowThree;
	private TextView valueThree;
	private TextView labelThree;
	private MyListView listView;
	private Button actionButton;
	/**
	 * Read by startLoad and changed only through setLoading.
	 */
	private boolean loading = false;

	/**
	 * Created with the view, so posted binds run on the thread that built it.
	 */
	private Handler handler = new Handler();
	private LoadingDialog loadingDialog;
	/**
	 * One Runnable instance is reused for every load; each startLoad wraps it in a new Thread.
	 */
	private Runnable loadTask = new PersonDetailLoader(this);
	private TextView levelText;
	private TextView badgeText;

	public static Button getActionButton(PersonDetailPageView view)
	{
		return view.actionButton;
	}

	public static PersonInfo getProfile(PersonDetailPageView view)
	{
		return view.profile;
	}

	/**
	 * Routes to the private bindUser, so the bind is always posted to the handler rather than run
	 * on the caller's thread.
	 */
	public static void requestBindUser(PersonDetailPageView view, BaseActivity activity, UserInfo user)
	{
		view.bindUser(activity, user);
	}

	/**
	 * The context argument is not used, the result is false in every case, and the loading flag is
	 * not set here.
	 */
	public static boolean startLoad(PersonDetailPageView view, Context context)
	{
		if (!view.loading)
		{
			// The dialog is shown before the worker starts, so it is visible for the whole load.
			view.loadingDialog.show();
			new Thread(view.loadTask).start();
		}
		return false;
	}

	public PersonDetailPageView(Context context)
	{
		super(context);
		inflate(context, R.layout.person_detail, this);
	}

	public final void init(BaseActivity activity, ActionItem item, PersonInfo profile)
	{
		this.activity = activity;
		this.item = item;
		this.profile = profile;
		// Copied once; later changes to activity.screenWidth are not seen by this view.
		this.screenWidth = activity.screenWidth;

		this.headerLayout = ((RelativeLayout)findViewById(R.id.person_header));
		this.avatar = ((ImageView)findViewById(R.id.person_avatar));
		this.tagText = ((TextView)findViewById(R.id.person_tag));
		this.idTagText = ((TextView)findViewById(R.id.person_id_tag));
		this.nameText = ((TextView)findViewById(R.id.person_name));
		this.badge = ((ImageView)findViewById(R.id.person_badge));

		this.levelText = ((TextView)findViewById(R.id.person_level));
		this.badgeText = ((TextView)findViewById(R.id.person_badge_text));
		
		this.rowOne = ((RelativeLayout)findViewById(R.id.person_row1));
		this.valueOne = ((TextView)findViewById(R.id.person_row1_value));
		this.labelOne = ((TextView)findViewById(R.id.person_row1_label));
		this.rowTwo = ((RelativeLayout)findViewById(R.id.person_row2));
		this.valueTwo = ((TextView)findViewById(R.id.person_row2_value));
		this.labelTwo = ((TextView)findViewById(R.id.person_row2_label));
		this.rowThree = ((RelativeLayout)findViewById(R.id.person_row3));
		this.valueThree = ((TextView)findViewById(R.id.person_row3_value));
		this.labelThree = ((TextView)findViewById(R.id.person_row3_label));
		this.listView = ((MyListView)findViewById(R.id.person_topics));
		// A divider height of 1 pixel between topic rows.
		this.listView.setDividerHeight(1);
		this.actionButton = ((Button)findViewById(R.id.person_more));
		this.scrollView = ((ScrollView)findViewById(R.id.detail_scroll));
		// Shown at once, as init runs; startLoad reuses this same instance.
		this.loadingDialog = LoadingDialog.show(this.activity);
		// profile and profile.detail must be non-null here, or init fails before the callbacks
		// below are registered.
		this.bindUser(this.activity, this.profile.detail.user);
		this.activity.setLifecycleCallback(new PersonDetailRefreshCallback(this));
		this.activity.setEventCallback(new PersonDetailReloadCallback(this));
		
		// Passing the header as the focused child makes the scroll view bring it into view, so the
		// page opens at its top.
		this.scrollView.requestChildFocus(this.headerLayout, null);
	}

	private void bindUser(BaseActivity activity, UserInfo user)
	{
		// The bind runs later, once the handler's looper reaches it, with the user and activity
		// captured now.
		this.handler.post(new PersonDetailBindRunnable(this, user, activity));
	}

	public final void showChoiceDialog(Context context, ActionResult result)
	{
		// Slot count is action items plus one closing entry, plus one more unless hideRetry is
		// true; e.g. 2 items without the skip give 4 slots.
		int slots = result.items.size() + 1;
		if (!result.hideRetry.booleanValue())
			slots++;
		CharSequence[] items = new CharSequence[slots];
		for (int k = 0; k < result.items.size(); k++)
			items[k] = ((ActionItem)result.items.get(k)).title;
		// Retry takes the slot before close only when the count above grew by one; otherwise that
		// slot holds the last action item.
		if (!result.hideRetry)
			items[items.length - 2] = context.getString(R.string.retry);
		items[items.length - 1] = context.getString(R.string.close);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(context.getString(R.string.dialog_title) + ":" + result.title);
		builder.setIcon(R.drawable.alert_dialog_icon);
		// The listener gets the same labels array and result, so it can map a tapped index back to
		// an item, retry or close.
		builder.setItems(items, new ItemDialogClickListener(this, result, context, items));

		// Any exception from create or show is dropped, so the dialog may simply not appear.
		try
		{
			builder.create().show();
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * These accessors return the views looked up in init; before init runs they return null.
	 */
	public static RelativeLayout getHeaderLayout(PersonDetailPageView view)
	{
		return view.headerLayout;
	}

	public static ImageView getAvatar(PersonDetailPageView view)
	{
		return view.avatar;
	}

	public static TextView getNameText(PersonDetailPageView view)
	{
		return view.nameText;
	}

	public static ImageView getBadge(PersonDetailPageView view)
	{
		return view.badge;
	}

	public static TextView getLevelText(PersonDetailPageView view)
	{
		return view.levelText;
	}

	public static TextView getBadgeText(PersonDetailPageView view)
	{
		return view.badgeText;
	}

	public static RelativeLayout getRowTwo(PersonDetailPageView view)
	{
		return view.rowTwo;
	}

	/**
	 * The width captured in init, not a fresh reading from the activity.
	 */
	public static int getScreenWidth(PersonDetailPageView view)
	{
		return view.screenWidth;
	}

	public static RelativeLayout getRowOne(PersonDetailPageView view)
	{
		return view.rowOne;
	}

	public static RelativeLayout getRowThree(PersonDetailPageView view)
	{
		return view.rowThree;
	}

	public static TextView getValueTwo(PersonDetailPageView view)
	{
		return view.valueTwo;
	}

	public static TextView getLabelTwo(PersonDetailPageView view)
	{
		return view.labelTwo;
	}

	public static TextView getValueOne(PersonDetailPageView view)
	{
		return view.valueOne;
	}

	public static TextView getLabelOne(PersonDetailPageView view)
	{
		return view.labelOne;
	}

	public static TextView getValueThree(PersonDetailPageView view)
	{
		return view.valueThree;
	}

	public static TextView getLabelThree(PersonDetailPageView view)
	{
		return view.labelThree;
	}

	public static TextView getTagText(PersonDetailPageView view)
	{
		return view.tagText;
	}

	public static TextView getIdTagText(PersonDetailPageView view)
	{
		return view.idTagText;
	}

	public static MyListView getListView(PersonDetailPageView view)
	{
		return view.listView;
	}

	public static BaseActivity getActivity(PersonDetailPageView view)
	{
		return view.activity;
	}

	public static boolean isLoading(PersonDetailPageView view)
	{
		return view.loading;
	}

	public static ActionItem getItem(PersonDetailPageView view)
	{
		return view.item;
	}

	public static Handler getHandler(PersonDetailPageView view)
	{
		return view.handler;
	}

	public static LoadingDialog getLoadingDialog(PersonDetailPageView view)
	{
		return view.loadingDialog;
	}

	/**
	 * The same Runnable that startLoad passes to each new Thread.
	 */
	public static Runnable getLoadTask(PersonDetailPageView view)
	{
		return view.loadTask;
	}

	/**
	 * Replaces the profile without rebinding; the views change only when a bind is posted through
	 * requestBindUser.
	 */
	public static PersonInfo setProfile(PersonDetailPageView view, PersonInfo profile)
	{
		view.profile = profile;
		return profile;
	}

	public static boolean setLoading(PersonDetailPageView view, boolean loading)
	{
		view.loading = loading;
		return loading;
	}
}
