package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import welvavan.com.client3499656.view.WeShopAroundView;

/**
 * Only onTextChanged acts; the other two callbacks are empty.
 */
public final class SearchTextWatcher implements TextWatcher {

    private WeShopAroundView view;

    public SearchTextWatcher(WeShopAroundView inView) {
        this.view = inView;
    }

    @Override
    public final void afterTextChanged(Editable paramEditable) {

    }

    @Override
    public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {

    }

    @Override
    public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {

        // Clearing the box resets to page 1 with no keyword and reloads the results on a new
        // thread. Non-empty edits wait for submit.
        if (paramCharSequence.length() <= 0) {
            WeShopAroundView.setKeyword(view, "");
            WeShopAroundView.setPageIndex(view, 1);
            WeShopAroundView.getShops(view).clear();

            new Thread(WeShopAroundView.getLoadTask(view)).start();
        }
    }
}
