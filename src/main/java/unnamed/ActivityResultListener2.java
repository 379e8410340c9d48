/*
 * Reacts to an activity result by emptying the gallery adapter at once and reloading data on a new
 * thread through LoadRunnable.
 */
package unnamed;

import android.content.Intent;

import welvavan.com.client3499656.view.CListView;

public final class ActivityResultListener2
  implements ActivityResultListener
{
  final CListView listView;
  private ActionItem item;

  public ActivityResultListener2(CListView listView, ActionItem item)
  {
    this.listView = listView;
    this.item = item;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // Only request code 60234 for an item of type 261 reloads; any other result is ignored.
    if ((requestCode == 60234) && (this.item.type == 261))
    {
      CListView.getGalleryAdapter(this.listView).items.clear();
      CListView.getGalleryAdapter(this.listView).notifyDataSetChanged();
      new Thread(new LoadRunnable(this)).start();
    }
  }
}
