/*
 * Timer task that, on each run, posts a message with what set to 1 to the layout's rollerHandler,
 * leaving the view work to that handler's thread rather than the timer thread.
 */
package unnamed;

import android.os.Message;

import welvavan.com.client3499656.component.ModulePageLayout;

import java.util.TimerTask;

public final class ModulePageAutoSlideTask extends TimerTask
{

    public ModulePageAutoSlideTask(ModulePageLayout layout)
    {
        this.layout = layout;
    }

    @Override
    public final void run()
    {
        Message message = new Message();
        message.what = 1;
        layout.rollerHandler.sendMessage(message);
    }

    private ModulePageLayout layout;
}
