/*
 * Keeps one GalleryLayout's focus flag in ModulePageLayout's shared focus-state list in step with
 * its selection, writing at the gallery's own slot index.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

import welvavan.com.client3499656.component.ModulePageLayout;

final class GalleryItemSelectedListener implements OnItemSelectedListener {
	private GalleryLayout gallery;

	GalleryItemSelectedListener(GalleryLayout gallery, ModulePageLayout layout) {
		this.gallery = gallery;
	}

	@Override
	public final void onItemSelected(AdapterView parent, View view,
			int position, long id) {
		// The flag is true only while the first item, position 0, is selected; any other position
		// sets it false.
		if (position == 0) {
			ModulePageLayout.getFocusStates(gallery.layout).set(this.gallery.index, Boolean.valueOf(true));
		} else {
			ModulePageLayout.getFocusStates(gallery.layout).set(this.gallery.index, Boolean.valueOf(false));
		}
	}

	@Override
	public final void onNothingSelected(AdapterView parent) {
	}
}
