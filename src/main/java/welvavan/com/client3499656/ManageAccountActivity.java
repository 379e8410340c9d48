package welvavan.com.client3499656;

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
    this.contentContainer.addView(new ManageAccountLayout(this, this), -1, -1);
  }
}
