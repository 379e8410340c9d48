package welvavan.com.client3499656.view;

import android.content.Context;
import android.widget.GridView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.GalleryData;
import unnamed.GridTabAdapter;
import unnamed.ListParams;

/**
 * A grid list with its tabs as a grid of cells above it; a tapped tab becomes the list.
 */
public class CListGridView extends CListGridImgTxtView
{
  private final GridView tabGrid;
  private final ArrayList tabs = new ArrayList();
  private int selectedIndex = -1;

  public CListGridView(Context context)
  {
    super(context);
    this.tabGrid = new GridView(context);
    // Tabs are laid out four to a row.
    this.tabGrid.setNumColumns(4);
    this.tabGrid.setVisibility(GONE);
    // Index 0 places the tab grid above the content grid. It stays hidden until an answer brings
    // tabs.
    addView(this.tabGrid, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
  }

  @Override
  void showTabs(GalleryData data)
  {
    // Tabs are taken once, from the first answer that has any.
    if (!this.tabs.isEmpty() || data.tabs.isEmpty())
      return;
    this.tabs.addAll(data.tabs);
    this.tabGrid.setAdapter(new GridTabAdapter(this, this.tabs));
    this.tabGrid.setVisibility(VISIBLE);
  }

  public static int getSelectedIndex(CListGridView view)
  {
    return view.selectedIndex;
  }

  /** Makes the tab the list: its address and parameters. */
  public static void selectAction(CListGridView view, ActionItem tab)
  {
    // -1 when the tab is not among the shown tabs. The redraw that follows needs the adapter that
    // showTabs sets.
    view.selectedIndex = view.tabs.indexOf(tab);
    view.url = tab.url;
    view.listParams = new ListParams(tab);
    ((GridTabAdapter)view.tabGrid.getAdapter()).notifyDataSetChanged();
  }
}
