package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import welvavan.com.client3499656.BaseActivity;

/**
 * The base of the row adapters: a subclass builds each row in getItemView.
 */
public abstract class BaseListAdapter extends BaseAdapter
{
  /**
   * The constructor stores nothing.
   */
  protected BaseListAdapter(BaseActivity activity, ListModel model, List items)
  {
  }

  protected abstract View getItemView(int position, View convertView, ViewGroup parent);

  /**
   * Final, so every row comes from getItemView.
   */
  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    return getItemView(position, convertView, parent);
  }
}
