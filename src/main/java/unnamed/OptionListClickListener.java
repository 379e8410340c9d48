/*
 * Click listener that opens OptionListActivity for a result with request code 60234. It marks the
 * launch as extended and as coming from the user-info screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import welvavan.com.client3499656.OptionListActivity;
import welvavan.com.client3499656.view.WeShopUserInfoView;

public final class OptionListClickListener implements View.OnClickListener {
    private WeShopUserInfoView view;

    public OptionListClickListener(WeShopUserInfoView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(WeShopUserInfoView.getActivity(this.view),
                OptionListActivity.class);
        intent.putExtra("isExtends", true);
        intent.putExtra("isFromUserInfo", true);
        // The HideAccount extra is set to true for flag "1" and to false for "0". Any other value
        // leaves the extra out, and a null flag makes equals throw.
        if (WeShopUserInfoView.getHideAccountFlag(this.view).equals("1")) {
            intent.putExtra("HideAccount", true);
        } else if (WeShopUserInfoView.getHideAccountFlag(this.view).equals("0")) {
            intent.putExtra("HideAccount", false);
        }
        WeShopUserInfoView.getActivity(this.view).startActivityForResult(intent, 60234);
    }
}
