package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import welvavan.com.client3499656.view.WeShopEvaluationView;

import java.util.ArrayList;

/**
 * List adapter for the evaluation pictures; it shares the caller's list rather than copying it, so
 * changes made elsewhere show on the next refresh.
 */
public final class EvaluationPicAdapter extends BaseAdapter {
	final WeShopEvaluationView view;
	private LayoutInflater inflater;
	private ArrayList<SelectedPic> items = new ArrayList();

		public EvaluationPicAdapter(WeShopEvaluationView paramWeShopEvaluationView, ArrayList<SelectedPic> paramArrayList)
	{
		this.view = paramWeShopEvaluationView;
		this.items = paramArrayList;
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

	public final SelectedPic getEntry(int paramInt)
	{
		return (SelectedPic)this.items.get(paramInt);
	}

	public final long getItemId(int paramInt)
	{
		return paramInt;
	}

	public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
	{
		View localView1 = paramView;
		SelectedPic localSelectedPic = (SelectedPic)this.items.get(paramInt);
		// A null entry leaves the recycled view as it is, which may be null.
		if (localSelectedPic != null)
			if (localSelectedPic.type == 3)
			{
				// the "add picture" slot
				localView1 = this.inflater.inflate(R.layout.evaluation_add, null);
				// The add slot is inflated fresh every time and never tagged, so it is never
				// reused as a picture row.
				ImageView localImageView = (ImageView)localView1.findViewById(R.id.evaluation_add_image);
				localImageView.setImageResource(R.drawable.evaluation_add_pic);
				localImageView.setOnClickListener(new AddPicClickListener(this));
			}
			else
			{
				PicViewHolder localPicViewHolder;
				// A recycled view is reused only if its tag is a PicViewHolder; an add-slot view
				// or an untagged one is replaced.
				if ((localView1 == null) || (localView1.getTag() == null) || (!(localView1.getTag() instanceof PicViewHolder)))
				{
					localPicViewHolder = new PicViewHolder(this);
					localView1 = this.inflater.inflate(R.layout.evaluation_pic, null);
					localPicViewHolder.icon = ((ImageView)localView1.findViewById(R.id.comment_avatar));
					localPicViewHolder.label = ((TextView)localView1.findViewById(R.id.evaluation_percent));
					localPicViewHolder.container = localView1.findViewById(R.id.evaluation_overlay);
					localPicViewHolder.deleteIcon = ((ImageView)localView1.findViewById(R.id.evaluation_retry));
					localView1.setTag(localPicViewHolder);
				}                                                                 
				else
				{
					localPicViewHolder = (PicViewHolder)localView1.getTag();
				}

				// Only type 1 entries load an image by their id; other types keep whatever
				// image the recycled row last showed.
				if (localSelectedPic.type == 1)
				{
					WeShopEvaluationView.getActivity(this.view).imageLoader.displayImage(WeShopEvaluationView.getActivity(this.view), localSelectedPic.id, localPicViewHolder.icon, null, 0, 0, null, 5);
				}
				
				// Any progress other than 100 shows the percent label and the overlay.
				if (localSelectedPic.progress != 100)
				{
					localPicViewHolder.label.setVisibility(0);
					localPicViewHolder.container.setVisibility(0);
					localPicViewHolder.label.setText(localSelectedPic.progress + "%");
					try
					{
						// overlay covers the part that is not uploaded yet
						localPicViewHolder.container.getLayoutParams().height = localPicViewHolder.icon.getLayoutParams().height * (100 - localSelectedPic.progress) / 100;
					}
					catch (Exception localException)
					{
						localException.printStackTrace();
					}
				}
				else
				{
					localPicViewHolder.label.setVisibility(8);
					localPicViewHolder.container.setVisibility(8);
				}

				// A failed upload shows the retry icon, and its listener receives this row's
				// position.
				if (localSelectedPic.failed != 0)
				{
					localPicViewHolder.deleteIcon.setVisibility(0);
					localPicViewHolder.deleteIcon.setOnClickListener(new PhotoSlotClickListener(this, paramInt));
				}
				else
				{
					localPicViewHolder.deleteIcon.setVisibility(8);
				}
			}
	  
		return localView1;
	}
	 
	  public final Object getItem(int paramInt)
	  {
		return getEntry(paramInt);
	  }
}
