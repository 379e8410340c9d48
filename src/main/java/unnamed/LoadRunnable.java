/*
 * Background task that loads user data for the list view's activity. Only a successful result is
 * posted to the view's handler as ApplyResultRunnable; an unsuccessful one is dropped, and
 * exceptions are only printed.
 */
package unnamed;

import welvavan.com.client3499656.view.CListView;

final class LoadRunnable
  implements Runnable
{
  final ActivityResultListener2 owner;

  LoadRunnable(ActivityResultListener2 owner)
  {
    this.owner = owner;
  }

  @Override
  public final void run()
  {
    try
    {
      GalleryData data = LogUtil.fetchUserData(CListView.getActivity(this.owner.listView));
      if (data.result.success)
        this.owner.listView.handler.post(new ApplyResultRunnable(this, data));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
