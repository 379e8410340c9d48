/*
 * Runs on the thread of whatever Timer schedules it. It fetches the InputMethodManager from the
 * shop-home view's activity and flips the soft input, with HIDE_NOT_ALWAYS as the hide flag.
 */
package unnamed;

import android.view.inputmethod.InputMethodManager;

import welvavan.com.client3499656.view.WeShopShopHomeView;

import java.util.TimerTask;

/**
 * Timer task that toggles the soft keyboard.
 */
public final class KeyboardToggleTask extends TimerTask {
    private WeShopShopHomeView view;

    public KeyboardToggleTask(WeShopShopHomeView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        ((InputMethodManager) WeShopShopHomeView.getActivity(this.view).getSystemService("input_method")).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
