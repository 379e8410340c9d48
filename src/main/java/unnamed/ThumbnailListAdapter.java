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

/**
 * List adapter showing an icon, title and subtitle per item, with one square icon size for all
 * rows.
 */
public final class ThumbnailListAdapter
	extends BaseAdapter {
	
	private ModulePageLayout layout;
	private Context context;
	private LayoutInflater inflater;
	private ArrayList items;
	private int imageSize;
	private ModuleInfo style;
	
	public ThumbnailListAdapter(ModulePageLayout pLayout, Context pContext, ArrayList pList, ModuleInfo info) {
		super();
		
		layout = pLayout;
		
		context = pContext;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		items = pList;
		style = info;
		
		// iconSize 1, 2 and 3 map to 32, 64 and 96 dp; any other value also gives 96 dp.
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
	
	public final Object getItem(int pIndex) {
		return items.get(pIndex);
	}
	
	public final long getItemId(int pIndex) {
		return (long) pIndex;
	}
	
	public final View getView(int pIndex, View pView, ViewGroup pParent) {
			
		ModuleItem ad = (ModuleItem) items.get(pIndex);
		ThumbnailHolder holder = null;
		// A view without a tag is treated as foreign and inflated anew rather than cast.
		if(pView==null || pView.getTag()==null) {
			
			holder = new ThumbnailHolder(this);
			pView = inflater.inflate(R.layout.modulethumblistitem, null);
			holder.title = (TextView) pView.findViewById(R.id.ItemTitle);
			holder.subtitle = (TextView) pView.findViewById(R.id.TextView_SubTitle);
			holder.icon = (ImageView) pView.findViewById(R.id.ImageView_Icon);
			
			pView.setTag(holder);
			
		} else {
			holder = (ThumbnailHolder) pView.getTag();
		}
		
		// Rows without an image URL hide the icon, so a reused row never shows a stale icon.
		if(!ad.imageUrl.equals("")) {
			holder.icon.setVisibility(View.VISIBLE);
			ModulePageLayout.getImageLoader(layout).displayImage(context, LogUtil.getImageUrl(context, ad.imageUrl, imageSize), holder.icon, ModulePageLayout.getPlaceholder(layout), imageSize, 0, null, 0);
		} else {
			holder.icon.setVisibility(View.GONE);
		}
		
		// Null and empty titles and subtitles both hide their view; the title uses the text colour
		// and the subtitle the highlight colour.
		if (null != ad.title && !ad.title.equals("")) {
			holder.title.setVisibility(View.VISIBLE);
			holder.title.setText(ad.title);
			holder.title.setTextColor(style.textColor);
		} else {
			holder.title.setVisibility(View.GONE);
		}
		
		if (null != ad.subtitle && !ad.subtitle.equals("")) {
			holder.subtitle.setVisibility(View.VISIBLE);
			holder.subtitle.setText(ad.subtitle);
			holder.subtitle.setTextColor(style.highlightColor);
		} else {
			holder.subtitle.setVisibility(View.GONE);
		}
		
		return pView;
	}
    
    
    
}
