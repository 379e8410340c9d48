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
		inflate(context, R.layout.person_detail, this);
	}

	public final void init(BaseActivity paramActivity, ActionItem paramActionItem, PersonInfo paramPersonInfo)
	{
		activity = paramActivity;
		this.item = paramActionItem;
		this.profile = paramPersonInfo;
		this.mode = paramActivity.screenWidth;

		this.headerLayout = ((RelativeLayout)findViewById(R.id.person_header));
		this.avatar = ((ImageView)findViewById(R.id.person_avatar));
		this.nameText = ((TextView)findViewById(R.id.person_tag));
		this.idText = ((TextView)findViewById(R.id.person_id_tag));
		this.levelText = ((TextView)findViewById(R.id.person_name));
		this.badge = ((ImageView)findViewById(R.id.person_badge));

		this.countOne = ((TextView)findViewById(R.id.person_level));
		this.countTwo = ((TextView)findViewById(R.id.person_badge_text));
		
		this.rowOne = ((RelativeLayout)findViewById(R.id.person_row1));
		this.labelOne = ((TextView)findViewById(R.id.person_row1_value));
		this.valueOne = ((TextView)findViewById(R.id.person_row1_label));
		this.rowTwo = ((RelativeLayout)findViewById(R.id.person_row2));
		this.labelTwo = ((TextView)findViewById(R.id.person_row2_value));
		this.valueTwo = ((TextView)findViewById(R.id.person_row2_label));
		this.rowThree = ((RelativeLayout)findViewById(R.id.person_row3));
		this.labelThree = ((TextView)findViewById(R.id.person_row3_value));
		this.valueThree = ((TextView)findViewById(R.id.person_row3_label));
		this.listView = ((MyListView)findViewById(R.id.person_topics));
		this.listView.setDividerHeight(1);
		this.actionButton = ((Button)findViewById(R.id.person_more));
		this.scrollView = ((ScrollView)findViewById(R.id.detail_scroll));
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
			arrayOfCharSequence[(-2 + arrayOfCharSequence.length)] = paramContext.getString(R.string.retry);
		// The closing entry always takes the last slot.
		arrayOfCharSequence[(-1 + arrayOfCharSequence.length)] = paramContext.getString(R.string.close);
		AlertDialog.Builder localBuilder = new AlertDialog.Builder(paramContext);
		localBuilder.setTitle(paramContext.getString(R.string.dialog_title) + ":" + paramActionResult.title);
		localBuilder.setIcon(R.drawable.alert_dialog_icon);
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
