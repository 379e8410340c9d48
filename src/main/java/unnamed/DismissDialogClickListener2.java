/*
 * View click listener that dismisses the info dialog of the order view held by the given
 * SubmitViewHolder, looking the dialog up at click time.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.WeShopOrderSubmitView;

public final class DismissDialogClickListener2 implements View.OnClickListener {
    private SubmitViewHolder viewHolder;

    public DismissDialogClickListener2(SubmitViewHolder holder) {
        this.viewHolder = holder;
    }

    @Override
    public final void onClick(View v) {
        WeShopOrderSubmitView.getInfoDialog(viewHolder.view).dismiss();
    }
}
