package welvavan.com.client3499656;

import android.view.ViewGroup;

import unnamed.RegView;

/**
 * Registers a new account; answers RESULT_OK once registered and logged in.
 */
public class RegActivity extends BaseActivity
{
  @Override
  protected void buildContent()
  {
    // RegView fills the content area at full width and height.
    this.contentContainer.addView(new RegView(this, this), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
  }
}
