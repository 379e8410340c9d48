/*
 * Opens the second stored login URL through ActionDispatcher, or shows a short link-unavailable
 * toast when no URL is stored.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import welvavan.com.client3499656.MyApplication;
import welvavan.com.client3499656.view.WeShopLoginView;

public final class SecondUrlClickListener
implements View.OnClickListener
{
private WeShopLoginView loginView;

public SecondUrlClickListener(WeShopLoginView view)
{
this.loginView = view;
}

public final void onClick(View view)
{
// Null and empty both count as missing; PhoneLoginTask copies this value from a successful login
// response.
if ((MyApplication.secondUrl != null) && (!MyApplication.secondUrl.equals("")))
{
 ActionItem action = new ActionItem();
 // Dispatched with openMode 20 and type 10, the same pair FirstUrlClickListener uses.
 action.openMode = 20;
 action.type = 10;
 action.url = MyApplication.secondUrl;
 ActionDispatcher.dispatch(WeShopLoginView.getActivity(this.loginView), action, null);
 return;
}
 Toast.makeText(WeShopLoginView.getActivity(this.loginView), WeShopLoginView.getActivity(this.loginView).getResources().getString(R.string.link_unavailable), Toast.LENGTH_SHORT).show();
}
}
