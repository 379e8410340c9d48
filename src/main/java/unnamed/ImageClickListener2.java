/*
 * Opens ImageViewDialogActivity when an entry's image is clicked, passing the entry's sourceId
 * under the extra key "SourceID".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import welvavan.com.client3499656.ImageViewDialogActivity;
import welvavan.com.client3499656.view.ActionView;

public final class ImageClickListener2
  implements View.OnClickListener
{
  private ActionView view;
  private ActionEntry item;

  public ImageClickListener2(ActionView view, ActionEntry item)
  {
    this.view = view;
    this.item = item;
  }

  @Override
  public final void onClick(View clicked)
  {
    Intent intent = new Intent(ActionView.getActivity(this.view), ImageViewDialogActivity.class);
    intent.putExtra("SourceID", this.item.sourceId);
    ActionView.getActivity(this.view).startActivity(intent);
  }
}
