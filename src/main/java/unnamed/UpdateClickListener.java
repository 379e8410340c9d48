/*
 * Starts UpdateCheckTask on a new thread when the update row is clicked, keeping the network check
 * off the UI thread.
 */
package unnamed;

import android.view.View;

final class UpdateClickListener
    implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        Runnable runnable = new UpdateCheckTask(this);
        (new Thread(runnable)).start();
    }

    final OptionAdapter adapter;

    UpdateClickListener(OptionAdapter adapter)
    {
        this.adapter = adapter;
    }
}
