/*
 * Runs a shop search when the keyboard's search action is pressed in the search field of
 * WeShopShopHomeView. It marks the view as searching, hides the keyboard, restarts paging at page
 * 0, searches with the typed keyword and the current category, then empties and collapses the
 * field.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import welvavan.com.client3499656.view.WeShopShopHomeView;

public final class ShopSearchEditorListener
    implements TextView.OnEditorActionListener
{

    private WeShopShopHomeView view;

    public ShopSearchEditorListener(WeShopShopHomeView view)
    {
        this.view = view;
    }

    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event)
    {
        // Other editor actions pass through untouched.
        if(EditorInfo.IME_ACTION_SEARCH == actionId)
        {
            WeShopShopHomeView.setSearching(view, true);
            WeShopShopHomeView.setKeyboardVisible(view, false);
            ((InputMethodManager)WeShopShopHomeView.getActivity(view).getSystemService("input_method")).hideSoftInputFromWindow(WeShopShopHomeView.getActivity(view).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            // A new search starts again from the first page.
            WeShopShopHomeView.setCurrentPage(view, 0);
            if(!WeShopShopHomeView.getSearchEdit(view).getText().equals(""))
                WeShopShopHomeView.setKeyword(view, WeShopShopHomeView.getSearchEdit(view).getText().toString());
            else
                WeShopShopHomeView.setKeyword(view, "");
            view.search(WeShopShopHomeView.getKeyword(view), "", WeShopShopHomeView.getCategoryId(view));
            WeShopShopHomeView.setKeyword(view, "");
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)WeShopShopHomeView.getSearchEdit(view).getLayoutParams();
            // The field shrinks back to its collapsed width.
            params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            WeShopShopHomeView.getSearchEdit(view).setText("");
            WeShopShopHomeView.getSearchEdit(view).setLayoutParams(params);
            // Made unfocusable, so the collapsed field takes no focus until something makes it
            // focusable again.
            WeShopShopHomeView.getSearchEdit(view).setFocusable(false);
        }
        // Returning false leaves the event unconsumed, so the editor's default handling still
        // runs.
        return false;
    }
}
