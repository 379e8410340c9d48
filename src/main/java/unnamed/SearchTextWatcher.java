/*
 * Reloads the full, unfiltered shop list from page 1 whenever the search box becomes empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import welvavan.com.client3499656.view.WeShopAroundView;

public final class SearchTextWatcher implements TextWatcher {

    private WeShopAroundView view;

    public SearchTextWatcher(WeShopAroundView view) {
        this.view = view;
    }

    @Override
    public final void afterTextChanged(Editable s) {

    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

        // Fires on every change but acts only when the text is empty, for example after the last
        // character is deleted; each such change starts a new load thread.
        if (s.length() <= 0) {
            WeShopAroundView.setKeyword(view, "");
            WeShopAroundView.setPageIndex(view, 1);
            WeShopAroundView.getShops(view).clear();

            new Thread(WeShopAroundView.getLoadTask(view)).start();
        }
    }
}
