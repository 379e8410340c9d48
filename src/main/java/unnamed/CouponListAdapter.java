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

/**
 * Adapter for the coupon list with four row layouts, chosen by coupon type (1 and 3 versus 2) and
 * by whether couponId is 0.
 */
public final class CouponListAdapter extends BaseAdapter
{
  final MyCouponActivity activity;
  private ArrayList coupons;
  private Context context; 
  private LayoutInflater inflater;
  
  public CouponListAdapter(MyCouponActivity paramMyCouponActivity, Context paramContext, ArrayList paramArrayList)
  {
    this.activity = paramMyCouponActivity;
    this.coupons = paramArrayList;
    this.context = paramContext;
    this.inflater = LayoutInflater.from(this.context);
  }

  public final int getCount()
  {
    // The list must not be null, or this throws.
    return this.coupons.size();
  }

  public final Object getItem(int paramInt)
  {
    return this.coupons.get(paramInt);
  }

  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  /**
   * Each branch reuses the recycled view only when its tag is the matching holder class; otherwise
   * it inflates its own layout. This lets rows of different layouts share one list.
   */
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    CouponItem localCouponItem = (CouponItem)this.coupons.get(paramInt);
    switch (localCouponItem.type)
    {
    case 1:
    // Types 1 and 3 share these layouts and differ only in the icon.
    case 3:
    {
      // A couponId of 0 picks the simple layout; any other id picks the detail layout with action
      // buttons.
      if (localCouponItem.couponId == 0)
      {
        CouponViewHolder localCouponViewHolder;
        if ((paramView != null) && (paramView.getTag() != null) && (paramView.getTag() instanceof CouponViewHolder))
        {
          localCouponViewHolder = (CouponViewHolder)paramView.getTag();
        }
        else
        {
          localCouponViewHolder = new CouponViewHolder(this.activity);
          paramView = this.inflater.inflate(R.layout.coupon_row, null);
          localCouponViewHolder.icon = ((ImageView)paramView.findViewById(R.id.coupon_icon));
          localCouponViewHolder.title = ((TextView)paramView.findViewById(R.id.item_title));
          localCouponViewHolder.price = ((TextView)paramView.findViewById(R.id.item_price));
          localCouponViewHolder.date = ((TextView)paramView.findViewById(R.id.item_note));
          localCouponViewHolder.status = ((TextView)paramView.findViewById(R.id.coupon_validity));
          paramView.setTag(localCouponViewHolder);
        }
        localCouponViewHolder.title.setText(localCouponItem.name);
        // With no price the text is cleared, so a reused row does not show an earlier coupon's.
        if (localCouponItem.price != null)
          localCouponViewHolder.price.setText(localCouponItem.price.getText());
        else
          localCouponViewHolder.price.setText("");
        // The condition line is hidden when there is no condition, so recycled rows do not keep
        // stale text.
        if (localCouponItem.condition != null)
        {
          localCouponViewHolder.date.setVisibility(View.VISIBLE);
          localCouponViewHolder.date.setText(String.format(this.activity.getResources().getString(R.string.coupon_condition), new Object[] { localCouponItem.condition.description }));
        }
        else
        {
          localCouponViewHolder.date.setVisibility(View.GONE);
        }
        // For a limited period, dashes in the dates become dots, so 2020-01-02 is shown as
        // 2020.01.02. startDate and endDate must then be non-null.
        if (localCouponItem.limitedPeriod)
          localCouponViewHolder.status.setText(this.context.getResources().getString(R.string.coupon_valid) + localCouponItem.startDate.replace("-", ".") + "-" + localCouponItem.endDate.replace("-", "."));
        else
          localCouponViewHolder.status.setText(this.context.getResources().getString(R.string.coupon_valid) + this.context.getResources().getString(R.string.coupon_unlimited));

        if(localCouponItem.type == 1){
      	  localCouponViewHolder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.icon_coupon));
        }else if(localCouponItem.type == 3){
      	  localCouponViewHolder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.icon_voucher));
        }
        break;
      }
      // Detail rows for types 1 and 3 with a non-zero couponId.
      CouponDetailViewHolder localCouponDetailViewHolder;
      if ((paramView != null) && (paramView.getTag() != null) && ((paramView.getTag() instanceof CouponDetailViewHolder)))
      {
      	localCouponDetailViewHolder = (CouponDetailViewHolder)paramView.getTag();
      }
      else
      {
      	localCouponDetailViewHolder = new CouponDetailViewHolder(this.activity);
      	paramView = this.inflater.inflate(R.layout.coupon_detail_row, null);
      	localCouponDetailViewHolder.icon = ((ImageView)paramView.findViewById(R.id.coupon_icon));
      	localCouponDetailViewHolder.title = ((TextView)paramView.findViewById(R.id.item_title));
      	localCouponDetailViewHolder.price = ((TextView)paramView.findViewById(R.id.item_price));
      	localCouponDetailViewHolder.date = ((TextView)paramView.findViewById(R.id.item_note));
      	localCouponDetailViewHolder.status = ((TextView)paramView.findViewById(R.id.coupon_status));
      	localCouponDetailViewHolder.count = ((TextView)paramView.findViewById(R.id.coupon_accept));
      	localCouponDetailViewHolder.subtitle = ((TextView)paramView.findViewById(R.id.coupon_reject));
      	localCouponDetailViewHolder.remark = ((TextView)paramView.findViewById(R.id.coupon_text));
        paramView.setTag(localCouponDetailViewHolder);
      }
      // a recycled type-2 row may have hidden the price
      localCouponDetailViewHolder.price.setVisibility(View.VISIBLE);
      localCouponDetailViewHolder.title.setText(localCouponItem.name);
      if (localCouponItem.type == 1)
        localCouponDetailViewHolder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.icon_coupon));
      else if (localCouponItem.type == 3)
        localCouponDetailViewHolder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.icon_voucher));
      if (localCouponItem.price != null)
        localCouponDetailViewHolder.price.setText(localCouponItem.price.getText());
      else
        localCouponDetailViewHolder.price.setText("");
      // Shows the used count and the total count through a format string.
      localCouponDetailViewHolder.date.setText(String.format(this.activity.getResources().getString(R.string.coupon_counts), new Object[] { localCouponItem.usedCount, localCouponItem.totalCount }));
      // A null or empty statusText clears the recycled status text.
      if ((localCouponItem.statusText != null) && (!localCouponItem.statusText.equals("")))
        localCouponDetailViewHolder.status.setText(localCouponItem.statusText);
      else
        localCouponDetailViewHolder.status.setText("");
      if (localCouponItem.condition != null)
      {
        localCouponDetailViewHolder.remark.setVisibility(View.VISIBLE);
        localCouponDetailViewHolder.remark.setText(String.format(this.activity.getResources().getString(R.string.coupon_condition), new Object[] { localCouponItem.condition.description }));
      }
      else
      {
        localCouponDetailViewHolder.remark.setVisibility(View.GONE);
      }
      // New listeners are set on every bind so that a recycled row acts on the current item.
      localCouponDetailViewHolder.count.setOnClickListener(new CouponFirstActionListener(this, localCouponItem));
      localCouponDetailViewHolder.subtitle.setOnClickListener(new CouponSecondActionListener(this, localCouponItem));
      break;
    }
    // Type 2 uses its own icon. Its simple row shows the validity period in the price field.
    case 2:
    {
      // Same 0 rule as above, with the small layout.
      if (localCouponItem.couponId == 0)
      {
        CouponSmallViewHolder localCouponSmallViewHolder;
        if ((paramView != null) && (paramView.getTag() != null) && (paramView.getTag() instanceof CouponSmallViewHolder))
        {
          localCouponSmallViewHolder = (CouponSmallViewHolder)paramView.getTag();
        }
        else
        {
          localCouponSmallViewHolder = new CouponSmallViewHolder(this.activity);
          paramView = this.inflater.inflate(R.layout.coupon_small_row, null);
          localCouponSmallViewHolder.icon = ((ImageView)paramView.findViewById(R.id.coupon_icon));
          localCouponSmallViewHolder.name = ((TextView)paramView.findViewById(R.id.item_title));
          localCouponSmallViewHolder.price = ((TextView)paramView.findViewById(R.id.coupon_validity));
          paramView.setTag(localCouponSmallViewHolder);
        }
        localCouponSmallViewHolder.name.setText(localCouponItem.name);
        localCouponSmallViewHolder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.icon_gift));
        if (localCouponItem.limitedPeriod)
          localCouponSmallViewHolder.price.setText(this.context.getResources().getString(R.string.coupon_valid) + localCouponItem.startDate.replace("-", ".") + "-" + localCouponItem.endDate.replace("-", "."));
        else
          localCouponSmallViewHolder.price.setText(this.context.getResources().getString(R.string.coupon_valid) + this.context.getResources().getString(R.string.coupon_unlimited));
        break;
      }
      // Type 2 detail rows share the detail layout but hide both the remark and the price.
      CouponDetailViewHolder localCouponDetailViewHolder;
      if ((paramView != null) && (paramView.getTag() != null) && (paramView.getTag() instanceof CouponDetailViewHolder))
      {
        localCouponDetailViewHolder = (CouponDetailViewHolder)paramView.getTag();
      }
      else
      {
        localCouponDetailViewHolder = new CouponDetailViewHolder(this.activity);
        paramView = this.inflater.inflate(R.layout.coupon_detail_row, null);
        localCouponDetailViewHolder.icon = ((ImageView)paramView.findViewById(R.id.coupon_icon));
        localCouponDetailViewHolder.title = ((TextView)paramView.findViewById(R.id.item_title));
        localCouponDetailViewHolder.price = ((TextView)paramView.findViewById(R.id.item_price));
        localCouponDetailViewHolder.date = ((TextView)paramView.findViewById(R.id.item_note));
        localCouponDetailViewHolder.status = ((TextView)paramView.findViewById(R.id.coupon_status));
        localCouponDetailViewHolder.count = ((TextView)paramView.findViewById(R.id.coupon_accept));
        localCouponDetailViewHolder.subtitle = ((TextView)paramView.findViewById(R.id.coupon_reject));
        localCouponDetailViewHolder.remark = ((TextView)paramView.findViewById(R.id.coupon_text));
        paramView.setTag(localCouponDetailViewHolder);
      }
      localCouponDetailViewHolder.remark.setVisibility(View.GONE);
      // The price text is still set below but is not visible. The type 1/3 branch makes it visible
      // again.
      localCouponDetailViewHolder.price.setVisibility(View.GONE);
      localCouponDetailViewHolder.title.setText(localCouponItem.name);
      localCouponDetailViewHolder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.icon_gift));
      if (localCouponItem.price != null)
        localCouponDetailViewHolder.price.setText(localCouponItem.price.getText());
      localCouponDetailViewHolder.date.setText(String.format(this.activity.getResources().getString(R.string.coupon_counts), new Object[] { localCouponItem.usedCount, localCouponItem.totalCount }));
      if ((localCouponItem.statusText != null) && (!localCouponItem.statusText.equals("")))
        localCouponDetailViewHolder.status.setText(localCouponItem.statusText);
      else
        localCouponDetailViewHolder.status.setText("");
      // Type 2 uses separate listener classes, but they call the same activity actions as types 1
      // and 3.
      localCouponDetailViewHolder.count.setOnClickListener(new CouponThirdActionListener(this, localCouponItem));
      localCouponDetailViewHolder.subtitle.setOnClickListener(new CouponFourthActionListener(this, localCouponItem));
      break;
    }
    // Any other type returns the view it was given, which may be null.
    default:
      break;
    }
    return paramView;
  }
}
