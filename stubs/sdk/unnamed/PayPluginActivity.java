// Stand-in for the bank card pay plugin's screen (see PayUtils): it shows nothing and ends at once,
// answering with the "pay_result" that PayUtils handed it.
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public final class PayPluginActivity extends Activity
{
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setResult(RESULT_OK, new Intent().putExtra("pay_result", getIntent().getStringExtra("pay_result")));
    finish();
  }
}
