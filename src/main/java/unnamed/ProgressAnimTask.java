package unnamed;

import android.os.AsyncTask;

import welvavan.com.client3499656.view.WeShopPersonalCenterView;

/**
 * Moves a view by a total distance in fixed steps, one step every 10 ms; the arguments are total
 * distance, signed step and step number.
 */
public final class ProgressAnimTask extends AsyncTask
{

    private WeShopPersonalCenterView view;

    ProgressAnimTask(WeShopPersonalCenterView weshoppersonalcenterview)
    {
        view = weshoppersonalcenterview;
    }

    private Void animateProgress(Integer ainteger[])
    {
        // number of steps: total distance divided by step size, rounded up
        int i = ainteger[0].intValue() / Math.abs(ainteger[1].intValue());
        // For example, a total of 25 with step 10 gives 2 steps, and the remainder of 5 adds a
        // third.
        if(ainteger[0].intValue() % Math.abs(ainteger[1].intValue()) != 0)
            i++;
        for(int j = 0; j < i; j++)
        {
            publishProgress(new Integer[] {
                ainteger[0], ainteger[1], Integer.valueOf(j + 1)
            });
            try
            {
                // An interrupt only cuts this pause short; the loop goes on.
                Thread.sleep(10L);
            }
            catch(InterruptedException e)
            {
                e.printStackTrace();
            }
        }

        return null;
    }

    protected final Object doInBackground(Object aobj[])
    {
        return animateProgress((Integer[])aobj);
    }

    protected final void onProgressUpdate(Object aobj[])
    {
        Integer ainteger[] = (Integer[])aobj;
        // Distance covered after this step; with total 25, step 10 and step 3 it is 30, so the
        // overshoot j is -5.
        int i = ainteger[2].intValue() * Math.abs(ainteger[1].intValue());
        int j = ainteger[0].intValue() - i;
        // the last step only moves by the remaining distance
        int k;
        // The sign of the step sets the direction; the final step moves 10 - 5 = 5, or -5 for a
        // negative step.
        if(ainteger[1].intValue() < 0)
        {
            if(j > 0)
                k = ainteger[1].intValue();
            else
                k = -(Math.abs(ainteger[1].intValue()) - Math.abs(j));
        } else
        if(j > 0)
            k = ainteger[1].intValue();
        else
            k = Math.abs(ainteger[1].intValue()) - Math.abs(j);
        WeShopPersonalCenterView.moveBy(view, k);
    }

    protected final void onPreExecute()
    {
        // -19 is near the top thread priority, for smoother steps.
        android.os.Process.setThreadPriority(-19);
        super.onPreExecute();
    }
}
