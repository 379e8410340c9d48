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

/**
 * Profile page view; loading and binding are done by helper runnables through the static
 * accessors.
 */
public class PersonDetailPageView extends LinearLayout 
{
	private BaseActivity activity;
	private ActionItem item;
	private PersonInfo profile;
	private int mode;
	private ScrollView scrollView;
	private RelativeLayout headerLayout;
	private ImageView avatar;
	private TextView nameText;
	private TextView idText;
	private TextView levelText;
	private ImageView badge;
	private RelativeLayout rowOne;
	private TextView labelOne;
	private TextView valueOne;
	private RelativeLayout rowTwo;
	private TextView labelTwo;
	private TextView valueTwo;
	private RelativeLayout rowThree;
	private TextView labelThree;
	private TextView valueThree;
	private MyListView listView;
	private Button actionButton;
	private boolean loading = false;

	private Handler handler = new Handler();
	private LoadingDialog loadingDialog;
	private Runnable loadTask = new PersonDetailLoader(this);
	private TextView countOne;
	private TextView countTwo;

	public static Button getActionButton(PersonDetailPageView paramPersonDetailPageView)
	{
		return paramPersonDetailPageView.actionButton;
	}

	public static PersonInfo getProfile(PersonDetailPageView paramPersonDetailPageView)
	{
		return paramPersonDetailPageView.profile;
	}

	public static void requestBindUser(PersonDetailPageView paramPersonDetailPageView, BaseActivity paramActivity, UserInfo paramUserInfo)
	{
		paramPersonDetailPageView.bindUser(paramActivity, paramUserInfo);
	}

	/**
	 * Always returns false, whether a load was started or skipped because one is flagged as
	 * running.
	 */
	public static boolean startLoad(PersonDetailPageView paramPersonDetailPageView, Context paramContext)
	{
		if (!paramPersonDetailPageView.loading)
		{
			// Shows the dialog before starting the thread so the load is covered from its first
			// moment.
			paramPersonDetailPageView.loadingDialog.show();
			new Thread(paramPersonDetailPageView.loadTask).start();
		}
		return false;
	}

	public PersonDetailPageView(Context context)
	{
		super(context);
		inflate(context, 2130903069, this);
	}

	public final void init(BaseActivity paramActivity, ActionItem paramActionItem, PersonInfo paramPersonInfo)
	{
		activity = paramActivity;
		this.item = paramActionItem;
		this.profile = paramPersonInfo;
		this.mode = paramActivity.screenWidth;

		this.headerLayout = ((RelativeLayout)findViewById(2131361950));
		this.avatar = ((ImageView)findViewById(2131361951));
		this.nameText = ((TextView)findViewById(2131361952));
		this.idText = ((TextView)findViewById(2131361953));
		this.levelText = ((TextView)findViewById(2131361954));
		this.badge = ((ImageView)findViewById(2131361955));

		this.countOne = ((TextView)findViewById(2131361956));
		this.countTwo = ((TextView)findViewById(2131361957));
		
		this.rowOne = ((RelativeLayout)findViewById(2131361958));
		this.labelOne = ((TextView)findViewById(2131361959));
		this.valueOne = ((TextView)findViewById(2131361960));
		this.rowTwo = ((RelativeLayout)findViewById(2131361961));
		this.labelTwo = ((TextView)findViewById(2131361962));
		this.valueTwo = ((TextView)findViewById(2131361963));
		this.rowThree = ((RelativeLayout)findViewById(2131361964));
		this.labelThree = ((TextView)findViewById(2131361965));
		this.valueThree = ((TextView)findViewById(2131361966));
		this.listView = ((MyListView)findViewById(2131361967));
		this.listView.setDividerHeight(1);
		this.actionButton = ((Button)findViewById(2131361968));
		this.scrollView = ((ScrollView)findViewById(2131361892));
		this.loadingDialog = LoadingDialog.show(this.activity);
		// Requires profile.detail.user to be present; the binding is posted to the handler, so the
		// fields are filled on a later main-thread pass.
		this.bindUser(this.activity, this.profile.detail.user);
		// Both callbacks replace any the activity already held.
		this.activity.setLifecycleCallback(new PersonDetailRefreshCallback(this));
		this.activity.setEventCallback(new PersonDetailReloadCallback(this));
		
		// Asks the scroll view to bring the header into view as the page opens.
		this.scrollView.requestChildFocus(this.headerLayout, null);
	}

	private void bindUser(BaseActivity paramActivity, UserInfo paramUserInfo)
	{
		// Posting keeps the view updates on the handler's thread even when called from the loader
		// thread.
		this.handler.post(new PersonDetailBindRunnable(this, paramUserInfo, paramActivity));
	}

	public final void showChoiceDialog(Context paramContext, ActionResult paramActionResult)
	{
		// Slot count is action items plus one closing entry, plus one more unless hideRetry is
		// true; e.g. 2 items without the skip give 4 slots.
		int j = paramActionResult.items.size() + 1;
		if (!paramActionResult.hideRetry.booleanValue())
			j++;
		CharSequence[] arrayOfCharSequence = new CharSequence[j];
		for (int k = 0; k < paramActionResult.items.size(); k++)
			arrayOfCharSequence[k] = ((ActionItem)paramActionResult.items.get(k)).title;
		// Filled only when the extra slot was reserved, at the index before the closing entry.
		if (!paramActionResult.hideRetry)
			arrayOfCharSequence[(-2 + arrayOfCharSequence.length)] = paramContext.getString(2131165223);
		// The closing entry always takes the last slot.
		arrayOfCharSequence[(-1 + arrayOfCharSequence.length)] = paramContext.getString(2131165225);
		AlertDialog.Builder localBuilder = new AlertDialog.Builder(paramContext);
		localBuilder.setTitle(paramContext.getString(2131165224) + ":" + paramActionResult.title);
		localBuilder.setIcon(2130837672);
		localBuilder.setItems(arrayOfCharSequence, new ItemDialogClickListener(this, paramActionResult, paramContext, arrayOfCharSequence));

		// Errors from showing the dialog are ignored.
		try
		{
			localBuilder.create().show();
		}
		catch (Exception localException)
		{
		}
	}

	public static RelativeLayout getHeaderLayout(PersonDetailPageView paramPersonDetailPageView)
	{
		return paramPersonDetailPageView.headerLayout;
	}

	public static ImageView getAvatar(PersonDetailPageView paramPersonDetailPageView)
	{
		return paramPersonDetailPageView.avatar;
	}

	public static TextView getLevelText(PersonDetailPageView paramPersonDetailPageView)
	{
		return paramPersonDetailPageView.levelText;
	}

	public static ImageView getBadge(PersonDetailPageView paramPersonDetailPageView)
	{
		return paramPersonDetailPageView.badge;
	}

	public static TextView getCountOne(PersonDetailPageView paramPersonDetailPageView)
	{
		return paramPersonDetailPageView.countOne;
	}

	public static TextView getCountTwo(PersonDetailPageView paramPersonDetailPageView)
	{
		return paramPersonDetailPageView.countTwo;
	}

	public static RelativeLayout getRowTwo(PersonDetailPageView paramPersonDetailPageView)
	{
		return paramPersonDetailPageView.rowTwo;
	}

	public static int getMode(PersonDetailPageView paramPersonDetailPageView)
	{
		return paramPersonDetailPageView.mode;
	}

	public static RelativeLayout getRowOne(PersonDetailPageView paramPersonDetailPageView)
	{
		return paramPersonDetailPageView.rowOne;
	}

	public static RelativeLayout getRowThree(PersonDetailPageView paramPersonDetailPageView)
	{
		return paramPersonDetailPageView.rowThree;
	}

	public static TextView getLabelTwo(PersonDetailPageView paramPersonDetailPageView)
	{
		return paramPersonDetailPageView.labelTwo;
	}

	public static TextView getValueTwo(PersonDetailPageView paramPersonDetailPageView)
	{
		return paramPersonDetailPageView.valueTwo;
	}

	public static TextView getLabelOne(PersonDetailPageView paramPersonDetailPageView)
	{
		return paramPersonDetailPageView.labelOne;
	}

	public static TextView getValueOne(PersonDetailPageView paramPersonDetailPageView)
	{
		return paramPersonDetailPageView.valueOne;
	}

	public static TextView getLabelThree(PersonDetailPageView paramPersonDetailPageView)
	{
		return paramPersonDetailPageView.labelThree;
	}

	public static TextView getValueThree(PersonDetailPageView paramPersonDetailPageView)
	{
		return paramPersonDetailPageView.valueThree;
	}

	public static TextView getNameText(PersonDetailPageView paramPersonDetailPageView)
	{
		return paramPersonDetailPageView.nameText;
	}

	public static TextView getIdText(PersonDetailPageView paramPersonDetailPageView)
	{
		return paramPersonDetailPageView.idText;
	}

	public static MyListView getListView(PersonDetailPageView paramPersonDetailPageView)
	{
		return paramPersonDetailPageView.listView;
	}

	public static BaseActivity getActivity(PersonDetailPageView paramPersonDetailPageView)
	{
		return paramPersonDetailPageView.activity;
	}

	public static boolean isLoading(PersonDetailPageView paramPersonDetailPageView)
	{
		return paramPersonDetailPageView.loading;
	}

	public static ActionItem getItem(PersonDetailPageView paramPersonDetailPageView)
	{
		return paramPersonDetailPageView.item;
	}

	public static Handler getHandler(PersonDetailPageView paramPersonDetailPageView)
	{
		return paramPersonDetailPageView.handler;
	}

	public static LoadingDialog getLoadingDialog(PersonDetailPageView paramPersonDetailPageView)
	{
		return paramPersonDetailPageView.loadingDialog;
	}

	public static Runnable getLoadTask(PersonDetailPageView paramPersonDetailPageView)
	{
		return paramPersonDetailPageView.loadTask;
	}

	public static PersonInfo setProfile(PersonDetailPageView paramPersonDetailPageView, PersonInfo paramPersonInfo)
	{
		paramPersonDetailPageView.profile = paramPersonInfo;
		return paramPersonInfo;
	}

	public static boolean setLoading(PersonDetailPageView paramPersonDetailPageView, boolean paramBoolean)
	{
		paramPersonDetailPageView.loading = paramBoolean;
		return paramBoolean;
	}
}
