package welvavan.com.client3499656;

/**
 * The user's personal information: the user centre (type 12000) of the logged-in user.
 */
public class UserInfoActivity extends BaseActivity
{
  @Override
  protected void buildContent()
  {
    setHeader(getString(R.string.manageaccount_personalinfo), null);
    // Set before super.buildContent runs, so the content is built with type 12000.
    this.action.type = 12000;
    super.buildContent();
  }
}
