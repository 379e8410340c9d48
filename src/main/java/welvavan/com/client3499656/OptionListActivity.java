package welvavan.com.client3499656;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.OptionAdapter;
import unnamed.OptionItem;
import unnamed.OptionListLayout;

/**
 * The options list: scan, local settings, update check, feedback, account information, purchase
 * and log out. Opened from the user centre it leaves out the local settings; with HideAccount the
 * account information offers no account management.
 */
public class OptionListActivity extends BaseActivity
{
  /**
   * The order matters: option id n shows TITLES[n - 1], with ids running from 1 to 7.
   */
  private static final int[] TITLES = {R.string.option_scan, R.string.option_local_settings, R.string.option_update,
    R.string.option_feedback, R.string.option_account, R.string.option_purchase, R.string.option_logout};
  public boolean hideAccount;
  public boolean fromUserInfo;
  public Handler handler = new Handler(Looper.getMainLooper());
  public ListView listView;
  private ProgressDialog progressDialog;

  @Override
  protected void buildContent()
  {
    // Both flags are false when the extra is absent.
    this.fromUserInfo = getIntent().getBooleanExtra("isFromUserInfo", false);
    this.hideAccount = getIntent().getBooleanExtra("HideAccount", false);
    setHeader(getString(R.string.menu_options), null);
    this.contentContainer.addView(new OptionListLayout(this, this), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
  }

  public static ProgressDialog getProgressDialog(OptionListActivity activity)
  {
    // Built once and reused afterwards. It cannot be cancelled, so it stays up until code
    // dismisses it.
    if (activity.progressDialog == null)
    {
      activity.progressDialog = new ProgressDialog(activity);
      activity.progressDialog.setMessage(activity.getString(R.string.please_wait));
      activity.progressDialog.setCancelable(false);
    }
    return activity.progressDialog;
  }

  /** Rows by id: 1 scan, 2 local settings, 3 update, 4 feedback, 5 account, 6 purchase, 7 log out. */
  public static void loadOptions(OptionListActivity activity)
  {
    ArrayList items = new ArrayList();
    // From the user centre, id 2 is skipped and the rest keep their ids (1, 3, 4, 5, 6, 7). A
    // row's id therefore always names the same option.
    for (int id = 1; id <= TITLES.length; id++)
      if (!activity.fromUserInfo || (id != 2))
        items.add(new OptionItem(activity, activity.getString(TITLES[id - 1]), id));
    // listView must already be set when this runs.
    activity.listView.setAdapter(new OptionAdapter(activity, activity, items));
  }
}
