/*
 * Holds the overlay, icon, retry icon and label views for one evaluation picture slot.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class PicViewHolder {
  public View overlay;
  public ImageView icon;
  public ImageView retryIcon;
  public TextView label;

  PicViewHolder(EvaluationPicAdapter adapter) {
  }
}
