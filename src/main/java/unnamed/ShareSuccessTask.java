package unnamed;

import welvavan.com.client3499656.ShareActivity;

final class ShareSuccessTask
    implements Runnable
{

    @Override
    public final void run()
    {
        ShareActivity.showMessage(task.clickListener.activity, task.clickListener.activity, ShareActivity.getShareResult(task.clickListener.activity).result.message);
    }

    private ShareRequestTask task;

    ShareSuccessTask(ShareRequestTask task)
    {
        this.task = task;
    }
}
