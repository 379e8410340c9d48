/*
 * Follows vertical drags in dispatchTouchEvent. A drag down at the top grows a header with the
 * pull, and a drag up at the end adds to a footer pull count. On release or any other non-move
 * action, a header pull past 60 dp calls onRefresh and the header stays open until stopRefresh. A
 * footer pull past the same mark calls onLoadMore, if pull-up is on and lastPage is unset, and no
 * second call comes until stopLoadMore.
 */
package welvavan.com.client3499656.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import unnamed.RefreshLoadListener;
import welvavan.com.client3499656.R;

/**
 * A list that refreshes when pulled down at its top, and loads more when pulled up at its end
 * (unless pull-up is off or lastPage is set). Its header shows the last refresh time.
 */
public class XListView extends ListView
{
  public boolean lastPage;
  private RefreshLoadListener listener;
  private boolean pullLoadEnable;
  private boolean refreshing;
  private boolean loadingMore;
  private final TextView header;
  private final TextView footer;
  private float lastY;
  private float headerPull;
  private float footerPull;

  public XListView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    this.header = new TextView(context);
    this.header.setGravity(Gravity.CENTER);
    // The header starts zero tall; setHeaderHeight resizes it as it is pulled.
    this.header.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
    addHeaderView(this.header, null, false);
    this.footer = new TextView(context);
    this.footer.setGravity(Gravity.CENTER);
    this.footer.setText(R.string.pull_up_for_more);
    this.footer.setVisibility(GONE);
    addFooterView(this.footer, null, false);
  }

  public final void setXListViewListener(RefreshLoadListener listener)
  {
    this.listener = listener;
  }

  public final void setPullLoadEnable(boolean enable)
  {
    this.pullLoadEnable = enable;
    this.footer.setVisibility(enable ? VISIBLE : GONE);
  }

  public final void setRefreshTime(String time)
  {
    this.header.setText(time);
  }

  public final void stopRefresh()
  {
    this.refreshing = false;
    setHeaderHeight(0);
  }

  public final void stopLoadMore()
  {
    this.loadingMore = false;
  }

  private void setHeaderHeight(float height)
  {
    // Negative heights clamp to 0, so dragging up past closed leaves the header shut.
    this.headerPull = Math.max(0, height);
    this.header.getLayoutParams().height = (int)this.headerPull;
    this.header.requestLayout();
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent event)
  {
    // 60 dp in pixels: 180 px on a density-3 screen.
    float threshold = 60 * getResources().getDisplayMetrics().density;
    switch (event.getAction())
    {
    case MotionEvent.ACTION_DOWN:
      this.lastY = event.getY();
      break;
    case MotionEvent.ACTION_MOVE:
      float dy = event.getY() - this.lastY;
      this.lastY = event.getY();
      // A move counts a third less than the finger travels: a 90 px move down adds 50 px. An open
      // header takes moves in both directions, so dragging up closes it before the list scrolls.
      if ((getFirstVisiblePosition() == 0) && ((this.headerPull > 0) || (dy > 0)))
        setHeaderHeight(this.headerPull + dy / 1.8f);
      else if ((getLastVisiblePosition() == getCount() - 1) && ((this.footerPull > 0) || (dy < 0)))
        this.footerPull = Math.max(0, this.footerPull - dy / 1.8f);
      break;
    default:
      // The refreshing flag lets only one refresh start until stopRefresh clears it.
      if ((this.headerPull > threshold) && !this.refreshing && (this.listener != null))
      {
        this.refreshing = true;
        this.listener.onRefresh();
      }
      // The header stays open while refreshing and otherwise snaps shut.
      if (!this.refreshing)
        setHeaderHeight(0);
      if ((this.footerPull > threshold) && this.pullLoadEnable && !this.lastPage && !this.loadingMore && (this.listener != null))
      {
        this.loadingMore = true;
        this.listener.onLoadMore();
      }
      // The footer pull resets on every release; the footer view's own height never changes.
      this.footerPull = 0;
      break;
    }
    return super.dispatchTouchEvent(event);
  }
}
