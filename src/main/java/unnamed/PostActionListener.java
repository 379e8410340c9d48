package unnamed;

import android.view.View;

/**
 * A post's reply or page-action button: opens the action the post's page gives it.
 */
final class PostActionListener
  implements View.OnClickListener
{
  private final DetailBinder owner;
  private final ActionItem action;

  /**
   * owner supplies the activity the action is dispatched from, read at click time.
   */
  PostActionListener(DetailBinder owner, ActionItem action)
  {
    this.owner = owner;
    this.action = action;
  }

  public final void onClick(View v)
  {
    ActionDispatcher.dispatch(this.owner.activity, this.action, null);
  }
}
