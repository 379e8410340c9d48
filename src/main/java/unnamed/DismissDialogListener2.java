/*
 * A dialog button listener that dismisses the dialog it belongs to; the view passed to the
 * constructor is not stored.
 */
package unnamed;

import android.content.DialogInterface;

import welvavan.com.client3499656.view.WeShopCommentListView;

/**
 * 关闭对话框监听器，点击后关闭弹窗
 */
public final class DismissDialogListener2 implements DialogInterface.OnClickListener
{
    public DismissDialogListener2(WeShopCommentListView view)
    {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
