/*
 * Supplies the rows of the coupon list, picking one of three row layouts for each item from
 * item.type and from whether couponId is zero. Types 1 and 3 use coupon_row when couponId is 0 and
 * coupon_detail_row otherwise. Type 2 uses coupon_small_row when couponId is 0 and
 * coupon_detail_row otherwise. Each layout has its own holder class stored as the view tag, and a
 * recycled view is reused only when its tag is that holder class. Detail rows get per-item click
 * listeners that send couponId back to the activity.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import welvavan.com.client3499656.MyCouponActivity;

import java.util.ArrayList;

public final class CouponListAdapter extends BaseAdapter
{
  /**
   * Package-visible so the four action listeners can call back into the activity through the
   * adapter.
   */
  final MyCouponActivity activity;
  /**
   * A raw list of CouponItem objects, cast one by one when a row is built. The adapter keeps the
   * reference it was given, and getCount and getView read it directly.
   */
  private ArrayList coupons;
  /**
   * Used for resources and to build the inflater. The activity field is used for the format
   * strings.
   */
  private Context context; 
  private LayoutInflater inflater;
  
  public CouponListAdapter(MyCouponActivity activity, Context context, ArrayList coupons)
  {
    this.activity = activity;
    this.coupons = coupons;
    this.context = context;
    this.inflater = LayoutInflater.from(this.context);
  }

  public final int getCount()
  {
    return this.coupons.size();
  }

  public final Object getItem(int position)
  {
    return this.coupons.get(position);
  }

  public final long getItemId(int position)
  {
    // The position doubles as the id, so ids match items only while the list order stays the same.
    return position;
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
    CouponItem item = (CouponItem)this.coupons.get(position);
    // A type other than 1, 2 or 3 hits the default branch and gets back whatever convertView was
    // passed in, with nothing filled.
    switch (item.type)
    {
    case 1:
    case 3:
    {
      // A zero couponId picks the simple row. Any other id skips this block and builds the detail
      // row below.
      if (item.couponId == 0)
      {
        CouponViewHolder holder;
        // The instanceof check matters because the list mixes three layouts. A recycled view built
        // for another layout carries a different holder, so a fresh row is inflated instead.
        if ((convertView != null) && (convertView.getTag() != null) && (convertView.getTag() instanceof CouponViewHolder))
        {
          holder = (CouponViewHolder)convertView.getTag();
        }
        else
        {
          holder = new CouponViewHolder(this.activity);
          // Inflated with a null parent, so the row is not attached here; the ListView adds the
          // returned view itself.
          convertView = this.inflater.inflate(R.layout.coupon_row, null);
          holder.icon = ((ImageView)convertView.findViewById(R.id.coupon_icon));
          holder.title = ((TextView)convertView.findViewById(R.id.item_title));
          holder.price = ((TextView)convertView.findViewById(R.id.item_price));
          holder.condition = ((TextView)convertView.findViewById(R.id.item_note));
          holder.validity = ((TextView)convertView.findViewById(R.id.coupon_validity));
          convertView.setTag(holder);
        }
        holder.title.setText(item.name);
        // With no price the text is cleared, so a reused row does not show an earlier coupon's.
        if (item.price != null)
          holder.price.setText(item.price.getText());
        else
          holder.price.setText("");
        // A row without a condition hides the text view entirely. A recycled row is set back to
        // visible when its new item has one.
        if (item.condition != null)
        {
          holder.condition.setVisibility(View.VISIBLE);
          // The coupon_condition resource is a format string, and the condition's description
          // fills its placeholder.
          holder.condition.setText(String.format(this.activity.getResources().getString(R.string.coupon_condition), item.condition.description));
        }
        else
        {
          holder.condition.setVisibility(View.GONE);
        }
        // Each dash in startDate and endDate becomes a dot, and the two dates are joined by a
        // single dash. This keeps the separator between them distinct from the separators inside
        // each date.
        if (item.limitedPeriod)
          holder.validity.setText(this.context.getResources().getString(R.string.coupon_valid) + item.startDate.replace("-", ".") + "-" + item.endDate.replace("-", "."));
        else
          holder.validity.setText(this.context.getResources().getString(R.string.coupon_valid) + this.context.getResources().getString(R.string.coupon_unlimited));

        // Only types 1 and 3 reach this branch, so exactly one of the two icons is set.
        if(item.type == 1){
      	  holder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.icon_coupon));
        }else if(item.type == 3){
      	  holder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.icon_voucher));
        }
        break;
      }
      // Reached only for type 1 or 3 items with a non-zero couponId.
      CouponDetailViewHolder detailHolder;
      if ((convertView != null) && (convertView.getTag() != null) && ((convertView.getTag() instanceof CouponDetailViewHolder)))
      {
      	detailHolder = (CouponDetailViewHolder)convertView.getTag();
      }
      else
      {
      	detailHolder = new CouponDetailViewHolder(this.activity);
      	convertView = this.inflater.inflate(R.layout.coupon_detail_row, null);
      	detailHolder.icon = ((ImageView)convertView.findViewById(R.id.coupon_icon));
      	detailHolder.title = ((TextView)convertView.findViewById(R.id.item_title));
      	detailHolder.price = ((TextView)convertView.findViewById(R.id.item_price));
      	detailHolder.counts = ((TextView)convertView.findViewById(R.id.item_note));
      	detailHolder.status = ((TextView)convertView.findViewById(R.id.coupon_status));
      	detailHolder.acceptButton = ((TextView)convertView.findViewById(R.id.coupon_accept));
      	detailHolder.rejectButton = ((TextView)convertView.findViewById(R.id.coupon_reject));
      	detailHolder.condition = ((TextView)convertView.findViewById(R.id.coupon_text));
        convertView.setTag(detailHolder);
      }
      // a recycled type-2 row may have hidden the price
      detailHolder.price.setVisibility(View.VISIBLE);
      detailHolder.title.setText(item.name);
      if (item.type == 1)
        detailHolder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.icon_coupon));
      else if (item.type == 3)
        detailHolder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.icon_voucher));
      if (item.price != null)
        detailHolder.price.setText(item.price.getText());
      else
        detailHolder.price.setText("");
      // The coupon_counts format string receives usedCount first and totalCount second.
      detailHolder.counts.setText(String.format(this.activity.getResources().getString(R.string.coupon_counts), item.usedCount, item.totalCount));
      // A null or empty statusText clears the recycled status text.
      if ((item.statusText != null) && (!item.statusText.equals("")))
        detailHolder.status.setText(item.statusText);
      else
        detailHolder.status.setText("");
      // The condition view's visibility is set on both paths. This undoes the GONE that a recycled
      // type 2 detail row leaves on it.
      if (item.condition != null)
      {
        detailHolder.condition.setVisibility(View.VISIBLE);
        detailHolder.condition.setText(String.format(this.activity.getResources().getString(R.string.coupon_condition), item.condition.description));
      }
      else
      {
        detailHolder.condition.setVisibility(View.GONE);
      }
      // New listeners are attached on every bind and replace those left by the item the recycled
      // row last showed. A click therefore refers to the item now at this position.
      detailHolder.acceptButton.setOnClickListener(new CouponFirstActionListener(this, item));
      detailHolder.rejectButton.setOnClickListener(new CouponSecondActionListener(this, item));
      break;
    }
    // Type 2 uses its own icon. Its simple row shows the validity period.
    case 2:
    {
      // As for types 1 and 3, a zero couponId selects the compact row and other ids use the shared
      // detail layout.
      if (item.couponId == 0)
      {
        CouponSmallViewHolder smallHolder;
        if ((convertView != null) && (convertView.getTag() != null) && (convertView.getTag() instanceof CouponSmallViewHolder))
        {
          smallHolder = (CouponSmallViewHolder)convertView.getTag();
        }
        else
        {
          smallHolder = new CouponSmallViewHolder(this.activity);
          convertView = this.inflater.inflate(R.layout.coupon_small_row, null);
          smallHolder.icon = ((ImageView)convertView.findViewById(R.id.coupon_icon));
          smallHolder.name = ((TextView)convertView.findViewById(R.id.item_title));
          smallHolder.validity = ((TextView)convertView.findViewById(R.id.coupon_validity));
          convertView.setTag(smallHolder);
        }
        smallHolder.name.setText(item.name);
        // Compact type 2 rows always use the gift icon, whatever other fields the item has.
        smallHolder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.icon_gift));
        if (item.limitedPeriod)
          smallHolder.validity.setText(this.context.getResources().getString(R.string.coupon_valid) + item.startDate.replace("-", ".") + "-" + item.endDate.replace("-", "."));
        else
          smallHolder.validity.setText(this.context.getResources().getString(R.string.coupon_valid) + this.context.getResources().getString(R.string.coupon_unlimited));
        break;
      }
      // Type 2 detail rows share the detail layout but hide both the condition and the price.
      CouponDetailViewHolder detailHolder;
      if ((convertView != null) && (convertView.getTag() != null) && (convertView.getTag() instanceof CouponDetailViewHolder))
      {
        detailHolder = (CouponDetailViewHolder)convertView.getTag();
      }
      else
      {
        detailHolder = new CouponDetailViewHolder(this.activity);
        convertView = this.inflater.inflate(R.layout.coupon_detail_row, null);
        detailHolder.icon = ((ImageView)convertView.findViewById(R.id.coupon_icon));
        detailHolder.title = ((TextView)convertView.findViewById(R.id.item_title));
        detailHolder.price = ((TextView)convertView.findViewById(R.id.item_price));
        detailHolder.counts = ((TextView)convertView.findViewById(R.id.item_note));
        detailHolder.status = ((TextView)convertView.findViewById(R.id.coupon_status));
        detailHolder.acceptButton = ((TextView)convertView.findViewById(R.id.coupon_accept));
        detailHolder.rejectButton = ((TextView)convertView.findViewById(R.id.coupon_reject));
        detailHolder.condition = ((TextView)convertView.findViewById(R.id.coupon_text));
        convertView.setTag(detailHolder);
      }
      // These two views are hidden on every bind. The type 1/3 branch sets both back explicitly,
      // so a row recycled between the two branches always matches its current item.
      detailHolder.condition.setVisibility(View.GONE);
      detailHolder.price.setVisibility(View.GONE);
      detailHolder.title.setText(item.name);
      detailHolder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.icon_gift));
      if (item.price != null)
        detailHolder.price.setText(item.price.getText());
      // The counts line is filled the same way as on type 1/3 detail rows.
      detailHolder.counts.setText(String.format(this.activity.getResources().getString(R.string.coupon_counts), item.usedCount, item.totalCount));
      if ((item.statusText != null) && (!item.statusText.equals("")))
        detailHolder.status.setText(item.statusText);
      else
        detailHolder.status.setText("");
      // Type 2 rows use the third and fourth listeners. They call the same activity methods as the
      // first and second: accept goes to onFirstActionClick and reject to onSecondActionClick.
      detailHolder.acceptButton.setOnClickListener(new CouponThirdActionListener(this, item));
      detailHolder.rejectButton.setOnClickListener(new CouponFourthActionListener(this, item));
      break;
    }
    default:
      break;
    }
    // The reused or newly inflated view is handed back to the ListView.
    return convertView;
  }
}
