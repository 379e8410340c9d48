package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.WeShopPersonalCenterView;

/**
 * A tab of a user's home page: shows the tab's list and slides the tab marker under it, 10
 * pixels a step.
 */
public final class PersonalTabClickListener
  implements View.OnClickListener
{
  private final WeShopPersonalCenterView view;
  private final int tab;

  public PersonalTabClickListener(WeShopPersonalCenterView view, int tab)
  {
    this.view = view;
    this.tab = tab;
  }

  public final void onClick(View clicked)
  {
    WeShopPersonalCenterView.showTab(this.view, this.tab);
    // The target is tab times half the screen width, less the marker's offset. For example, tab 1
    // on a 1080-pixel screen with the marker at 0 gives 540.
    int distance = this.tab * WeShopPersonalCenterView.getScreenWidth(this.view) / 2 - WeShopPersonalCenterView.getIndicatorOffset(this.view);
    // The task gets the distance's size and a step of 10 whose sign gives the direction, so a
    // negative distance moves the marker left.
    new ProgressAnimTask(this.view).execute(new Integer[] {Integer.valueOf(Math.abs(distance)), Integer.valueOf(distance < 0 ? -10 : 10)});
  }
}
