/*
 * Click handler that returns from the list view's activity to the main activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import welvavan.com.client3499656.main;
import welvavan.com.client3499656.view.CListView;

public final class HomeClickListener2
  implements View.OnClickListener
{
  private CListView listView;

  public HomeClickListener2(CListView listView)
  {
    this.listView = listView;
  }

  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent(CListView.getActivity(this.listView), main.class);
    // An existing main screen is reused.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    // Together with CLEAR_TOP, this closes every activity above main and passes the intent to that
    // instance instead of creating a new one.
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    CListView.getActivity(this.listView).startActivity(intent);
  }
}
