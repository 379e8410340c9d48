/*
 * Linear layout that looks up a layout resource by name, inflates it into itself, and sizes the
 * result to the full screen width by five-eighths of that width.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import welvavan.com.client3499656.component.ModulePageLayout;

public final class ContentPageLayout extends LinearLayout {
	
    public View content;
    
    public ContentPageLayout(ModulePageLayout layout, Context context, String layoutName) {
			
		super(context);
		
		int layoutId = DensityUtil.getLayoutId(context, layoutName);
		
		// Because this layout is passed as the root, View.inflate attaches the new views to it and
		// returns the root, so content refers to this layout itself.
		content = View.inflate(context, layoutId, this);
		//\u8BBE\u7F6Econtent\uFF08\u6765\u81EAxml\uFF09\u7684\u5927\u5C0F
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ModulePageLayout.getScreenWidth(layout), ModulePageLayout.getScreenWidth(layout)*5/8);
		// With a screen width of 720 the size is 720 by 720*5/8 = 450 pixels, applied to this
		// layout because content is this.
		content.setLayoutParams(lp);
		
	}
    
}
