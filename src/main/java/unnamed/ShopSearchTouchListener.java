/*
 * Reacts to touches on the shop home content. Each touch notifies the activity and hides the menu
 * panel; when the search field holds only blanks, it is also collapsed to wrap its content and
 * made unfocusable, and the keyboard is hidden.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import welvavan.com.client3499656.view.WeShopShopHomeView;

public final class ShopSearchTouchListener
    implements View.OnTouchListener
{

    private WeShopShopHomeView view;

    public ShopSearchTouchListener(WeShopShopHomeView view)
    {
        this.view = view;
    }

    public final boolean onTouch(View v, MotionEvent event)
    {
        // Runs on every touch, whether or not the field gets collapsed.
        WeShopShopHomeView.getActivity(view).onContentTouched();
        WeShopShopHomeView.getMenuPanel(view).hide();
        // Trimming makes a field holding only spaces count as empty, so it collapses too.
        if("".equals(WeShopShopHomeView.getSearchEdit(view).getText().toString().trim()))
        {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)WeShopShopHomeView.getSearchEdit(view).getLayoutParams();
            params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            WeShopShopHomeView.getSearchEdit(view).setLayoutParams(params);
            WeShopShopHomeView.getSearchEdit(view).setFocusable(false);
            WeShopShopHomeView.setKeyboardVisible(view, false);
            // Once the field stops being focusable no view may hold focus, and then there is no
            // window to hide the keyboard from.
            if(WeShopShopHomeView.getActivity(view).getCurrentFocus() != null)
                ((InputMethodManager)WeShopShopHomeView.getActivity(view).getSystemService("input_method")).hideSoftInputFromWindow(WeShopShopHomeView.getActivity(view).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // The touch is not consumed, so the touched view still handles it.
        return false;
    }
}
