package welvavan.com.client3499656;

/**
 * The host of the user's personal information; its view belongs to the user centre.
 */
public class UserInfoActivity extends BaseActivity
{
  @Override
  protected void buildContent()
  {
    setHeader(getString(R.string.manageaccount_personalinfo), null);
  }
}
