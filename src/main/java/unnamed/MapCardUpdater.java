/*
 * Fills the map card from the activity's card info. It shows the map picture, built from the
 * card's map data and the activity's latitude and longitude, at the current zoom level. It then
 * sets the name, address, distance and phone texts and attaches the call button listener. Finally
 * it sets the title bar to the card's name.
 */
package unnamed;

import welvavan.com.client3499656.MapCardActivity;

public final class MapCardUpdater implements Runnable {
  final MapCardActivity activity;

  public MapCardUpdater(MapCardActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    this.activity.mapPicture.show(this.activity, LogUtil.buildMapUrl(this.activity, MapCardActivity.getCardInfo(this.activity).mapData, MapCardActivity.getLatitude(this.activity), MapCardActivity.getLongitude(this.activity)), MapCardActivity.getMapIcon(this.activity), this.activity.zoomLevel, MapCardActivity.getLatitude(this.activity), MapCardActivity.getLongitude(this.activity), null, 0);
    MapCardActivity.getTitleView(this.activity).setText(MapCardActivity.getCardInfo(this.activity).name);
    MapCardActivity.getAddressView(this.activity).setText(MapCardActivity.getCardInfo(this.activity).address);
    MapCardActivity.getDistanceView(this.activity).setText(MapCardActivity.getCardInfo(this.activity).distance);
    MapCardActivity.getPhoneView(this.activity).setText(MapCardActivity.getCardInfo(this.activity).phone);
    MapCardActivity.getCallButton(this.activity).setOnClickListener(new CallClickListener(this));
    this.activity.setTitleBar(MapCardActivity.getCardInfo(this.activity).name, null);
  }
}
