/*
 * Linear layout holding one text cell from the simple text module layout, styled from the module
 * info. Whether it is selected picks the state style and the text colour. Display modes above 1
 * with columns fix the cell width, and an alignment code sets the gravity.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import welvavan.com.client3499656.component.FrameTextView;
import welvavan.com.client3499656.component.ModulePageLayout;

public final class StyledTextLayout
	extends LinearLayout {
	
	public FrameTextView text;
	
	public StyledTextLayout(ModulePageLayout layout, Context context, ModuleInfo info, boolean selected) {
			
		super(context);
		
		LinearLayout childView = this;
		
		inflate(context, R.layout.module_simpletext, childView);
		
		text = (FrameTextView) childView.findViewById(R.id.SimpleTextObject_Description);
		// Example: a screen width of 720 with 4 columns gives (720 - 20)/4 - 3 = 172 pixels.
		if(info.columnCount>0 && info.displayMode>1) {
			text.getLayoutParams().width = (ModulePageLayout.getScreenWidth(layout) - 20)/info.columnCount - 3;
			if(info.displayMode==3) {
				text.setSingleLine(true);
			}
		}
		
		// applyStyle receives state 1 for a selected cell and 2 otherwise.
		int stateIndex;
		if(selected) {
			stateIndex = 1;
		} else {
			stateIndex = 2;
		}
		text.applyStyle(info, stateIndex, ModulePageLayout.getTheme(layout));
		
		if(selected) {
			text.setTextColor(info.highlightColor);
		} else {
			text.setTextColor(info.textColor);
		}
		
		// The size of 15 is in scaled pixels, the default unit of setTextSize, while the padding
		// of 10 is in raw pixels.
		text.setTextSize(15);
		text.setPadding(10, 10, 10, 10);
		
		// Alignment 1 centres the text; 2 and 3 align it left and right with vertical centring;
		// other values keep the inflated gravity.
		switch(info.alignment) {
			case 1: {
				text.setGravity(Gravity.CENTER);
				break;
			}
			case 2: {
				text.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
				break;
			}
			case 3: {
				text.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
				break;
			}
			default: {
				break;
			}
		}
		
	}
	
}
