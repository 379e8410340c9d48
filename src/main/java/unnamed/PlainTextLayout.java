/*
 * Linear layout that inflates the simple text module layout into itself and exposes its frame text
 * view for callers to fill.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import welvavan.com.client3499656.component.FrameTextView;
import welvavan.com.client3499656.component.ModulePageLayout;

public final class PlainTextLayout extends LinearLayout {
	public FrameTextView text;
    
    public PlainTextLayout(ModulePageLayout layout, Context context) {
			
		super(context);
		
		inflate(context, R.layout.module_simpletext, this);
		
		text = (FrameTextView) findViewById(R.id.SimpleTextObject_Description);
		
	}
    
}
