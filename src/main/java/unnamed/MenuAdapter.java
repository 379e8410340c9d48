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

/**
 * Lists menu items for the menu bar. Fixed types 100, 101, 102 and 105 get a built-in icon, label
 * and action; any other type is matched to an icon from its action type and title.
 */
public final class MenuAdapter extends BaseAdapter
{
  final BaseMenuBar bar;
  Activity activity;
  private ArrayList items;
  String key;
  private LayoutInflater inflater;

  public MenuAdapter(BaseMenuBar bar, Activity activity, ArrayList items, String key)
  {
    this.bar = bar;
    this.activity = activity;
    this.items = items;
    this.key = key;
    this.inflater = ((LayoutInflater)activity.getSystemService("layout_inflater"));
  }

  @Override
  public final int getCount()
  {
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
    // The position doubles as the item id, so ids are stable only while the list does not change.
    return position;
  }

  @Override
  public final View getView(int position, View view, ViewGroup parent)
  {
    ActionItem item = (ActionItem)this.items.get(position);
    // A null item returns the recycled view unchanged, which may be null when no view was passed
    // in.
    if (item != null)
    {
      MenuViewHolder holder;
      // A recycled view is reused only if its tag is a MenuViewHolder; otherwise a new row is
      // inflated.
      if ((view != null) && (view.getTag() != null) && ((view.getTag() instanceof MenuViewHolder)))
      {
        holder = (MenuViewHolder)view.getTag();
      }
      else
      {
        holder = new MenuViewHolder(this);
        view = this.inflater.inflate(2130903111, null);
        holder.icon = ((ImageView)view.findViewById(2131362091));
        holder.label = ((TextView)view.findViewById(2131361826));
        view.setTag(holder);
      }
      // Listeners are set again on every bind, because recycled rows still carry the previous
      // item's listener.
      switch (item.type)
      {
      case 100:
        holder.icon.setBackgroundResource(2130837617);
        holder.label.setText(this.bar.getResources().getString(2131165266));
        view.setOnClickListener(new HomeClickListener(this));
        break;
      case 101:
        holder.icon.setBackgroundResource(2130837619);
        holder.label.setText(this.bar.getResources().getString(2131165242));
        view.setOnClickListener(new OptionsClickListener(this));
        break;
      case 102:
        holder.icon.setBackgroundResource(2130837622);
        holder.label.setText(this.bar.getResources().getString(2131165241));
        view.setOnClickListener(new MenuCallbackListener(this));
        break;
      case 105:
        holder.icon.setBackgroundResource(2130837625);
        holder.label.setText(this.bar.getResources().getString(2131165342));
        view.setOnClickListener(new ShareClickListener2(this));
        break;
      default:
        // a built-in icon chosen from the action type and title, else the remote icon
        int icon = 0;
        try
        {
          Context context = this.activity;
          int category = item.category;
          int actionType = item.type;
          String title = item.title;
          // Order matters: the first matching rule wins, so a title holding two keywords gets the
          // icon of the earlier test.
          if (actionType == 401)
            icon = 2130837612;
          else if ((category == 5) && (actionType == 1) && (title.indexOf(context.getString(2131165239)) != -1))
            icon = 2130837601;
          else if ((actionType == 500) && (title.indexOf(context.getString(2131165324)) != -1))
            icon = 2130837630;
          else if ((actionType == 500) && (title.indexOf(context.getString(2131165240)) != -1))
            icon = 2130837615;
          else if (actionType == 800)
            icon = 2130837613;
          else if ((actionType == 500) && (title.indexOf(context.getString(2131165325)) != -1))
            icon = 2130837624;
          else if ((actionType == 500) && (title.indexOf(context.getString(2131165227)) != -1))
            icon = 2130837623;
          else if ((actionType == 500) && (title.indexOf(context.getString(2131165230)) != -1))
            icon = 2130837616;
          else if ((title.indexOf(context.getString(2131165231)) != -1) || (title.indexOf(context.getString(2131165232)) != -1))
            icon = 2130837610;
          else if (title.indexOf(context.getString(2131165233)) != -1)
            icon = 2130837620;
          else if (title.indexOf(context.getString(2131165234)) != -1)
            icon = 2130837632;
          else if (title.indexOf(context.getString(2131165235)) != -1)
            icon = 2130837631;
          else if (actionType == 500)
            icon = 2130837634;
          else
            icon = 0;
        }
        catch (Exception e)
        {
        }
        // The remote icon is used only when no built-in icon matched.
        if (icon != 0)
        {
          holder.icon.setBackgroundResource(icon);
        }
        else if (!item.iconUrl.equals(""))
        {
          // Asks for the 64x64 variant of the icon; the new URL is written back into the item, so
          // a later bind replaces nothing more.
          item.iconUrl = item.iconUrl.replace("32x32", "64x64");
          BaseMenuBar.getImageLoader(this.bar).displayImage(this.activity, item.iconUrl, holder.icon, null, 128, 128, null, 0);
        }
        // An empty title keeps whatever label the recycled row already showed.
        if (!item.title.equals(""))
          holder.label.setText(item.title);
        view.setOnClickListener(new MenuItemClickListener(this, item));
        break;
      }
    }
    return view;
  }
}
