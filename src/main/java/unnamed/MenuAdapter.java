/*
 * Supplies the rows of a menu bar's list from a list of action items. getView reuses a recycled
 * row's MenuViewHolder, or else inflates menu_item and tags it. It then sets icon, label and click
 * handler from the item type. Types 100, 101, 102 and 105 get fixed icons, labels and handlers for
 * home, options, the bar's menu callback and image saving. Other types pick a built-in icon from
 * type and title keywords, or load the remote icon, and dispatch the item on click. The bar,
 * activity and imageUrl fields are read by those handlers.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import welvavan.com.client3499656.view.BaseMenuBar;

import java.util.ArrayList;

public final class MenuAdapter extends BaseAdapter
{
  final BaseMenuBar bar;
  Activity activity;
  private ArrayList items;
  String imageUrl;
  private LayoutInflater inflater;

  public MenuAdapter(BaseMenuBar bar, Activity activity, ArrayList items, String imageUrl)
  {
    this.bar = bar;
    this.activity = activity;
    this.items = items;
    this.imageUrl = imageUrl;
    this.inflater = ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
  }

  @Override
  public final int getCount()
  {
    // items must not be null here or in getItem.
    return this.items.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    // Row ids are simply positions, so they follow the list order.
    return position;
  }

  @Override
  public final View getView(int position, View view, ViewGroup parent)
  {
    ActionItem item = (ActionItem)this.items.get(position);
    // A null item returns the recycled view untouched, which may itself be null.
    if (item != null)
    {
      MenuViewHolder holder;
      // The instanceof check skips recycled views tagged with something other than a holder.
      if ((view != null) && (view.getTag() != null) && ((view.getTag() instanceof MenuViewHolder)))
      {
        holder = (MenuViewHolder)view.getTag();
      }
      else
      {
        holder = new MenuViewHolder(this);
        view = this.inflater.inflate(R.layout.menu_item, null);
        holder.icon = ((ImageView)view.findViewById(R.id.menu_icon));
        holder.label = ((TextView)view.findViewById(R.id.menu_label));
        view.setTag(holder);
      }
      // Every branch sets a click listener, so a reused row never keeps the handler of its
      // previous item.
      switch (item.type)
      {
      case 100:
        holder.icon.setBackgroundResource(R.drawable.menu_home);
        holder.label.setText(this.bar.getResources().getString(R.string.menu_home));
        view.setOnClickListener(new HomeClickListener(this));
        break;
      case 101:
        holder.icon.setBackgroundResource(R.drawable.menu_options);
        holder.label.setText(this.bar.getResources().getString(R.string.menu_options));
        view.setOnClickListener(new OptionsClickListener(this));
        break;
      case 102:
        holder.icon.setBackgroundResource(R.drawable.menu_page);
        holder.label.setText(this.bar.getResources().getString(R.string.menu_page));
        view.setOnClickListener(new MenuCallbackListener(this));
        break;
      case 105:
        holder.icon.setBackgroundResource(R.drawable.menu_save_image);
        holder.label.setText(this.bar.getResources().getString(R.string.menu_save_image));
        view.setOnClickListener(new ShareClickListener2(this));
        break;
      default:
        // a built-in icon chosen from the action type and title, else the remote icon
        int icon = 0;
        // Any exception in the chain leaves icon at 0, so the remote icon is tried instead.
        try
        {
          Context context = this.activity;
          int category = item.category;
          int actionType = item.type;
          String title = item.title;
          // Tests run in order and the first match wins: a type 500 item whose title holds both
          // the shop and cart keywords gets the shop icon. Keywords are string resources, so
          // matching follows the current locale's text.
          if (actionType == 401)
            icon = R.drawable.menu_icon_401;
          else if ((category == 5) && (actionType == 1) && (title.indexOf(context.getString(R.string.keyword_news)) != -1))
            icon = R.drawable.menu_icon_news;
          else if ((actionType == 500) && (title.indexOf(context.getString(R.string.keyword_shop)) != -1))
            icon = R.drawable.menu_icon_shop;
          else if ((actionType == 500) && (title.indexOf(context.getString(R.string.keyword_cart)) != -1))
            icon = R.drawable.menu_icon_cart;
          else if (actionType == 800)
            icon = R.drawable.menu_icon_800;
          else if ((actionType == 500) && (title.indexOf(context.getString(R.string.keyword_order)) != -1))
            icon = R.drawable.menu_icon_order;
          else if ((actionType == 500) && (title.indexOf(context.getString(R.string.keyword_coupon)) != -1))
            icon = R.drawable.menu_icon_coupon;
          else if ((actionType == 500) && (title.indexOf(context.getString(R.string.keyword_message)) != -1))
            icon = R.drawable.menu_icon_message;
          else if ((title.indexOf(context.getString(R.string.keyword_setting)) != -1) || (title.indexOf(context.getString(R.string.keyword_option)) != -1))
            icon = R.drawable.menu_icon_setting;
          else if (title.indexOf(context.getString(R.string.keyword_about)) != -1)
            icon = R.drawable.menu_icon_about;
          else if (title.indexOf(context.getString(R.string.keyword_help)) != -1)
            icon = R.drawable.menu_icon_help;
          else if (title.indexOf(context.getString(R.string.keyword_search)) != -1)
            icon = R.drawable.menu_icon_search;
          else if (actionType == 500)
            icon = R.drawable.menu_icon_500;
          else
            icon = 0;
        }
        catch (Exception e)
        {
        }
        // A built-in icon takes precedence; otherwise a non-empty iconUrl is loaded remotely.
        if (icon != 0)
        {
          holder.icon.setBackgroundResource(icon);
        }
        else if (!item.iconUrl.equals(""))
        {
          // The item's own address is rewritten, so later binds of the same item find no 32x32
          // left to replace.
          item.iconUrl = item.iconUrl.replace("32x32", "64x64");
          BaseMenuBar.getImageLoader(this.bar).displayImage(this.activity, item.iconUrl, holder.icon, null, 128, 128, null, 0);
        }
        // An empty title leaves the label as it was.
        if (!item.title.equals(""))
          holder.label.setText(item.title);
        view.setOnClickListener(new MenuItemClickListener(this, item));
        break;
      }
    }
    return view;
  }
}
