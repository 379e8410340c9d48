/*
 * Loads an ActionView's content on a worker thread through LogUtil.load, using the view's request
 * fields. It then shows the content, or posts the failed result or the thrown exception to the
 * view's handler. The progress dialog is dismissed on every path.
 */
package unnamed;

import welvavan.com.client3499656.view.ActionView;

public final class ActionLoadRunnable
  implements Runnable
{
  final ActionView view;

  public ActionLoadRunnable(ActionView view)
  {
    this.view = view;
  }

  @Override
  public final void run()
  {
    try
    {
      ActionView.setContent(this.view,
          LogUtil.load(ActionView.getActivity(this.view), ActionView.getRequest(this.view).host, ActionView.getRequest(this.view).path, ActionView.getRequest(this.view).params,
          ActionView.getRequest(this.view).extra, ActionView.getRequest(this.view), false));
      ActionView.getProgressDialog(this.view).dismiss();
      // A failed result is not shown here but posted to the handler, where the runnable also sets
      // loaded.
      if (!ActionView.getContent(this.view).result.success)
      {
        ActionResult result = ActionView.getContent(this.view).result;
        this.view.handler.post(new ActionResultRunnable(this, result));
      }
      else
      {
        // On success the content is shown and loaded is set from this thread.
        ActionView.showContent(this.view);
        ActionView.setLoaded(this.view, Boolean.valueOf(true));
      }
    }
    catch (Exception e)
    {
      ActionView.getProgressDialog(this.view).dismiss();
      this.view.handler.post(new ErrorDialogRunnable2(this, e));
    }
  }
}
