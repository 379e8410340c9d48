/*
 * Counts down once per second on a background thread from the number passed to execute, showing
 * each remaining count on the login view's send-code button. The button is disabled before
 * counting starts and gets back its enabled state and original label when counting ends.
 */
package unnamed;

import android.os.AsyncTask;

import welvavan.com.client3499656.view.WeShopLoginView;

public final class CountdownTask extends AsyncTask
{
  private WeShopLoginView loginView;

  CountdownTask(WeShopLoginView view)
  {
    this.loginView = view;
  }

  /**
   * Publishes i, sleeps one second and repeats until i drops below zero, so a start of 60 shows 61
   * values, 60 down to 0. An interrupted sleep is only logged and counting goes on.
   */
  private Void countdown(Integer[] seconds)
  {
    for (int i = seconds[0]; ; i--)
    {
      if (i < 0)
        return null;
      publishProgress(new Integer[] { Integer.valueOf(i) });
      try
      {
        Thread.sleep(1000L);
      }
      catch (InterruptedException e)
      {
        e.printStackTrace();
      }
    }
  }

  protected final Object doInBackground(Object[] params)
  {
    return countdown((Integer[])params);
  }

  protected final void onPostExecute(Object result)
  {
    WeShopLoginView.getSendCodeButton(this.loginView).setEnabled(true);
    WeShopLoginView.getSendCodeButton(this.loginView).setText(R.string.send_code);
  }

  protected final void onProgressUpdate(Object[] values)
  {
    Integer[] progress = (Integer[])values;
    String template = WeShopLoginView.getActivity(this.loginView).getString(R.string.resend_countdown);
    String secondsLeft = String.valueOf(progress[0]);
    String text = template.replace("#", secondsLeft);
    WeShopLoginView.getSendCodeButton(this.loginView).setText(text);
  }

  protected final void onPreExecute()
  {
    WeShopLoginView.getSendCodeButton(this.loginView).setEnabled(false);
  }
}
