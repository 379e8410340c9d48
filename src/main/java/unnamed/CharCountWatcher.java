/*
 * Keeps the evaluation view's counter label in step with the typed text, showing how many of 140
 * characters are left after each edit; only afterTextChanged does any work.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import welvavan.com.client3499656.R;
import welvavan.com.client3499656.view.WeShopEvaluationView;

public final class CharCountWatcher implements TextWatcher {
    private WeShopEvaluationView view;

    public CharCountWatcher(WeShopEvaluationView view) {
        this.view = view;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // This goes negative past 140, e.g. 150 characters give -10. The number replaces every '#'
        // in the hint string.
        int remaining = 140 - s.length();
        WeShopEvaluationView.getCountView(this.view).setText(WeShopEvaluationView.getActivity(this.view).getString(R.string.hint_evaluation_char).replace("#", String.valueOf(remaining)));
    }
}
