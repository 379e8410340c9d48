package unnamed;

import android.view.View;

/**
 * Shows the tapped picture of the goods' picture list (type 6002, the picture preview).
 */
final class ItemClickListener4
  implements View.OnClickListener
{
  private ImageListAdapter2 adapter;
  private ImageItem2 item;

  ItemClickListener4(ImageListAdapter2 adapter, ImageItem2 item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public final void onClick(View view)
  {
    ActionItem picture = new ActionItem();
    // Type 6002 is the picture preview. The picture's url goes in sourceId and the row's text
    // becomes the title.
    picture.type = 6002;
    picture.title = this.item.text;
    picture.sourceId = this.item.imageUrl;
    ActionDispatcher.dispatch(this.adapter.activity, picture, null);
  }
}
