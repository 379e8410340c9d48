/*
 * List adapter for thumbnail rows with an icon, title and subtitle. The constructor converts the
 * style's icon size code to pixels. getView inflates a row only when no tagged view can be reused,
 * then on every call shows or hides each part depending on whether the item has it.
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

public final class ThumbnailListAdapter
	extends BaseAdapter {
	
	private ModulePageLayout layout;
	private Context context;
	private LayoutInflater inflater;
	private ArrayList items;
	private int imageSize;
	private ModuleInfo style;
	
	public ThumbnailListAdapter(ModulePageLayout layout, Context context, ArrayList items, ModuleInfo info) {
		super();
		
		this.layout = layout;
		
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.items = items;
		style = info;
		
		// Codes 1, 2 and 3 map to 32, 64 and 96 dp, converted by DensityUtil.dpToPx; any other
		// code also gives 96 dp.
		switch(style.iconSize) {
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
	
	public final View getView(int position, View convertView, ViewGroup parent) {
			
		ModuleItem item = (ModuleItem) items.get(position);
		ThumbnailHolder holder = null;
		// A view without a holder tag is treated like no view, so a fresh row is inflated and
		// tagged.
		if(convertView==null || convertView.getTag()==null) {
			
			holder = new ThumbnailHolder(this);
			convertView = inflater.inflate(R.layout.modulethumblistitem, null);
			holder.title = (TextView) convertView.findViewById(R.id.ItemTitle);
			holder.subtitle = (TextView) convertView.findViewById(R.id.TextView_SubTitle);
			holder.icon = (ImageView) convertView.findViewById(R.id.ImageView_Icon);
			
			convertView.setTag(holder);
			
		} else {
			holder = (ThumbnailHolder) convertView.getTag();
		}
		
		// imageUrl is compared without a null check, so it must be non-null, unlike the title and
		// subtitle, which are checked below.
		if(!item.imageUrl.equals("")) {
			holder.icon.setVisibility(View.VISIBLE);
			// Only the width is fixed at imageSize; 0 is passed for the height and the icon's
			// layout size is not changed here.
			ModulePageLayout.getImageLoader(layout).displayImage(context, LogUtil.getImageUrl(context, item.imageUrl, imageSize), holder.icon, ModulePageLayout.getPlaceholder(layout), imageSize, 0, null, 0);
		} else {
			holder.icon.setVisibility(View.GONE);
		}
		
		// The title uses the style's text colour and the subtitle its highlight colour, both set
		// as plain text without HTML parsing.
		if (null != item.title && !item.title.equals("")) {
			holder.title.setVisibility(View.VISIBLE);
			holder.title.setText(item.title);
			holder.title.setTextColor(style.textColor);
		} else {
			holder.title.setVisibility(View.GONE);
		}
		
		if (null != item.subtitle && !item.subtitle.equals("")) {
			holder.subtitle.setVisibility(View.VISIBLE);
			holder.subtitle.setText(item.subtitle);
			holder.subtitle.setTextColor(style.highlightColor);
		} else {
			holder.subtitle.setVisibility(View.GONE);
		}
		
		return convertView;
	}
    
    
    
}
