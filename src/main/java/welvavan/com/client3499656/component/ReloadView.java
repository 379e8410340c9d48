/*
 * A button that stays hidden until a load callback is set, then calls that callback's onLoad on
 * each click.
 */
package welvavan.com.client3499656.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import unnamed.GridLoadCallback;

/**
 * The header's reload button: shown once a view gives it something to reload.
 */
public class ReloadView extends Button
  implements View.OnClickListener
{
  private GridLoadCallback callback;

  public ReloadView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    setOnClickListener(this);
  }

  public final void setOnReload(GridLoadCallback callback)
  {
    this.callback = callback;
    // Passing null clears the callback and hides the button again.
    setVisibility(callback == null ? GONE : VISIBLE);
  }

  @Override
  public final void onClick(View view)
  {
    if (this.callback != null)
      this.callback.onLoad();
  }
}
