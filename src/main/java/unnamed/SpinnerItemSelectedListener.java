/*
 * Keeps a GalleryLayout2 holder in step with a selection widget: each selection calls
 * holder.setPage with the position and updates the holder's shared focus flag.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

import welvavan.com.client3499656.component.ModulePageLayout;

public final class SpinnerItemSelectedListener implements OnItemSelectedListener {
	private ModulePageLayout layout;
	private GalleryLayout2 holder;

	public SpinnerItemSelectedListener(ModulePageLayout layout, GalleryLayout2 holder) {
		this.layout = layout;
		this.holder = holder;
	}

	@Override
	public final void onItemSelected(AdapterView adapter, View view, int position, long id) {
		holder.setPage(position);
		// Only position 0 counts as focused in ModulePageLayout's focus-state list, written at the
		// holder's slot index.
		if (position == 0) {
			ModulePageLayout.getFocusStates(layout).set(holder.index, Boolean.valueOf(true));
		} else {
			ModulePageLayout.getFocusStates(layout).set(holder.index, Boolean.valueOf(false));
		}
	}

	@Override
	public final void onNothingSelected(AdapterView adapter) {
	}
}
