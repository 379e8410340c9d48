/*
 * Builds a gallery from the module_gallery layout and hides its empty view. It then gives the
 * gallery a slot in ModulePageLayout's shared pressed-state and focus-state lists, starting as not
 * pressed and focused. The touch and selection listeners attached at the end write to that slot
 * through the stored index.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import welvavan.com.client3499656.component.ModulePageLayout;
import welvavan.com.client3499656.component.MyGallery;

public final class GalleryLayout extends LinearLayout {
	private RelativeLayout emptyView;

	public MyGallery gallery;
	int index;
	boolean scrollingBack = true;
	final ModulePageLayout layout;

	public GalleryLayout(ModulePageLayout layout, Context context) {
		super(context);
		this.layout = layout;

		inflate(context, R.layout.module_gallery, this);
		this.gallery = ((MyGallery) this.findViewById(R.id.gallery));
		this.emptyView = ((RelativeLayout) this.findViewById(R.id.empty_view));
		this.emptyView.setVisibility(View.GONE);
		this.gallery.setSpacing(-1);
		//登记本轮滚的按下和选中状态
		ModulePageLayout.getPressedStates(layout).add(Boolean.valueOf(false));
		ModulePageLayout.getFocusStates(layout).add(Boolean.valueOf(true));
		// The slot index is the last position after the add, and it lines up with the focus list
		// while both lists grow together. For example, three earlier galleries give size 4 and
		// index 3 in each list.
		this.index = ModulePageLayout.getPressedStates(layout).size() - 1;
		//添加对手势操作和选中项的监听
		this.gallery.setOnTouchListener(new GalleryTouchListener(this, layout));
		this.gallery.setOnItemSelectedListener(new GalleryItemSelectedListener(this, layout));
	}
}
