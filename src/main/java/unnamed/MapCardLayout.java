/*
 * Inflates the map card layout and hands its icon, title, address, distance, phone and bottom bar
 * views to the activity through static setters. Only after all six views are registered does it
 * ask the activity to initialize its map.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import welvavan.com.client3499656.MapCardActivity;

public final class MapCardLayout extends LinearLayout {
  public MapCardLayout(MapCardActivity activity, Context context) {
    super(context);
    inflate(context, R.layout.activity_map_card, this);

    MapCardActivity.setImageView(activity, (ImageView) findViewById(R.id.map_card_icon));
    MapCardActivity.setTitleView(activity, (TextView) findViewById(R.id.map_card_title));
    MapCardActivity.setAddressView(activity, (TextView) findViewById(R.id.map_card_address));
    MapCardActivity.setDistanceView(activity, (TextView) findViewById(R.id.map_card_distance));
    MapCardActivity.setPhoneView(activity, (TextView) findViewById(R.id.map_card_phone));
    MapCardActivity.setBottomBar(activity, (RelativeLayout) findViewById(R.id.map_card_bottom));
    MapCardActivity.initMap(activity);
  }
}
