/*
 * Linear layout that inflates the roller module layout into itself and exposes the roller view it
 * contains for callers to set up.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import welvavan.com.client3499656.component.ModulePageLayout;
import welvavan.com.client3499656.component.MyRoller;

public final class RollerLayout extends LinearLayout {
	public MyRoller roller;
    
    public RollerLayout(ModulePageLayout layout, Context context) {
			
		super(context);
		
		inflate(context, R.layout.module_roller, this);
		
		roller = (MyRoller) findViewById(R.id.RollerLayout_Roller);
		
	}
	
}
