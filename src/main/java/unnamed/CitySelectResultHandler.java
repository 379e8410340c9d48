/*
 * Handles results for request code 60234 on the select-city screen. Result 10000 is passed on,
 * with the same data Intent, as this activity's own result before it finishes. Result 10001
 * finishes without setting a result, and any other code is ignored.
 */
package unnamed;

import android.content.Intent;

import welvavan.com.client3499656.view.WeShopSelectCityView;

public final class CitySelectResultHandler implements ActivityResultListener {
    private WeShopSelectCityView cityView;

    public CitySelectResultHandler(WeShopSelectCityView cityView) {
        super();
        this.cityView = cityView;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == 60234 && resultCode == 10000) {
            WeShopSelectCityView.getActivity(this.cityView).setResult(10000, data);
            WeShopSelectCityView.getActivity(this.cityView).finish();
            return;
        }

        if(requestCode == 60234 && resultCode == 10001) {
            WeShopSelectCityView.getActivity(this.cityView).finish();
        }
    }
}
