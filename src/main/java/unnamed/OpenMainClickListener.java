/*
 * Click handler for the home menu row. It brings the main activity to the front using the
 * adapter's context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import welvavan.com.client3499656.main;

final class OpenMainClickListener
  implements View.OnClickListener
{
  private ImageListAdapter adapter;

  OpenMainClickListener(ImageListAdapter adapter)
  {
    this.adapter = adapter;
  }

  public final void onClick(View view)
  {
	Intent intent = new Intent(this.adapter.context, main.class);
    // setFlags replaces any flags on the intent and addFlags then adds to them. CLEAR_TOP removes
    // activities above an existing main instance, and SINGLE_TOP together with it reuses that
    // instance instead of creating a new one.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);    
    this.adapter.context.startActivity(intent);
  }
}
