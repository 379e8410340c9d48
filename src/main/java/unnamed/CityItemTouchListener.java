/*
 * Gives a city row touch feedback. A press paints the row with the pressed colour, and later the
 * row gets back a background chosen from the select-city view's level and the row position,
 * matching what CityListAdapter.getView sets. Both paths return false, so the touch is never
 * consumed and the row's click listener still fires.
 */
package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import welvavan.com.client3499656.view.WeShopSelectCityView;

final class CityItemTouchListener implements View.OnTouchListener {
    private CityListAdapter adapter;
    /**
     * Row index captured when getView creates this listener; it decides which highlight, if any,
     * the row gets back.
     */
    private int position;

    CityItemTouchListener(CityListAdapter adapter, int position) {
        super();
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            v.setBackgroundColor(v.getResources().getColor(R.color.row_pressed));
            return false;
        }

        // A move keeps the pressed colour. Up, cancel and all other actions restore it.
        if(event.getAction() != MotionEvent.ACTION_MOVE) {
            // The level is read at touch time, not when the listener was made, so a level change
            // after the row was bound changes the colour that is restored.
            switch(WeShopSelectCityView.getLevel(this.adapter.selectCityView)) {
                case 1: {
                    if(this.position == 0) {
                        v.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(this.adapter.selectCityView).getString(R.color.city_row_back)));
                    }
                    else {
                        // White is the normal row colour.
                        v.setBackgroundColor(Color.WHITE);
                    }

                    break;
                }
                case 2: {
                    if(this.position == 0) {
                        v.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(this.adapter.selectCityView).getString(R.color.city_row_back)));
                    }
                    else if(this.position == 1) {
                        // Replacing "#ff" with "#7f" halves the alpha of the colour string, so
                        // "#ff3366cc" becomes "#7f3366cc". A string without that prefix passes
                        // through unchanged.
                        v.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(this.adapter.selectCityView).getString(R.color.city_row_back).replace("#ff", "#7f")));
                    }
                    else {
                        v.setBackgroundColor(Color.WHITE);
                    }

                    break;
                }
                default: {
                    v.setBackgroundColor(Color.WHITE);
                }
            }
        }

        return false;
    }
}
