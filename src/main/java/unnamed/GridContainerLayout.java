/*
 * Inflates the module_grid_container layout into this LinearLayout and exposes the MyGridView
 * found by the grid id, so callers can fill it.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import welvavan.com.client3499656.component.ModulePageLayout;
import welvavan.com.client3499656.component.MyGridView;

public final class GridContainerLayout extends LinearLayout {
	public MyGridView gridView;

	public GridContainerLayout(ModulePageLayout layout, Context context) {
		super(context);
		inflate(context, R.layout.module_grid_container, this);

		this.gridView = ((MyGridView) this.findViewById(R.id.grid));
	}
}
