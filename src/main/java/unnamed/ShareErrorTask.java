/*
 * Posted to the share activity's handler when ShareRequestTask throws; it shows the exception's
 * message through ShareActivity.showMessage on the UI thread.
 */
package unnamed;

import welvavan.com.client3499656.ShareActivity;

final class ShareErrorTask
    implements Runnable
{

    @Override
    public final void run()
    {
        ShareActivity.showMessage(task.clickListener.activity, task.clickListener.activity, error.getMessage());
    }

    private ShareRequestTask task;
    private Exception error;

    ShareErrorTask(ShareRequestTask task, Exception error)
    {
        this.task = task;
        this.error = error;
    }
}
