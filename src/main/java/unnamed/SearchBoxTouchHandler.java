/*
 * Touch callback for the shop-home view that tells the activity the content was touched. When the
 * search box holds only whitespace, it collapses the box and hides the keyboard.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import welvavan.com.client3499656.view.WeShopShopHomeView;

public final class SearchBoxTouchHandler implements TouchEventCallback {
    private WeShopShopHomeView view;

    public SearchBoxTouchHandler(WeShopShopHomeView view) {
        this.view = view;
    }

    @Override
    public final void handleTouch(MotionEvent motionEvent) {
        WeShopShopHomeView.getActivity(this.view).onContentTouched();
        // trim() makes a box of only spaces count as empty; text with any other character leaves
        // the box, focus and keyboard as they are.
        if ("".equals(WeShopShopHomeView.getSearchEdit(this.view).getText().toString().trim())) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) WeShopShopHomeView.getSearchEdit(this.view).getLayoutParams();
            layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            WeShopShopHomeView.getSearchEdit(this.view).setLayoutParams(layoutParams);
            // Focusability is removed, so the collapsed box cannot take focus again until
            // something sets it back.
            WeShopShopHomeView.getSearchEdit(this.view).setFocusable(false);
            WeShopShopHomeView.setKeyboardVisible(this.view, false);
            View focus = WeShopShopHomeView.getActivity(this.view).getCurrentFocus();
            // getCurrentFocus can return null when no view has focus; hideSoftInputFromWindow
            // needs that view's window token, so the call is skipped in that case.
            if (focus != null) {
                ((InputMethodManager) WeShopShopHomeView.getActivity(this.view).getSystemService("input_method")).hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
