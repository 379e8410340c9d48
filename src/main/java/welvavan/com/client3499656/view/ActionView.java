package welvavan.com.client3499656.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.net.URLEncoder;
import java.util.ArrayList;

import unnamed.ActionClickListener;
import unnamed.ActionDialogListener;
import unnamed.ActionEntry;
import unnamed.ActionGroup;
import unnamed.ActionItem;
import unnamed.ActionItem2;
import unnamed.ActionItemView;
import unnamed.ActionLoadRunnable;
import unnamed.ActionPair;
import unnamed.ActionResult;
import unnamed.ActionViewBuilder;
import unnamed.ApiConfig;
import unnamed.CheckableItemView;
import unnamed.EditItemView;
import unnamed.ImageClickListener2;
import unnamed.LogUtil;
import unnamed.TextLengthWatcher;
import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.R;

/**
 * A form page from the server: its entries as rows (text, text fields, check boxes), and its
 * actions as buttons that send the entries; the server's answer shows as a toast, or as a choice
 * of what to do next.
 */
public class ActionView extends LinearLayout
{
  /** What the page loads: the server, the page's path, its parameters and extra ones. */
  public static final class Request
  {
    public String host = "";
    public String path = "";
    public String params = "";
    public String extra = "";
  }

  public final Handler handler = new Handler(Looper.getMainLooper());
  private BaseActivity activity;
  private final Request request = new Request();
  private ActionGroup content;
  private ProgressDialog progressDialog;
  private final Runnable loader = new ActionLoadRunnable(this);
  private final LinearLayout container;
  private Boolean loaded = Boolean.FALSE;
  /** The rows built for the entries (ActionItem2). */
  private final ArrayList rows = new ArrayList();
  /** An action's answer that came while the page was not yet loaded, shown once it is. */
  private Boolean pendingRefresh = Boolean.FALSE;
  private Context pendingContext;
  private ActionResult pendingResult;
  private ActionItem pendingAction;

  public ActionView(Context context)
  {
    super(context);
    ScrollView scroll = new ScrollView(context);
    this.container = new LinearLayout(context);
    this.container.setOrientation(VERTICAL);
    scroll.addView(this.container);
    addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
  }

  /** Loads the page the item names: its url is the page's path, its params the page's. */
  public final void init(BaseActivity activity, ActionItem item)
  {
    this.activity = activity;
    this.request.host = ApiConfig.getBaseUrl(activity, "");
    this.request.path = item.url;
    this.request.params = item.params;
    this.progressDialog = new ProgressDialog(activity);
    // The progress dialog is shown before the loader thread starts.
    this.progressDialog.show();
    new Thread(this.loader).start();
  }

  /** Offers the result's actions, then retry (unless hideRetry), then close. */
  public final void showResult(ActionResult result)
  {
    int count = result.items.size();
    // One label per action, then retry and close. For example, 3 actions with retry give 5 labels:
    // the actions at 0–2, retry at 3 and close at 4. With hideRetry they give 4 labels, with close
    // at 3.
    CharSequence[] labels = new CharSequence[count + (result.hideRetry.booleanValue() ? 1 : 2)];
    for (int i = 0; i < count; i++)
      labels[i] = ((ActionItem)result.items.get(i)).title;
    if (!result.hideRetry.booleanValue())
      labels[count] = getContext().getString(R.string.retry);
    // Close is always the last label, whether or not retry is shown.
    labels[labels.length - 1] = getContext().getString(R.string.close);
    new AlertDialog.Builder(this.activity).setIcon(R.drawable.alert_dialog_icon).setTitle(getContext().getString(R.string.dialog_title) + ":" + result.title)
      .setItems(labels, new ActionDialogListener(this, result, labels)).show();
  }

  /**
   * Shows the answer to action: a success that offers nothing more is told in a toast and the
   * page loads again; anything else is offered by showResult.
   */
  public final void refresh(Context context, ActionResult result, ActionItem action)
  {
    // A failure, or any answer that offers further actions, goes to the dialog. Only a plain
    // success gives a toast and a reload.
    if (!result.success || (result.items.size() > 0))
    {
      showResult(result);
      return;
    }
    // An empty message falls back to the action's title.
    Toast.makeText(context, (result.message.length() > 0) ? result.message : action.title, Toast.LENGTH_SHORT).show();
    // The dialog shows again because the page loads anew.
    this.progressDialog.show();
    new Thread(this.loader).start();
  }

  /** Builds the loaded content in place of the old one. */
  public static void showContent(final ActionView view)
  {
    // Both runnables go to the same main-thread handler, so the old rows are always removed before
    // the builder adds the new ones.
    view.handler.post(new Runnable()
    {
      public void run()
      {
        view.container.removeAllViews();
        // The rows are cleared along with their views, so valueOf never matches a row from the old
        // content.
        view.rows.clear();
      }
    });
    view.handler.post(new ActionViewBuilder(view));
  }

  /** Adds the row of entry, the index-th of the page: a text field, a check box or a text row. */
  public static void addEntryView(ActionView view, LinearLayout container, ActionEntry entry, int index)
  {
    View row;
    // Type 1 is a text field, type 2 a check box, and any other type a plain text row.
    if (entry.type == 1)
    {
      EditItemView edit = new EditItemView(view, view.getContext());
      edit.input.setHint(entry.title);
      // The watcher is added before setText, so it also sees the starting value.
      edit.input.addTextChangedListener(new TextLengthWatcher(view, edit));
      edit.input.setText(entry.value);
      showImage(view, edit.icon, entry);
      showActions(view, edit.button, entry);
      row = edit;
    }
    else if (entry.type == 2)
    {
      CheckableItemView check = new CheckableItemView(view, view.getContext());
      check.checkBox.setText(entry.title);
      // Checked only when the value is exactly "1", the same text valueOf sends back for a checked
      // box.
      check.checkBox.setChecked("1".equals(entry.value));
      row = check;
    }
    else
    {
      row = textRow(view, entry);
    }
    container.addView(row);
    view.rows.add(new ActionItem2(entry, row, index));
  }

  /** The first text field takes the focus. */
  public static void afterEntriesAdded(ActionView view)
  {
    for (int i = 0; i < view.rows.size(); i++)
      if (((ActionItem2)view.rows.get(i)).view instanceof EditItemView)
      {
        ((EditItemView)((ActionItem2)view.rows.get(i)).view).input.requestFocus();
        return;
      }
  }

  /** Content of a mode other than 0: its entries as text rows, without buttons. */
  public static void buildContent(ActionView view, LinearLayout container, ActionGroup content)
  {
    for (int i = 0; i < content.entries.size(); i++)
    {
      ActionEntry entry = (ActionEntry)content.entries.get(i);
      View row = textRow(view, entry);
      container.addView(row);
      view.rows.add(new ActionItem2(entry, row, i));
    }
  }

  /** Sends item's action with the values of entries, and shows the answer. */
  public static void performAction(final ActionView view, final Context context, final ActionItem item, ArrayList entries)
  {
    StringBuilder values = new StringBuilder();
    for (int i = 0; i < entries.size(); i++)
    {
      ActionPair pair = view.valueOf((ActionEntry)entries.get(i));
      // Entries with an empty name are not sent.
      if (pair.key.length() > 0)
        values.append('&').append(URLEncoder.encode(pair.key)).append('=').append(URLEncoder.encode(pair.value));
    }
    final String extra = values.toString();
    view.progressDialog.show();
    new Thread()
    {
      public void run()
      {
        try
        {
          // Runs off the main thread. The answer is handed back through the handler.
          final ActionResult result = LogUtil.load(context, view.request.host, item.url, item.params, extra, view.request, true).result;
          view.handler.post(new Runnable()
          {
            public void run()
            {
              view.answer(context, result, item);
            }
          });
        }
        catch (final Exception e)
        {
          view.handler.post(new Runnable()
          {
            public void run()
            {
              // String.valueOf shows a null message as the text "null" instead of throwing.
              LogUtil.showAlert(context, context.getString(R.string.dialog_title), String.valueOf(e.getMessage()), R.drawable.alert_dialog_icon);
            }
          });
        }
        finally
        {
          // Dismissed on success and on failure.
          view.progressDialog.dismiss();
        }
      }
    }.start();
  }

  private void answer(Context context, ActionResult result, ActionItem action)
  {
    // An answer that comes before the page has loaded is kept for later. Only the latest one is
    // kept, and it replaces any earlier one.
    if (this.loaded.booleanValue())
    {
      refresh(context, result, action);
      return;
    }
    this.pendingRefresh = Boolean.TRUE;
    this.pendingContext = context;
    this.pendingResult = result;
    this.pendingAction = action;
  }

  /** The entry's value as its row shows it now. */
  private ActionPair valueOf(ActionEntry entry)
  {
    // Falls back to the entry's own value when none of its rows is a text field or a check box.
    String value = entry.value;
    for (int i = 0; i < this.rows.size(); i++)
    {
      ActionItem2 row = (ActionItem2)this.rows.get(i);
      // Matched by identity, so only rows built from this same entry object count.
      if (row.entry != entry)
        continue;
      if (row.view instanceof EditItemView)
        value = ((EditItemView)row.view).input.getText().toString();
      else if (row.view instanceof CheckableItemView)
        value = ((CheckableItemView)row.view).checkBox.isChecked() ? "1" : "0";
    }
    return new ActionPair(this, entry.name, value);
  }

  private static View textRow(ActionView view, ActionEntry entry)
  {
    ActionItemView row = new ActionItemView(view, view.getContext());
    TextView title = new TextView(view.getContext());
    title.setText(entry.title);
    row.left.addView(title);
    TextView value = new TextView(view.getContext());
    value.setText(entry.value);
    row.right.addView(value);
    showImage(view, row.avatar, entry);
    showActions(view, row.actionButton, entry);
    return row;
  }

  /** The entry's picture, which opens big when the entry names its source. */
  private static void showImage(ActionView view, ImageView image, ActionEntry entry)
  {
    // An entry with no image url has its picture hidden.
    if (entry.imageUrl.length() == 0)
    {
      image.setVisibility(GONE);
      return;
    }
    view.activity.imageLoader.displayImage(view.activity, entry.imageUrl, image, view.activity.defaultImage, 0, 0, null, 0);
    // The picture is clickable only when the entry names a source.
    if (entry.sourceId.length() > 0)
      image.setOnClickListener(new ImageClickListener2(view, entry));
  }

  /** The entry's button runs the first of its actions. */
  private static void showActions(ActionView view, Button button, ActionEntry entry)
  {
    // A null group and an empty group both hide the button.
    if ((entry.actions == null) || (entry.actions.items.size() == 0))
    {
      button.setVisibility(GONE);
      return;
    }
    button.setText(((ActionItem)entry.actions.items.get(0)).title);
    button.setOnClickListener(new ActionClickListener(view, entry.actions));
  }

  public static BaseActivity getActivity(ActionView view)
  {
    return view.activity;
  }

  public static ActionGroup getContent(ActionView view)
  {
    return view.content;
  }

  public static void setContent(ActionView view, ActionGroup content)
  {
    view.content = content;
  }

  public static Request getRequest(ActionView view)
  {
    return view.request;
  }

  public static ProgressDialog getProgressDialog(ActionView view)
  {
    return view.progressDialog;
  }

  public static Runnable getLoader(ActionView view)
  {
    return view.loader;
  }

  public static LinearLayout getContainer(ActionView view)
  {
    return view.container;
  }

  public static void setLoaded(ActionView view, Boolean loaded)
  {
    view.loaded = loaded;
  }

  public static boolean hasPendingRefresh(ActionView view)
  {
    return view.pendingRefresh.booleanValue();
  }

  public static void setPendingRefresh(ActionView view, Boolean pending)
  {
    view.pendingRefresh = pending;
  }

  public static Context getPendingContext(ActionView view)
  {
    return view.pendingContext;
  }

  public static ActionResult getPendingResult(ActionView view)
  {
    return view.pendingResult;
  }

  public static ActionItem getPendingAction(ActionView view)
  {
    return view.pendingAction;
  }
}
