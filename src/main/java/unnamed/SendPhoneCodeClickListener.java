/*
 * Checks the phone field, then requests a verification code on a worker thread while starting a
 * 60-second countdown on the send button.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import welvavan.com.client3499656.view.WeShopLoginView;

public final class SendPhoneCodeClickListener
  implements View.OnClickListener
{
  final WeShopLoginView loginView;

  public SendPhoneCodeClickListener(WeShopLoginView view)
  {
    this.loginView = view;
  }

  public final void onClick(View view)
  {
    if (WeShopLoginView.getPhoneEdit(this.loginView).getText().length() == 0)
    {
      Toast.makeText(WeShopLoginView.getActivity(this.loginView), R.string.phone_empty, Toast.LENGTH_LONG).show();
      return;
    }
    // Exactly 11 characters are required, and an empty field is reported separately just above.
    if (WeShopLoginView.getPhoneEdit(this.loginView).getText().length() != 11)
    {
      Toast.makeText(WeShopLoginView.getActivity(this.loginView), R.string.phone_not_11, Toast.LENGTH_LONG).show();
      return;
    }
    new Thread(new SendPhoneCodeTask(this)).start();
    // The countdown starts right away and runs whatever the outcome of the request.
    new CountdownTask(this.loginView).execute(new Integer[] { Integer.valueOf(60) });
  }
}
