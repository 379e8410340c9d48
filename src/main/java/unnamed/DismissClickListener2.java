package unnamed;

import android.content.DialogInterface;

import welvavan.com.client3499656.view.CListView;

/**
 * Dialog button handler that only dismisses the dialog; the list view passed in is not kept.
 */
public final class DismissClickListener2
  implements DialogInterface.OnClickListener
{
  public DismissClickListener2(CListView listView)
  {
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
