/*
 * When the search box is tapped, shows its cursor and removes the hint and clear button, undoing
 * what the search and scroll handlers set.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.WeShopAroundView;

public final class SearchFocusClickListener implements View.OnClickListener {

    private WeShopAroundView view;

    public SearchFocusClickListener(WeShopAroundView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {

        WeShopAroundView.getSearchEdit(view).setCursorVisible(true);
        WeShopAroundView.getSearchEdit(view).setHint(null);
        WeShopAroundView.getClearButton(view).setVisibility(View.GONE);
    }
}
