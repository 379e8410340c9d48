/*
 * Toggles the shop home activity's soft keyboard when its timer fires, opening it if hidden and
 * closing it if shown; run executes on the Timer's thread.
 */
package unnamed;

import android.view.inputmethod.InputMethodManager;

import welvavan.com.client3499656.view.WeShopShopHomeView;

import java.util.TimerTask;

public final class SoftInputToggleTask extends TimerTask
{

    private WeShopShopHomeView view;

    public SoftInputToggleTask(WeShopShopHomeView view)
    {
        this.view = view;
    }

    public final void run()
    {
        ((InputMethodManager)WeShopShopHomeView.getActivity(view).getSystemService("input_method")).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
