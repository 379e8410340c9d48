/*
 * Builds the popup on the thread that runs the root view's posted tasks. It sets a root container
 * as the activity's content and adds a full-screen, centred, vertical layout in the configured
 * background colour. For file types 0 and 1 it adds an image view, and an asynchronous loader
 * fills that view from the configured image URL. For any other type it skips the popup by counting
 * down the shared show latch, which releases the background AdvertisementTask waiting on it.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import welvavan.com.client3499656.PhoneGap;

final class AdvertisementShowTask implements Runnable {
  final AdvertisementTask task;

  AdvertisementShowTask(AdvertisementTask task) {
    this.task = task;
  }

  @Override
  public final void run() {
    this.task.phoneGap.setContentView(PhoneGap.getRootContainer(this.task.phoneGap));

    this.task.phoneGap.container = new LinearLayout(this.task.phoneGap);
    this.task.phoneGap.container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    this.task.phoneGap.container.setGravity(Gravity.CENTER);
    this.task.phoneGap.container.setOrientation(LinearLayout.VERTICAL);
    this.task.phoneGap.container.setBackgroundColor(this.task.phoneGap.adConfig.backgroundColor);

    // The container closes the popup on touch only when the configuration enables it.
    if(this.task.phoneGap.adConfig.closeOnTouch) {
      this.task.phoneGap.container.setOnTouchListener(new AdvertisementTouchListener(this));
    }

    switch(this.task.phoneGap.adConfig.fileType) {
      case 0:
      case 1:
        this.task.phoneGap.imageView = new ImageView(this.task.phoneGap);
        this.task.phoneGap.imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        this.task.phoneGap.container.addView(this.task.phoneGap.imageView);

        PhoneGap.getRootContainer(this.task.phoneGap).addView(this.task.phoneGap.container);

        new IconLoadTask2(this.task.phoneGap, this.task.phoneGap, this.task.phoneGap.imageView, this.task.phoneGap.adConfig.link).execute(new String[] {
              this.task.phoneGap.adConfig.imageUrl
            });
        break;
      default:
        PhoneGap.getShowLatch().countDown();
    }
  }
}
