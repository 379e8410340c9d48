/*
 * Linear layout that inflates the gallery module, shows the point page indicator while hiding the
 * indicator container, and registers itself in the owning ModulePageLayout's shared state lists.
 * The constructor appends one entry to each of two lists and keeps the new slot as index.
 * GalleryTouchListener2 later writes this gallery's pressed flag at that slot, and setPage moves
 * the indicator to a page.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import welvavan.com.client3499656.component.ModulePageLayout;
import welvavan.com.client3499656.component.MyGallery;
import welvavan.com.client3499656.component.PointPageView;

public final class GalleryLayout2
extends LinearLayout {
	
	final ModulePageLayout owner;
	public PointPageView pointIndicator;
	private RelativeLayout indicatorContainer;
	boolean scrollingBack = true;
	/**
	 * Slot of this gallery in the owner's pressed and focus lists, fixed at construction.
	 */
	int index;
	public MyGallery gallery;

	public GalleryLayout2(ModulePageLayout modulePageLayout, Context context) {
		super(context);
		this.owner = modulePageLayout;
		LinearLayout childView = this;
		View.inflate(context, R.layout.modulegallery, childView);

		this.gallery = ((MyGallery) childView.findViewById(R.id.GalleryLayout_Gallery));
		this.indicatorContainer = ((RelativeLayout) childView.findViewById(R.id.GalleryLayout_IndicatorContainer));

		this.pointIndicator = ((PointPageView) childView.findViewById(R.id.GalleryLayout_PointPageView));
		this.pointIndicator.setVisibility(View.VISIBLE);
		this.indicatorContainer.setVisibility(View.GONE); 

		// A spacing of minus one pixel makes neighbouring items overlap by one pixel.
		this.gallery.setSpacing(-1);

		// The touch and scroll lists must grow together; index is this gallery's slot in
		// both, so entries must never be removed or reordered.
		ModulePageLayout.getPressedStates(modulePageLayout).add(Boolean.valueOf(false));
		ModulePageLayout.getFocusStates(modulePageLayout).add(Boolean.valueOf(true));
		// The pressed list was appended to just before, so size minus one is the new entry; the
		// first gallery created in a page gets slot 0.
		this.index = (ModulePageLayout.getPressedStates(modulePageLayout).size() - 1);

		this.gallery.setOnTouchListener(new GalleryTouchListener2(this, modulePageLayout));
	}

	public final void setPage(int position) {
		this.pointIndicator.setPageIndex(position);
	}
}
