/*
 * Handles taps on the icon shown by IconLoadTask2. If the task holds any action items, it
 * dispatches the first one, cancels PhoneGap's pending hide callback, hides the container and
 * counts down the close latch; with no items the tap is ignored.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.PhoneGap;

final class IconClickListener2 implements View.OnClickListener
{

    private IconLoadTask2 task;

    @Override
    public final void onClick(View view)
    {
        if(task.items.size() > 0)
        {
            ActionDispatcher.dispatch(task.phoneGap, (ActionItem)task.items.get(0), null);
            task.phoneGap.handler.removeCallbacks(PhoneGap.getHideTask(task.phoneGap));
            task.phoneGap.container.setVisibility(View.GONE);
            PhoneGap.getCloseLatch().countDown();
        }
    }

    IconClickListener2(IconLoadTask2 task)
    {
        this.task = task;
    }
}
