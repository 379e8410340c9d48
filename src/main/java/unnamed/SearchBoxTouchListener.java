/*
 * Touch listener on the shop-home view. It reports the touch to the activity and hides the menu
 * panel. If the search box is blank after trimming, it also shrinks the box to wrap content, drops
 * its focusability, clears the keyboard flag and hides the soft input.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import welvavan.com.client3499656.view.WeShopShopHomeView;

public final class SearchBoxTouchListener implements View.OnTouchListener {
    private WeShopShopHomeView view;

    public SearchBoxTouchListener(WeShopShopHomeView view) {
        this.view = view;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        WeShopShopHomeView.getActivity(this.view).onContentTouched();
        WeShopShopHomeView.getMenuPanel(this.view).hide();
        if (!"".equals(WeShopShopHomeView.getSearchEdit(this.view).getText().toString().trim())) {
            // Returning false on both paths leaves the touch unconsumed, so the event still
            // reaches other handlers.
            return false;
        }
        // Collapse the empty search box and hide the keyboard
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) WeShopShopHomeView.getSearchEdit(this.view).getLayoutParams();
        // The box shrinks back to its content width.
        layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        WeShopShopHomeView.getSearchEdit(this.view).setLayoutParams(layoutParams);
        // Removing focusability before clearing the keyboard flag keeps the collapsed box from
        // taking focus.
        WeShopShopHomeView.getSearchEdit(this.view).setFocusable(false);
        WeShopShopHomeView.setKeyboardVisible(this.view, false);
        View focus = WeShopShopHomeView.getActivity(this.view).getCurrentFocus();
        // Without a focused view there is no window token, so the hide call is skipped.
        if (focus != null) {
            ((InputMethodManager) WeShopShopHomeView.getActivity(this.view).getSystemService("input_method")).hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return false;
    }
}
