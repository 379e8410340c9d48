/*
 * Fills the receiver detail view from a ReceiverInfo returned for request code 60234 with result
 * 10001. It stores the object, splits its address into province, city, district and street fields,
 * and copies the name, phone and postcode into their views.
 */
package unnamed;

import android.content.Intent;

import welvavan.com.client3499656.view.WeShopReceiverAddressDetailView;

public final class ReceiverResultHandler implements ActivityResultListener {
    private WeShopReceiverAddressDetailView view;

    public ReceiverResultHandler(WeShopReceiverAddressDetailView view) {
        super();
        this.view = view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == 60234 && resultCode == 10001) {
            // data must be non-null and carry a ReceiverInfo extra, or the lines that follow
            // throw.
            ReceiverInfo info = (ReceiverInfo)data.getSerializableExtra("ReceiverInfo");
            WeShopReceiverAddressDetailView.setReceiverInfo(this.view, info);
            // address is stored as space-separated parts; the street keeps its own spaces
            String[] parts = info.address.split(" ", 4);
            WeShopReceiverAddressDetailView.getProvinceView(this.view).setText(parts[0]);
            WeShopReceiverAddressDetailView.getCityView(this.view).setText(parts[1]);
            WeShopReceiverAddressDetailView.getDistrictView(this.view).setText(parts[2]);
            WeShopReceiverAddressDetailView.getStreetView(this.view).setText(parts[3]);
            WeShopReceiverAddressDetailView.getNameView(this.view).setText(info.receiverName);
            WeShopReceiverAddressDetailView.getPhoneView(this.view).setText(info.phone);
            WeShopReceiverAddressDetailView.getPostcodeView(this.view).setText(info.postcode);
        }
    }
}
