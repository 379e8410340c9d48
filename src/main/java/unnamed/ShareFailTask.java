/*
 * Shows the server's failure message on the UI thread. The message comes from the share result
 * that ShareRequestTask stored on the activity before posting this task.
 */
package unnamed;

import welvavan.com.client3499656.ShareActivity;

final class ShareFailTask
    implements Runnable
{

    @Override
    public final void run()
    {
        ShareActivity.showMessage(task.clickListener.activity, task.clickListener.activity, ShareActivity.getShareResult(task.clickListener.activity).result.message);
    }

    private ShareRequestTask task;

    ShareFailTask(ShareRequestTask task)
    {
        this.task = task;
    }
}
