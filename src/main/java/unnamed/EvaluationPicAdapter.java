/*
 * List adapter for the evaluation's picture grid. Each SelectedPic becomes either an add-picture
 * slot (type 3) or a picture tile. A tile shows upload progress as a percent label plus an
 * overlay, and a retry icon when the upload failed. The adapter shares its item list with the
 * caller, and listeners reach back to the evaluation view through the view field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import welvavan.com.client3499656.view.WeShopEvaluationView;

import java.util.ArrayList;

public final class EvaluationPicAdapter extends BaseAdapter {
	final WeShopEvaluationView view;
	private LayoutInflater inflater;
	/**
	 * Replaced by the constructor's list, so the adapter and caller share one list.
	 */
	private ArrayList<SelectedPic> items = new ArrayList();

	public EvaluationPicAdapter(WeShopEvaluationView view, ArrayList<SelectedPic> items)
	{
		this.view = view;
		this.items = items;
		this.inflater = LayoutInflater.from(WeShopEvaluationView.getActivity(this.view));
	}

	public final int getCount()
	{
		return this.items.size();
	}

	public final ArrayList<SelectedPic> getItems()
	{
		return this.items;
	}

	public final SelectedPic getEntry(int position)
	{
		return this.items.get(position);
	}

	public final long getItemId(int position)
	{
		return position;
	}

	/**
	 * A null entry returns convertView unchanged.
	 */
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		SelectedPic pic = this.items.get(position);
		if (pic != null)
			if (pic.type == 3)
			{
				// the "add picture" slot
				convertView = this.inflater.inflate(R.layout.evaluation_add, null);
				ImageView addImage = (ImageView)convertView.findViewById(R.id.evaluation_add_image);
				addImage.setImageResource(R.drawable.evaluation_add_pic);
				addImage.setOnClickListener(new AddPicClickListener(this));
			}
			else
			{
				PicViewHolder holder;
				// Add-slot rows carry no tag, so only rows tagged with a PicViewHolder are reused
				// as picture tiles.
				if ((convertView == null) || (convertView.getTag() == null) || (!(convertView.getTag() instanceof PicViewHolder)))
				{
					holder = new PicViewHolder(this);
					convertView = this.inflater.inflate(R.layout.evaluation_pic, null);
					holder.icon = ((ImageView)convertView.findViewById(R.id.comment_avatar));
					holder.label = ((TextView)convertView.findViewById(R.id.evaluation_percent));
					holder.overlay = convertView.findViewById(R.id.evaluation_overlay);
					holder.retryIcon = ((ImageView)convertView.findViewById(R.id.evaluation_retry));
					convertView.setTag(holder);
				}                                                                 
				else
				{
					holder = (PicViewHolder)convertView.getTag();
				}

				// Only type 1 entries load an image by their id; other types keep whatever
				// image the recycled row last showed.
				if (pic.type == 1)
				{
					WeShopEvaluationView.getActivity(this.view).imageLoader.displayImage(WeShopEvaluationView.getActivity(this.view), pic.id, holder.icon, null, 0, 0, null, 5);
				}
				
				if (pic.progress != 100)
				{
					holder.label.setVisibility(View.VISIBLE);
					holder.overlay.setVisibility(View.VISIBLE);
					holder.label.setText(pic.progress + "%");
					try
					{
						// overlay covers the part that is not uploaded yet
						holder.overlay.getLayoutParams().height = holder.icon.getLayoutParams().height * (100 - pic.progress) / 100;
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
				else
				{
					holder.label.setVisibility(View.GONE);
					holder.overlay.setVisibility(View.GONE);
				}

				// A failed upload shows the retry icon, and its listener receives this row's
				// position.
				if (pic.failed != 0)
				{
					holder.retryIcon.setVisibility(View.VISIBLE);
					holder.retryIcon.setOnClickListener(new PhotoSlotClickListener(this, position));
				}
				else
				{
					holder.retryIcon.setVisibility(View.GONE);
				}
			}
	  
		return convertView;
	}
	 
	  public final Object getItem(int position)
	  {
		return getEntry(position);
	  }
}
