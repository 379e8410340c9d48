/*
 * Loads page 1 (20 rows) of the paged item list that the item's id names. On the main thread it
 * then adds an MListView that fills the activity's content container and initialises it with that
 * page. A failed load or an unsuccessful status shows the error message in a dialog instead.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;

import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.view.MListView;

/**
 * Loads the first page of a paged item list, then shows it in an MListView; a failure tells
 * that the screen can't be shown.
 */
public final class MListHost
  implements Runnable
{
  private final BaseActivity activity;
  private final ActionItem item;

  public MListHost(BaseActivity activity, ActionItem item)
  {
    this.activity = activity;
    this.item = item;
  }

  @Override
  public final void run()
  {
    Handler handler = new Handler(Looper.getMainLooper());
    try
    {
      final PagedItemListInfo info = LogUtil.loadList(this.activity, this.item.id, 1, 20);
      // An unsuccessful status becomes an exception, so it takes the same dialog path as a network
      // or parse failure.
      if (!info.statusInfo.success)
        throw new Exception(info.statusInfo.message);
      handler.post(new Runnable()
      {
        public void run()
        {
          MListView view = new MListView(MListHost.this.activity);
          MListHost.this.activity.contentContainer.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
          view.init(MListHost.this.activity, MListHost.this.item, info);
        }
      });
    }
    catch (final Exception e)
    {
      handler.post(new Runnable()
      {
        public void run()
        {
          new DialogHost(MListHost.this.activity).show(e.getMessage());
        }
      });
    }
  }
}
