/*
 * List adapter for article-style module rows with an icon, title, subtitle and summary. The
 * constructor turns the style's icon size code into pixels. getView builds and styles a row once
 * for each new view, applying the item style, the stripe or band background and the divider from
 * the owner's theme, then binds the item's icon and text on every call. Touch and click handling
 * for each row is given to ItemTouchListener and ItemClickHandler through a fresh
 * ModuleItemAdapter.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import welvavan.com.client3499656.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModuleItemAdapter2 extends BaseAdapter {
	final ModulePageLayout layout;
    private int imageSize;
    Context context;
    private LayoutInflater inflater;
    private ArrayList items;
    ModuleInfo style;
    
    public ModuleItemAdapter2(ModulePageLayout layout, Context context, ArrayList items, ModuleInfo info) {
			
    	super();
    	
    	this.layout = layout;
		this.context = context;
		
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.items = items;
		style = info;
		
		// Codes 1, 2 and 3 map to 32, 64 and 96 dp, converted by DensityUtil.dpToPx; any other
		// code also gives 96 dp.
		switch(info.iconSize) {
			case 1: {
				imageSize = DensityUtil.dpToPx(context, 32);
				break;
			}
			case 2: {
				imageSize = DensityUtil.dpToPx(context, 64);
				break;
			}
			case 3: {
				imageSize = DensityUtil.dpToPx(context, 96); 
				break;
			}
			default: {
				imageSize = DensityUtil.dpToPx(context, 96);
			}
		}
	}
    
    public final int getCount() {
		return items.size();
	}
	
	public final Object getItem(int position) {
		return items.get(position);
	}
	
	public final long getItemId(int position) {
        return position;
	}
    
    @SuppressWarnings("deprecation")
    public final View getView(int position, View convertView, ViewGroup parent) {
		ModuleItem item = (ModuleItem) items.get(position);
		ArticleHolder holder = null;

		// A view is reused only if it carries a holder tag; otherwise a new row is inflated,
		// styled and tagged.
		if ((convertView != null) && (convertView.getTag() != null)) {
			holder = (ArticleHolder) convertView.getTag();
		} else {
			convertView = this.inflater.inflate(R.layout.modulearticlelistitem, null);
        
			holder = new ArticleHolder(this, (byte) 0);
			holder.title = ((TextView) convertView.findViewById(R.id.TextView_Title));
			holder.icon = ((ImageView) convertView.findViewById(R.id.ImageView_Icon));
			holder.summary = ((TextView) convertView.findViewById(R.id.TextView_Summary));
			holder.subtitle = ((TextView) convertView.findViewById(R.id.TextView_SubTitle));
			
			// applyItemStyle styles the row and returns the text colour used below for the title,
			// subtitle and summary.
			int textColor = ModulePageLayout.applyItemStyle(this.layout, convertView, this.style.itemStyle);
			
			// Style 8 alternates the theme's two stripe colours and style 9 its two band colours
			// by position parity: position 0 takes the even colour and 1 the odd. This is set only
			// when the row is first built.
			if (this.style.itemStyle > 7) {
				if (this.style.itemStyle == 8) { if (position % 2 == 0) {
					convertView.setBackgroundColor(ModulePageLayout.getTheme(this.layout).stripeColorEven);
				} else {
					convertView.setBackgroundColor(ModulePageLayout.getTheme(this.layout).stripeColorOdd);
				} } else if (this.style.itemStyle == 9) {
					if (position % 2 == 0) {
						convertView.setBackgroundColor(ModulePageLayout.getTheme(this.layout).bandColorEven);
					} else {
						convertView.setBackgroundColor(ModulePageLayout.getTheme(this.layout).bandColorOdd);
					}
				}
			}

			holder.title.setTextColor(textColor);
			holder.subtitle.setTextColor(textColor);
			holder.summary.setTextColor(textColor);

			// Divider style 0 leaves the divider as inflated; style 1 uses the theme's primary
			// divider colour and any other non-zero value the secondary.
			if (this.style.dividerStyle != 0) {
				holder.divider = convertView.findViewById(R.id.articleitemdivider);
				holder.divider.setVisibility(View.VISIBLE);

				if (this.style.dividerStyle == 1)
					holder.divider.setBackgroundColor(ModulePageLayout.getTheme(this.layout).dividerColorPrimary);
				else {
					holder.divider.setBackgroundColor(ModulePageLayout.getTheme(this.layout).dividerColorSecondary);
				}

			}

			convertView.setTag(holder);
		}

		// An item with an image gets a square icon of imageSize pixels, while the loader is given
		// 0 for the height; an empty imageUrl hides the icon.
		if (!item.imageUrl.equals("")) {
			holder.icon.setVisibility(View.VISIBLE);
			holder.icon.getLayoutParams().width = this.imageSize;
			holder.icon.getLayoutParams().height = this.imageSize;
			ModulePageLayout.getImageLoader(this.layout).displayImage(this.context, LogUtil.getImageUrl(this.context, item.imageUrl, this.imageSize), holder.icon, ModulePageLayout.getPlaceholder(this.layout), this.imageSize, 0, null, 0);
		} else {
			holder.icon.setVisibility(View.GONE);
		}

		holder.title.setVisibility(View.VISIBLE);
		// The title is always shown and parsed as HTML, so item.title must not be null.
		holder.title.setText(Html.fromHtml(item.title));

		// Subtitle and summary are each shown, as parsed HTML, only when non-null and non-empty. A
		// missing subtitle also gives the title a minimum of two lines.
		if ((item.subtitle != null) && (!item.subtitle.equals(""))) {
			holder.subtitle.setText(Html.fromHtml(item.subtitle));
			holder.subtitle.setVisibility(View.VISIBLE);
		} else {
			holder.title.setMinLines(2);
			holder.subtitle.setVisibility(View.GONE);
		}

		if ((item.summary != null) && (!item.summary.equals(""))) {
			holder.summary.setText(Html.fromHtml(item.summary));
			holder.summary.setVisibility(View.VISIBLE);
		} else {
			holder.summary.setVisibility(View.GONE);
		}

		// Making the row clickable lets the click handler set below receive taps.
		convertView.setClickable(true);
		// New listeners are attached on every bind so they always refer to the current index and
		// item.
		// The row listeners read the module's style and context through a ModuleItemAdapter.
		ModuleItemAdapter rows = new ModuleItemAdapter(this.layout, this.context, this.items, this.style, 0, false);
		convertView.setOnTouchListener(new ItemTouchListener(rows, position));
		convertView.setOnClickListener(new ItemClickHandler(rows, item));

		return convertView;
	}
	
}
