/*
 * Lists the user's receiver addresses. init shows a loading dialog, hands activity results to
 * ReceiverMgtResultHandler, takes the list from the intent when it carries data, and posts
 * AdapterSetupTask to show whatever list it has. The server is asked only when the intent carried
 * no list at all. The static accessors let the load and adapter tasks read the dialog, the list
 * view and the add button, and replace the list.
 */
package welvavan.com.client3499656.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import unnamed.ActionItem;
import unnamed.AdapterSetupTask;
import unnamed.LoadingDialog;
import unnamed.ReceiverInfoBundle;
import unnamed.ReceiverLoadTask;
import unnamed.ReceiverMgtResultHandler;
import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.R;

/**
 * The user's receiver addresses (type 210): use one for an order (result 10002), edit one, or add
 * one. The order forms open it with the list they loaded ("ReceiverInfo"); otherwise it loads it.
 */
public class WeShopReceiverAddressMgtView extends LinearLayout
{
  private BaseActivity activity;
  private LoadingDialog loadingDialog;
  /**
   * Starts as an empty bundle, so the first showReceivers has a list to show even before anything
   * is loaded.
   */
  private ReceiverInfoBundle receiverList = new ReceiverInfoBundle();
  private final ListView receiverListView;
  private final View addButton;
  private final Handler handler = new Handler(Looper.getMainLooper());

  public WeShopReceiverAddressMgtView(Context context)
  {
    super(context);
    inflate(context, R.layout.weshop_receiver_list, this);
    this.receiverListView = (ListView)findViewById(R.id.receiver_list);
    this.addButton = findViewById(R.id.receiver_add);
  }

  public final void init(BaseActivity activity, ActionItem item)
  {
    this.activity = activity;
    // Shown straight away; nothing in this class closes it, and the tasks reach it through
    // getLoadingDialog.
    this.loadingDialog = LoadingDialog.show(activity);
    activity.setActivityResultListener(new ReceiverMgtResultHandler(this));
    ReceiverInfoBundle given = (ReceiverInfoBundle)activity.getIntent().getSerializableExtra("ReceiverInfo");
    // A bundle with no data leaves the empty list in place. Because that bundle is still not null,
    // no load follows, and the list stays empty.
    if ((given != null) && given.hasData)
      this.receiverList = given;
    showReceivers(this);
    if (given == null)
      reload(this);
  }

  public static void reload(WeShopReceiverAddressMgtView view)
  {
    // Each call starts a fresh thread running a new ReceiverLoadTask.
    new Thread(new ReceiverLoadTask(view)).start();
  }

  public static void showReceivers(WeShopReceiverAddressMgtView view)
  {
    // Posting through the main-looper handler lets the loader thread call this.
    view.handler.post(new AdapterSetupTask(view));
  }

  public static BaseActivity getActivity(WeShopReceiverAddressMgtView view) { return view.activity; }

  public static LoadingDialog getLoadingDialog(WeShopReceiverAddressMgtView view)
  {
    return view.loadingDialog;
  }

  public static View getAddButton(WeShopReceiverAddressMgtView view) { return view.addButton; }

  public static ListView getReceiverListView(WeShopReceiverAddressMgtView view)
  {
    return view.receiverListView;
  }

  public static ReceiverInfoBundle getReceiverList(WeShopReceiverAddressMgtView view)
  {
    return view.receiverList;
  }

  public static void setReceiverList(WeShopReceiverAddressMgtView view, ReceiverInfoBundle list)
  {
    // The new list shows only once showReceivers runs again.
    view.receiverList = list;
  }

}
