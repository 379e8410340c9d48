/*
 * Marks one GalleryLayout as pressed in ModulePageLayout's shared pressed-state list while a
 * finger is down or moving, and clears the mark when the finger lifts.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import welvavan.com.client3499656.component.ModulePageLayout;

final class GalleryTouchListener implements OnTouchListener {
	private GalleryLayout gallery;

	GalleryTouchListener(GalleryLayout gallery, ModulePageLayout layout) {
		this.gallery = gallery;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
			ModulePageLayout.getPressedStates(gallery.layout).set(this.gallery.index, Boolean.valueOf(true));
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			ModulePageLayout.getPressedStates(gallery.layout).set(this.gallery.index, Boolean.valueOf(false));
		}
		// Returning false leaves the event for the gallery's own scrolling and selection handling.
		return false;
	}
}
