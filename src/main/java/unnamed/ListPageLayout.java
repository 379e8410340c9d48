/*
 * Linear layout that inflates the normal list module layout into itself and exposes the list view
 * it contains for callers to fill.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import welvavan.com.client3499656.component.ModulePageLayout;
import welvavan.com.client3499656.component.MyListView;

public final class ListPageLayout extends LinearLayout {
	public MyListView list;
    
    public ListPageLayout(ModulePageLayout layout, Context context) {
			
		super(context);
		
		inflate(context, R.layout.module_normallist, this);
		
		list = (MyListView) findViewById(R.id.NormalListLayout_ItemList);
		
	}
    
}
