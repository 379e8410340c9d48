package unnamed;

import android.content.Intent;
import android.view.View;

import welvavan.com.client3499656.main;

/**
 * Closes the menu and returns to the main activity.
 */
final class HomeClickListener
  implements View.OnClickListener
{
  private MenuAdapter adapter;

  HomeClickListener(MenuAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View view)
  {
    this.adapter.bar.toggle();
    Intent intent = new Intent(this.adapter.activity, main.class);
    // The existing main instance is reused and the activities above it are cleared.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    this.adapter.activity.startActivity(intent);
  }
}
