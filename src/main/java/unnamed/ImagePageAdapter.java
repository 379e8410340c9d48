/*
 * List adapter that shows module items as image cells sized from the screen width. The constructor
 * derives the cell width from the column count and the cell height from the display mode. getView
 * reuses rows through ImagePageHolder, picks an image URL for each item and loads it at the cell
 * size through the owner's image loader. The mode passed in decides whether titles are shown.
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

public final class ImagePageAdapter extends BaseAdapter {
	private ModulePageLayout layout;
	private LayoutInflater inflater;
	private Context context;
	private ArrayList items;
	private int itemWidth;
	private int itemHeight;
	private ModuleInfo style;
	/**
	 * Modes 0, 1 and 3 show titles unless the style hides them, and mode 2 always hides them; only
	 * modes 0 and 1 set the title text on each bind.
	 */
	private int mode = 0;
	
	public ImagePageAdapter(ModulePageLayout layout, Context context, ArrayList items, int mode, ModuleInfo style) {
		this.layout = layout;
		this.items = items;
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.style = style;
		// A column count of zero or less falls back to one full-width column, which also avoids
		// dividing by zero.
		if(style.columnCount>0) {
			itemWidth = ModulePageLayout.getScreenWidth(layout)/style.columnCount;
		} else {
			itemWidth = ModulePageLayout.getScreenWidth(layout);
		}
		// Example for a width of 360: mode 1 gives 360, 2 gives 270, 3 gives 180, 4 gives 202, 6
		// gives 60, 7 gives 120, and 0 or 5 gives 360000/1618 = 222; any other mode uses three
		// quarters.
		switch(style.displayMode) {
			case 1: {
				itemHeight = itemWidth;
				break;
			}
			case 2: {
				itemHeight = itemWidth*3/4;
				break;
			}
			case 3: {
				itemHeight = itemWidth/2;
				break;
			}
			case 4: {
				itemHeight = itemWidth*9/16;
				break;
			}
			case 6: {
				itemHeight = itemWidth/6;
				break;
			}
			case 7: {
				itemHeight = itemWidth/3;
				break;
			}
			case 0:
			case 5:
			{
				// golden ratio
				itemHeight = itemWidth*1000/1618;
				break;
			}
			default: {
				itemHeight = itemWidth*3/4;
			}
		}
		
		this.mode = mode;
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
	
	public final int getItemWidth() {
		return itemWidth;
	}
	
	public final View getView(int position, View convertView, ViewGroup parent) {
		ModuleItem item = (ModuleItem) items.get(position);
		
		ImagePageHolder holder = null;
			
		// A row is inflated and sized only when there is no view to recycle; a recycled row's tag
		// already holds the sized image and the title visibility.
		if(convertView == null) {
			holder = new ImagePageHolder(this, (byte) 0);
			
			convertView = inflater.inflate(R.layout.imagepageitem, null);
			holder.image = (ImageView) convertView.findViewById(R.id.ItemIcon);
			holder.image.getLayoutParams().width = itemWidth;
			holder.image.getLayoutParams().height = itemHeight;
			
			holder.title = (TextView) convertView.findViewById(R.id.ItemTitle);
			
			switch(mode) {
				case 0:
				case 1:
				case 3: {
					if(style.hideTitle==false) {
						holder.title.setVisibility(View.VISIBLE);
						holder.title.getLayoutParams().width = itemWidth;
					} else {
						holder.title.setVisibility(View.GONE);
					}
					break;
				}
				case 2: {
					holder.title.setVisibility(View.GONE);
				}
			}
			
			convertView.setTag(holder);
		} else {
			holder = (ImagePageHolder) convertView.getTag();  
		}
		
		String imgUrl = "";
		// For action type 2 items that have a game and no image of their own, a game with a gift
		// tries only the gift image and does not fall back to the icon. Either way, an empty
		// result leaves imgUrl empty.
		if (2 == item.action.type && item.action.game != null && item.imageUrl.equals(""))
		{
			if (item.action.game.gift != null)
			{
				if (!item.action.game.gift.imageUrl.equals(""))
				{//如果游戏有礼包，则使用礼包图片作为比价图片。
					imgUrl = item.action.game.gift.imageUrl;
				}
			}
			else
			{
				if (!item.action.game.iconUrl.equals(""))
				{//如果游戏无礼包，则使用游戏图片作为比价图片。
					imgUrl = item.action.game.iconUrl;
				}
			}
		}
		else
		{
			imgUrl = item.imageUrl;
		}

		// An empty URL skips loading; otherwise LogUtil.getImageUrl builds the request from the
		// cell width and height.
		if(!imgUrl.equals(""))
	    	ModulePageLayout.getImageLoader(layout).displayImage(context, LogUtil.getImageUrl(context, imgUrl, itemWidth, itemHeight), holder.image, ModulePageLayout.getPlaceholder(layout), itemWidth, itemHeight, null, 0);
	    
		// Item titles are parsed as HTML, and an empty title hides the title view for that row.
		if (mode <= 1 && style.hideTitle == false ) {
			if(!item.title.equals("")) {
				holder.title.setVisibility(View.VISIBLE);
				holder.title.setText(Html.fromHtml(item.title));
			} else {
				holder.title.setVisibility(View.GONE);
			}
		}
		
		return convertView;
	}
	
}
