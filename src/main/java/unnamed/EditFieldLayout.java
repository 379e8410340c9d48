/*
 * Linear layout that inflates the edit module layout into itself and exposes its text input and
 * label views for callers to fill.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import welvavan.com.client3499656.component.ModulePageLayout;

public final class EditFieldLayout extends LinearLayout {
	public EditText input;
	public TextView label;
    
    public EditFieldLayout(ModulePageLayout layout, Context context) {
			
		super(context);
		
		LinearLayout childView = this;

		// The inflated children are attached to this view, so the findViewById lookups below
		// search them.
		inflate(context, R.layout.moduleedit, childView);
		
		input = (EditText) childView.findViewById(R.id.EditFieldLayout_Editor);
		label = (TextView) childView.findViewById(R.id.EditFieldLayout_Label);
		
	}
    
}
