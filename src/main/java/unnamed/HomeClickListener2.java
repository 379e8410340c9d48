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
    // 67108864 is FLAG_ACTIVITY_CLEAR_TOP and 536870912 is SINGLE_TOP, so an existing main screen
    // is reused.
    intent.setFlags(67108864);
    intent.addFlags(536870912);
    CListView.getActivity(this.listView).startActivity(intent);
  }
}
