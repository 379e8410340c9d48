/*
 * Starts a shop search when the keyboard's search, done, next or go action fires in the search
 * box. It hides the keyboard and, if the box is empty, restores the hint and clear button. It then
 * stores the text as the keyword and, if that is non-empty, reloads the shop list from page 1 on a
 * new thread.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import welvavan.com.client3499656.R;
import welvavan.com.client3499656.view.WeShopAroundView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    private WeShopAroundView view;

    public SearchEditorActionListener(WeShopAroundView view) {
        this.view = view;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_GO) {
            // The keyboard cleanup runs only while the input method is active; the search below
            // runs either way.
            if (view.inputManager.isActive()) {
                view.inputManager.hideSoftInputFromWindow(textView.getApplicationWindowToken(), 0);

                if (WeShopAroundView.getSearchEdit(view).getText().toString().equals("")) {
                    WeShopAroundView.getSearchEdit(view).setHint(R.string.promt_inputshop);
                    WeShopAroundView.getClearButton(view).setVisibility(View.VISIBLE);
                }

                WeShopAroundView.getSearchEdit(view).setCursorVisible(false);
            }

            WeShopAroundView.setKeyword(view, WeShopAroundView.getSearchEdit(view).getText().toString());

            // An empty keyword starts no load here; the case of emptied text is handled by
            // SearchTextWatcher.
            if (!WeShopAroundView.getKeyword(view).equals("")) {
                WeShopAroundView.setPageIndex(view, 1);
                WeShopAroundView.getShops(view).clear();
                new Thread(WeShopAroundView.getLoadTask(view)).start();
            }

            // Returning true consumes the action, so the editor takes no default step for it.
            return true;
        }
        return false;
    }
}
