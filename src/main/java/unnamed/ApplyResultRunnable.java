/*
 * Posted to the UI thread by LoadRunnable with freshly loaded data: it empties both item lists,
 * stores the new result on the list view, then finishes through onFetchComplete.
 */
package unnamed;

import welvavan.com.client3499656.view.CListView;

final class ApplyResultRunnable
  implements Runnable
{
  private LoadRunnable owner;
  private GalleryData result;

  ApplyResultRunnable(LoadRunnable owner, GalleryData result)
  {
    this.owner = owner;
    this.result = result;
  }

  @Override
  public final void run()
  {
    CListView.getGalleryItems(this.owner.owner.listView).clear();
    CListView.getPostItems(this.owner.owner.listView).clear();
    CListView.setResultData(this.owner.owner.listView, this.result);
    CListView.onFetchComplete(this.owner.owner.listView);
  }
}
