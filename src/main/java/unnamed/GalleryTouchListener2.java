/*
 * Touch listener for GalleryLayout2 that records in the owner's pressed list whether this gallery
 * is being touched, writing at the gallery's own slot.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import welvavan.com.client3499656.component.ModulePageLayout;

final class GalleryTouchListener2 implements View.OnTouchListener
{
  private GalleryLayout2 layout;

  /**
   * The owner argument is not kept; the owning layout is read through the gallery's owner field
   * instead.
   */
  GalleryTouchListener2(GalleryLayout2 galleryLayout, ModulePageLayout owner)
  {
    this.layout = galleryLayout;
  }

  public final boolean onTouch(View view, MotionEvent event)
  {
    // Down and move set the flag; up clears it. Other actions leave it as it is.
    if ((event.getAction() == MotionEvent.ACTION_DOWN) || (event.getAction() == MotionEvent.ACTION_MOVE)) {
      ModulePageLayout.getPressedStates(this.layout.owner).set(this.layout.index, Boolean.valueOf(true));

    }
    else if (event.getAction() == MotionEvent.ACTION_UP) {
      ModulePageLayout.getPressedStates(this.layout.owner).set(this.layout.index, Boolean.valueOf(false));
    }

    // Returning false leaves the event to the gallery, so its scrolling still works.
    return false;
  }
}
