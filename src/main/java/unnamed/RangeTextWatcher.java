package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import welvavan.com.client3499656.component.MyRange;

/**
 * Limits the range input to 5 characters and to the range's maximum, then reports each valid
 * value.
 */
public final class RangeTextWatcher implements TextWatcher {
    private MyRange range;

    public RangeTextWatcher(MyRange range) {
        super();
        this.range = range;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Cuts input longer than 5 characters down to its first 5. Calling setText fires this
        // watcher again with the shortened text, which caps and places the cursor; the long text
        // is left unparsed.
        if(charSequence.length() > 5) {
            MyRange.getInput(this.range).setText(charSequence.subSequence(0, 5));
            return;
        }

        // Values above the maximum are replaced with the maximum. Empty text is skipped so it does
        // not fail to parse.
        if(charSequence.length() != 0 && Integer.parseInt(charSequence.toString()) > MyRange.getMax(this.range)) {
            MyRange.getInput(this.range).setText("" + MyRange.getMax(this.range));
        }

        MyRange.getInput(this.range).setSelection(MyRange.getInput(this.range).getText().length());
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        try {
            // Text that does not parse, such as an empty field, is not reported.
            if(MyRange.getValueChangedListener(this.range) != null) {
                MyRange.getValueChangedListener(this.range).onValueChanged(Integer.parseInt(MyRange.getInput(this.range).getText().toString()));
            }
        } catch (NumberFormatException exception) {
        }

    }
}
