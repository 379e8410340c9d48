package unnamed;

import welvavan.com.client3499656.ShareActivity;

final class ShareErrorTask
    implements Runnable
{

    @Override
    public final void run()
    {
        ShareActivity.showMessage(task.clickListener.activity, task.clickListener.activity, e.getMessage());
    }

    private ShareRequestTask task;
    private Exception e;

    ShareErrorTask(ShareRequestTask sharerequesttask, Exception exception)
    {
        task = sharerequesttask;
        e = exception;
    }
}
