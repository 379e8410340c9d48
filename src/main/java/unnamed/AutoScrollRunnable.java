/*
 * Steps a gallery back and forth every 3 seconds until the running thread is interrupted. The
 * direction is kept in the holder's scrollingBack flag, and the gallery's pressed slot lives in
 * ModulePageLayout's shared list.
 */
package unnamed;

import welvavan.com.client3499656.component.ModulePageLayout;

import java.util.ArrayList;

//轮滚在此处定时翻动
public final class AutoScrollRunnable implements Runnable {
	private GalleryLayout2 holder;
	private ModulePageLayout layout;
	private ArrayList items;

	public AutoScrollRunnable(ModulePageLayout layout, GalleryLayout2 holder, ArrayList items) {
		this.layout = layout;
		this.holder = holder;
		this.items = items;
	}

	@Override
	public final void run() {
		while (true) {
			try {
				// An interrupt (the page is closed or built anew) ends the loop.
				Thread.sleep(3000);
			} catch (InterruptedException e) {
				return;
			}
			ModulePageLayout.getPressedStates(layout).set(holder.index, Boolean.valueOf(false));
			
			int position = holder.gallery.getSelectedItemPosition();
			if (holder.scrollingBack) {
				holder.gallery.scrollToPrevious();
				// The turn is decided on the position read before the step. With 3 items moving
				// forward, position 2 still requests a next step, and the following tick goes
				// back.
				if (position <= 0) {
					holder.scrollingBack = !holder.scrollingBack;
				}
			} else {
				holder.gallery.scrollToNext();
				if (position >= items.size() - 1) {
					holder.scrollingBack = !holder.scrollingBack;
				}
			}
		}
	}
}
