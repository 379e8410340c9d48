/*
 * Per-row view holder for ThumbnailListAdapter, stored as the row's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ThumbnailHolder {
ImageView icon;
TextView title;
TextView subtitle;

ThumbnailHolder(ThumbnailListAdapter adapter) {
}
}
