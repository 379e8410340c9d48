package unnamed;

import welvavan.com.client3499656.view.WeShopDetailPageView;

// Moves the image gallery every three seconds and turns back at either end.
public final class AutoSlideTask implements Runnable {
  private WeShopDetailPageView view;

  public AutoSlideTask(WeShopDetailPageView view) {
    this.view = view;
  }

  public final void run() {
    while (true) {
      try {
        Thread.sleep(3000);
      } catch (InterruptedException e) {
        // The page interrupts the thread when it goes away, which ends the sliding.
        return;
      }
      // The position is read before moving, so the turn happens one step after reaching an end.
      int currentItem = WeShopDetailPageView.getGallery(this.view).getSelectedItemPosition();
      // Clears the touch flag on every tick, so a touch only pauses sliding until the next tick.
      WeShopDetailPageView.setTouching(this.view, false);
      if (WeShopDetailPageView.isSlidingBack(this.view)) {
        WeShopDetailPageView.getGallery(this.view).showPrevious();
        // Turning at position 0 or below makes the gallery walk back to the first image, then
        // forward again.
        if (currentItem <= 0) {
          WeShopDetailPageView.setSlidingBack(this.view, !WeShopDetailPageView.isSlidingBack(this.view));
        }
      } else {
        WeShopDetailPageView.getGallery(this.view).showNext();
        // The last index is the image count minus one; with 3 images the direction flips once
        // position 2 is reached.
        if (currentItem >= WeShopDetailPageView.getDetail(this.view).item.imageUrls.size() - 1) {
          WeShopDetailPageView.setSlidingBack(this.view, !WeShopDetailPageView.isSlidingBack(this.view));
        }
      }
    }
  }
}
