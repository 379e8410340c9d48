package welvavan.com.client3499656;

import android.view.ViewGroup;
import android.widget.ListView;

import unnamed.ManageAccountLayout;

/**
 * The account menu: change user name or password, switch account, personal information.
 */
public class ManageAccountActivity extends BaseActivity
{
  public ListView listView;

  @Override
  protected void buildContent()
  {
    // Fills the container BaseActivity provides, at full width and height.
    this.contentContainer.addView(new ManageAccountLayout(this, this), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
  }
}
