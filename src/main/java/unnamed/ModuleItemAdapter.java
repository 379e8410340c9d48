/*
 * Adapts a list of ModuleItem rows to views. On first use, getView inflates a compact, two-line or
 * standard row, styles the non-compact ones through ModulePageLayout, and keeps the child views in
 * a ViewHolder tag. Every row with an item then loads its image at a size chosen by the mode, sets
 * the title and attaches fresh listeners. ItemTouchListener and ItemClickHandler read the
 * adapter's context, info, compact flag and layout.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import welvavan.com.client3499656.component.ModulePageLayout;

import java.util.ArrayList;

//列表适配器
public final class ModuleItemAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private ArrayList items;

	Context context;
	ModuleInfo info;
	/**
	 * Starts as info.type and selects the image size in getView, where a 0 can become 3.
	 */
	private int mode;
	private int textColor;

	private boolean hideText;
	boolean compact;
	final ModulePageLayout layout;

	public ModuleItemAdapter(ModulePageLayout layout, Context context, ArrayList items, ModuleInfo info, int textColor, boolean compact) {
		this.layout = layout;
		this.context = context;
		this.items = items;
		this.info = info;
		this.mode = info.type;
		this.textColor = textColor;
		this.hideText = info.hideTitle;
		this.compact = compact;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// A null item returns convertView unchanged, which may itself be null.
		ModuleItem item = (ModuleItem) items.get(position);
		if (item != null) {
			ViewHolder holder;

			// A reused view keeps the style, badge and stripe color set when it was inflated; the
			// image, title and listeners are refreshed below.
			if (convertView != null && convertView.getTag() != null) {
				holder = (ViewHolder) convertView.getTag();
			} else {
				View view;
				holder = new ViewHolder(this, (byte) 0);
				if (compact) {
					view= inflater.inflate(R.layout.module_item_compact, null);
					holder.icon = (ImageView) view.findViewById(R.id.compact_icon);
					holder.title = (TextView) view.findViewById(R.id.compact_title);
				}
				else
				{
					if (info.type == 4) {
						view = inflater.inflate(R.layout.module_item_two_line, null);
					} else {
						view = inflater.inflate(R.layout.module_item, null);
					}
					holder.icon = (ImageView) view.findViewById(R.id.icon);
					holder.title = (TextView) view.findViewById(R.id.title);
					// The returned text color replaces the constructor's color for this row and
					// for later rows.
					textColor = ModulePageLayout.applyItemStyle(layout, view, info.itemStyle);

					// Badge mode 1 uses the theme's alternate badge color, any other nonzero mode
					// uses the main badge color, and mode 0 leaves the badge untouched.
					if (info.badgeMode != 0) {
						holder.badge = view.findViewById(R.id.badge1);
						holder.badge.setVisibility(View.VISIBLE);
						if (info.badgeMode == 1) {
							holder.badge.setBackgroundColor(ModulePageLayout.getTheme(layout).badgeAltColor);
						} else {
							holder.badge.setBackgroundColor(ModulePageLayout.getTheme(layout).badgeColor);
						}
					}
					// Striping uses the position at inflation time; for example, row 2 gets
					// stripeColorEven under style 8.
					if (info.itemStyle > 7) {
						if (info.itemStyle == 8) {
							if (position % 2 == 0) {
								view.setBackgroundColor(ModulePageLayout.getTheme(layout).stripeColorEven);
							} else {
								view.setBackgroundColor(ModulePageLayout.getTheme(layout).stripeColorOdd);
							}
						} else if (info.itemStyle == 9) {
							if (position % 2 == 0) {
								view.setBackgroundColor(ModulePageLayout.getTheme(layout).bandColorEven);
							} else {
								view.setBackgroundColor(ModulePageLayout.getTheme(layout).bandColorOdd);
							}
						}
					}
				}

				if (hideText) {
					holder.title.setVisibility(View.GONE);
				} else {
					holder.title.setVisibility(View.VISIBLE);
				}
				view.setTag(holder);
				convertView = view;
			}

			if (!item.imageUrl.equals("")) {
				// A URL with the {0} template has that token replaced by a size string that
				// matches the icon size set in the same case.
				if (item.imageUrl.indexOf("{0}") != -1) {
					String url = item.imageUrl;

					// When mode starts at 0, the first templated row sets it to 3 for good, so
					// later rows, templated or not, take case 3.
					if (mode == 0) {
						this.mode = 3;
					}
					switch (mode) {
					case 1:
						url = url.replace("{0}", "32x32");
						holder.icon.getLayoutParams().width = DensityUtil.dpToPx(context, 32.0F);
						holder.icon.getLayoutParams().height = DensityUtil.dpToPx(context, 32.0F);
						break;
					case 2:
						url = url.replace("{0}", "48x48");
						holder.icon.getLayoutParams().width = DensityUtil.dpToPx(context, 48.0F);
						holder.icon.getLayoutParams().height = DensityUtil.dpToPx(context, 48.0F);
						break;
					case 3:
						url = url.replace("{0}", "64x64");
						holder.icon.getLayoutParams().width = DensityUtil.dpToPx(context, 64.0F);
						holder.icon.getLayoutParams().height = DensityUtil.dpToPx(context, 64.0F);
						break;
					case 4:
						url = url.replace("{0}", "64x64");
						// Mode 4 sizes the view from the layout's image size, while the URL still
						// asks for the 64x64 variant.
						holder.icon.getLayoutParams().width = ModulePageLayout.getImageSize(layout);
						holder.icon.getLayoutParams().height = ModulePageLayout.getImageSize(layout);
						break;
					}
					ModulePageLayout.getImageLoader(layout).displayImage(context, url, holder.icon, ModulePageLayout.getPlaceholder(layout), 0, 0, null, 2);
				} else {
					// Without a template, the URL comes from LogUtil.getImageUrl given the target
					// width and height.
					switch (mode) {
					case 1: {
						int width = DensityUtil.dpToPx(context, 32.0F);
						holder.icon.getLayoutParams().width = width;
						holder.icon.getLayoutParams().height = width;
						ModulePageLayout.getImageLoader(layout).displayImage(context, LogUtil.getImageUrl(context, item.imageUrl, width, width), holder.icon, ModulePageLayout.getPlaceholder(layout), width, width, null, 0);
					}
					break;
					case 2: {
						int width = DensityUtil.dpToPx(context, 48.0F);
						holder.icon.getLayoutParams().width = width;
						holder.icon.getLayoutParams().height = width;
						ModulePageLayout.getImageLoader(layout).displayImage(context, LogUtil.getImageUrl(context, item.imageUrl, width, width), holder.icon, ModulePageLayout.getPlaceholder(layout), width, width, null, 0);
					}
					break;
					case 3: {
						int length = DensityUtil.dpToPx(context, 64.0F);
						holder.icon.getLayoutParams().width = length;
						holder.icon.getLayoutParams().height = length;
						ModulePageLayout.getImageLoader(layout).displayImage(context, LogUtil.getImageUrl(context, item.imageUrl, length, length), holder.icon, ModulePageLayout.getPlaceholder(layout), length, length, null, 0);
					}
					break;
					case 4:
					{
						// Compact rows skip mode 4 entirely, so no size or image is set for them.
						if (!compact) {
							int width = ModulePageLayout.getImageSize(layout);
							// The height keeps the source aspect ratio. For example, a 200x100
							// image with width 300 gives height 150. An unknown width gives a
							// square, as a mode 4 size template does.
							int height = (item.imageWidth > 0) ? item.imageHeight * width / item.imageWidth : width;
							holder.icon.getLayoutParams().width = width;
							holder.icon.getLayoutParams().height = height;
							holder.icon.setScaleType(ImageView.ScaleType.FIT_XY);
							ModulePageLayout.getImageLoader(layout).displayImage(context, LogUtil.getImageUrl(context, item.imageUrl, width, height), holder.icon, ModulePageLayout.getPlaceholder(layout), 0, 0, null, 0);
						}
						break;
					}
					case 0: {
						// Compact cells share one height. The width is the image size divided by
						// the column count, and the height is the tallest scaled height among the
						// items. With image size 600 and 3 columns, width is 200. Items of 100x50
						// and 100x150 scale to 100 and 300, so the height is 300 and the shorter
						// image gets FIT_START.
						if (compact) {
							try {
								int width = ModulePageLayout.getImageSize(layout) / info.columnCount;
								int maxHeight = width * ((ModuleItem) items.get(0)).imageHeight / ((ModuleItem) items.get(0)).imageWidth;

								for (int i = 0; i < items.size(); i++) {
									if (maxHeight < ((ModuleItem) items.get(i)).imageHeight * width / ((ModuleItem) items.get(i)).imageWidth) {
										maxHeight = ((ModuleItem) items.get(i)).imageHeight * width / ((ModuleItem) items.get(i)).imageWidth;
									}
								}
								holder.icon.getLayoutParams().width = width;
								holder.icon.getLayoutParams().height = maxHeight;

								int calculatedHeight = item.imageHeight * width / item.imageWidth;
								if (calculatedHeight < maxHeight) {
									holder.icon.setScaleType(ImageView.ScaleType.FIT_START);
								}
							} catch (Exception exception) {
							}
						}

						// The load size comes from DensityUtil.computeSize on the layout's image
						// size and the item's width, with 0 passed for the height.
						int size = DensityUtil.computeSize(ModulePageLayout.getImageSize(layout), item.imageWidth, true);
						ModulePageLayout.getImageLoader(layout).displayImage(context, LogUtil.getImageUrl(context, item.imageUrl, size, 0), holder.icon, ModulePageLayout.getPlaceholder(layout), size, 0, null, 0);
						break;
					}
					}
				}
			}

			// An empty title, or hideTitle, hides the title view even on a reused row.
			if (!item.title.equals("") && !this.hideText) {
			holder.title.setVisibility(View.VISIBLE);
			holder.title.setText(item.title);
			holder.title.setTextColor(textColor);
			} else {
				holder.title.setVisibility(View.GONE);
			}

			// New listeners are attached on each call, so a recycled view reports its current
			// position and item rather than those it was first built for.
			convertView.setOnTouchListener(new ItemTouchListener(this, position));
			convertView.setOnClickListener(new ItemClickHandler(this, item));
		}
		return convertView;
	}
}
