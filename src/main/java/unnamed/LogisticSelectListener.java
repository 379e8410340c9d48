/*
 * Click handler for one logistics company entry. It clears the selected flag on every entry, marks
 * its own entry selected and redraws the company row through showCompanies. It then starts
 * LogisticLoadTask for that entry on a new thread.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.WeShopLogisticView;

import java.util.List;

public final class LogisticSelectListener
  implements View.OnClickListener
{
  private List items;
  final WeShopLogisticView logisticView;
  final ActionItem selectedItem;

  public LogisticSelectListener(WeShopLogisticView view, List items, ActionItem selectedItem)
  {
    this.logisticView = view;
    this.items = items;
    this.selectedItem = selectedItem;
  }

  public final void onClick(View view)
  {
    for (int i = 0; ; i++)
    {
      if (i >= this.items.size())
      {
        this.selectedItem.selected = true;
        this.logisticView.showCompanies(this.items, WeShopLogisticView.getCompanyLayout(this.logisticView));
        new Thread(new LogisticLoadTask(this)).start();
        return;
      }
      ((ActionItem)this.items.get(i)).selected = false;
    }
  }
}
