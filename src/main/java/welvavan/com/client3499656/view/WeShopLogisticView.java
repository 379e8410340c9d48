/*
 * Lays out three parts in code: a row of parcels, a text for the time under way, and a list taking
 * the remaining height. init sets the header and an empty adapter, shows a loading dialog, then
 * loads the order's parcels on a background thread. On success it posts to the UI thread a
 * LogisticSelectListener for the first parcel and calls its onClick; otherwise it dismisses the
 * dialog and posts an error dialog. showCompanies redraws the parcel row, giving each entry a
 * listener over the same parcel list. The date format and the year, month and day fields are read
 * and set only through the static accessors.
 */
package welvavan.com.client3499656.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActionItem;
import unnamed.DismissDialogClickListener;
import unnamed.LoadingDialog;
import unnamed.LogUtil;
import unnamed.LogisticAdapter;
import unnamed.LogisticResult;
import unnamed.LogisticSelectListener;
import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.R;

/**
 * An order's parcels (type 11002; the opening item's params name the order): a row of parcels to
 * pick from, how long the picked one is under way, and its traces, newest first with a date header
 * where the date changes.
 */
public class WeShopLogisticView extends LinearLayout
{
  private final Handler uiHandler = new Handler(Looper.getMainLooper());
  private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
  private final LinearLayout companyLayout;
  private final TextView elapsedText;
  private final ListView listView;
  private BaseActivity activity;
  private Dialog loadingDialog;
  private LogisticAdapter adapter;
  private int year;
  private int month;
  private int day;

  public WeShopLogisticView(Context context)
  {
    super(context);
    setOrientation(VERTICAL);
    this.companyLayout = new LinearLayout(context);
    addView(this.companyLayout);
    this.elapsedText = new TextView(context);
    addView(this.elapsedText);
    this.listView = new ListView(context);
    // Height 0 with weight 1 makes the list fill whatever the parcel row and the elapsed text
    // leave.
    addView(this.listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
  }

  public final void init(final BaseActivity activity, final ActionItem item)
  {
    this.activity = activity;
    activity.setHeader(item.title, null);
    this.adapter = new LogisticAdapter(this, activity, new ArrayList());
    this.listView.setAdapter(this.adapter);
    // The failure path below dismisses this dialog; the success path does not.
    this.loadingDialog = LoadingDialog.show(activity);
    this.loadingDialog.show();
    // The order's parcels come first; the first one is then picked as if tapped.
    new Thread()
    {
      public void run()
      {
        String message;
        try
        {
          // Runs on this background thread, so the UI thread is not held while the parcels load.
          final LogisticResult result = LogUtil.loadLogistic(activity, item.params);
          // A successful status with no parcels is not enough: it falls through and shows the
          // status message.
          if (result.statusInfo.success && (result.data.parcels.size() > 0))
          {
            uiHandler.post(new Runnable()
            {
              public void run()
              {
                // onClick is called with the parcel row as its view, so the first parcel is
                // handled as if it had been tapped.
                new LogisticSelectListener(WeShopLogisticView.this, result.data.parcels, (ActionItem)result.data.parcels.get(0)).onClick(companyLayout);
              }
            });
            // Returning here skips the dismiss and the error dialog below.
            return;
          }
          message = result.statusInfo.message;
        }
        catch (Exception e)
        {
          message = e.getMessage();
        }
        loadingDialog.dismiss();
        // Copied into a final local so the anonymous Runnable can capture it.
        final String text = message;
        uiHandler.post(new Runnable()
        {
          public void run()
          {
            showMessage(WeShopLogisticView.this, activity, text);
          }
        });
      }
    }.start();
  }

  /** Draws the parcels to pick from into layout, the selected one marked. */
  public final void showCompanies(List items, ViewGroup layout)
  {
    // Old entries are removed first, so each call draws the row from scratch.
    layout.removeAllViews();
    for (int i = 0; i < items.size(); i++)
    {
      ActionItem option = (ActionItem)items.get(i);
      TextView view = new TextView(this.activity);
      view.setText(option.title);
      view.setSelected(option.selected);
      view.setBackgroundResource(option.selected ? R.color.logistic_selected : android.R.color.transparent);
      view.setOnClickListener(new LogisticSelectListener(this, items, option));
      // Width 0 with weight 1 shares the row equally; three parcels get a third each.
      layout.addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }
  }

  public static void showMessage(WeShopLogisticView view, BaseActivity activity, String message)
  {
    // No dialog is built while the activity is finishing.
    if (!activity.isFinishing())
      new AlertDialog.Builder(activity).setTitle(R.string.dialog_title).setMessage(message).setPositiveButton(R.string.ok, new DismissDialogClickListener(view)).show();
  }

  public static BaseActivity getActivity(WeShopLogisticView view) { return view.activity; }
  public static Handler getUiHandler(WeShopLogisticView view) { return view.uiHandler; }
  public static Dialog getLoadingDialog(WeShopLogisticView view) { return view.loadingDialog; }
  public static LogisticAdapter getAdapter(WeShopLogisticView view) { return view.adapter; }
  public static ViewGroup getCompanyLayout(WeShopLogisticView view) { return view.companyLayout; }
  public static SimpleDateFormat getDateFormat(WeShopLogisticView view) { return view.dateFormat; }
  public static TextView getElapsedText(WeShopLogisticView view) { return view.elapsedText; }
  public static int getYear(WeShopLogisticView view) { return view.year; }
  public static void setYear(WeShopLogisticView view, int year) { view.year = year; }
  public static int getMonth(WeShopLogisticView view) { return view.month; }
  public static void setMonth(WeShopLogisticView view, int month) { view.month = month; }
  public static int getDay(WeShopLogisticView view) { return view.day; }
  public static void setDay(WeShopLogisticView view, int day) { view.day = day; }
}
