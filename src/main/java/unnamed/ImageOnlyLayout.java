/*
 * Linear layout that inflates the big-image module layout into itself and exposes its frame image
 * view for callers to load.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import welvavan.com.client3499656.component.FrameImageView;
import welvavan.com.client3499656.component.ModulePageLayout;

public final class ImageOnlyLayout extends LinearLayout {

    public FrameImageView image;
    
    public ImageOnlyLayout(ModulePageLayout layout, Context context) {
        super(context);
        
        View.inflate(context, R.layout.module_big, this);
        image = (FrameImageView) findViewById(R.id.SimpleBigObject_ItemIcon);
    }

}
