/*
 * Inflates the module_list_container layout into this LinearLayout and exposes the MyListView
 * found by the list id, so callers can fill it.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import welvavan.com.client3499656.component.ModulePageLayout;
import welvavan.com.client3499656.component.MyListView;

public final class ListContainerLayout extends LinearLayout {
	public MyListView listView;

	public ListContainerLayout(ModulePageLayout layout, Context context) {
		super(context);
		inflate(context, R.layout.module_list_container, this);

		this.listView = ((MyListView) this.findViewById(R.id.list));
	}
}
