/*
 * Per-row view holder for ImagePageAdapter, stored as the row's tag so that recycled rows skip the
 * view lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ImagePageHolder {
    ImageView image;
    TextView title;
	
	private ImagePageHolder(ImagePageAdapter adapter) {
	}

	ImagePageHolder(ImagePageAdapter adapter, byte marker) {
		this(adapter);
	}
}
