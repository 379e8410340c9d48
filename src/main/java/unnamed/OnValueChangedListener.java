/*
 * Callback taking the new integer value, called by RangeTextWatcher after a parsable edit.
 */
package unnamed;

public interface OnValueChangedListener {
	public void onValueChanged(int value);
}
