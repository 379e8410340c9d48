package unnamed;

import android.view.View;

/**
 * Starts an image download task for the adapter's activity and image address on each click.
 */
final class ShareClickListener2
  implements View.OnClickListener
{
  private MenuAdapter adapter;

  ShareClickListener2(MenuAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View view)
  {
    new ImageDownloadTask(this.adapter.activity, this.adapter.imageUrl).execute();
  }
}
