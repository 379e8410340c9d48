/*
 * Moves the personal center view by a total distance in fixed steps, one every 10 ms. The
 * background loop counts the steps and publishes each step's index, and onProgressUpdate, on the
 * UI thread, turns that index into a move. The params are the total distance and the signed step
 * size: the sign picks the direction, and the last step is cut short so the moves add up to the
 * total.
 */
package unnamed;

import android.os.AsyncTask;

import welvavan.com.client3499656.view.WeShopPersonalCenterView;

public final class ProgressAnimTask extends AsyncTask
{

    private WeShopPersonalCenterView view;

    ProgressAnimTask(WeShopPersonalCenterView view)
    {
        this.view = view;
    }

    /**
     * With a total of 25 and a step of 10, 25 / 10 = 2 with remainder 5, so there are 3 steps,
     * moving 10, 10 and 5.
     */
    private Void animateProgress(Integer progress[])
    {
        // number of steps: total distance divided by step size, rounded up
        int steps = progress[0].intValue() / Math.abs(progress[1].intValue());
        if(progress[0].intValue() % Math.abs(progress[1].intValue()) != 0)
            steps++;
        for(int j = 0; j < steps; j++)
        {
            // The index j + 1 runs from 1 to steps; the distance and step are passed along
            // unchanged.
            publishProgress(new Integer[] {
                progress[0], progress[1], Integer.valueOf(j + 1)
            });
            try
            {
                Thread.sleep(10L);
            }
            catch(InterruptedException e)
            {
                e.printStackTrace();
            }
        }

        return null;
    }

    protected final Object doInBackground(Object params[])
    {
        return animateProgress((Integer[])params);
    }

    protected final void onProgressUpdate(Object params[])
    {
        Integer progress[] = (Integer[])params;
        // Distance covered after this step; with total 25, step 10 and step 3 it is 30, so the
        // remainder is -5.
        int length = progress[2].intValue() * Math.abs(progress[1].intValue());
        int remain = progress[0].intValue() - length;
        // the last step only moves by the remaining distance
        int step;
        if(progress[1].intValue() < 0)
        {
            if(remain > 0)
                step = progress[1].intValue();
            else
                step = -(Math.abs(progress[1].intValue()) - Math.abs(remain));
        } else
        if(remain > 0)
            step = progress[1].intValue();
        else
            step = Math.abs(progress[1].intValue()) - Math.abs(remain);
        WeShopPersonalCenterView.moveBy(view, step);
    }

    protected final void onPreExecute()
    {
        android.os.Process.setThreadPriority(-19);
        super.onPreExecute();
    }
}
