/*
 * Handles a tap on one row of the city list held by CityListAdapter, showing the view's progress
 * dialog for the length of the call and dismissing it at the end. Rows at or after the view's
 * level are cities to pick: below level 2 a CityLoadRunnable fetches the next level on a new
 * thread, and at level 2 or more the chosen chain is returned to the caller with result 10000.
 * Rows before the level close the activity.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import welvavan.com.client3499656.view.WeShopSelectCityView;

final class CityItemClickListener implements View.OnClickListener
{
	final int position;
	final CityListAdapter adapter;
	CityItemClickListener(CityListAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}
	public final void onClick(View v)
	{
		WeShopSelectCityView.getProgressDialog(adapter.selectCityView).show();
		// CityLoadRunnable prepends the chosen cities to each deeper list, so positions below the
		// level hold those entries rather than new choices.
		if(position >= WeShopSelectCityView.getLevel(adapter.selectCityView))
		{
			if(WeShopSelectCityView.getLevel(adapter.selectCityView) < 2)
			{
				// the next level of cities is loaded in the background
				new Thread(new CityLoadRunnable(this)).start();
			}
			else
			{
				WeShopSelectCityView.getPreCities(adapter.selectCityView).add(adapter.cities.get(position));
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putParcelableArrayList("preCity", WeShopSelectCityView.getPreCities(adapter.selectCityView));
				intent.putExtras(bundle);
				WeShopSelectCityView.getActivity(adapter.selectCityView).setResult(10000, intent);
				WeShopSelectCityView.getActivity(adapter.selectCityView).finish();
			}
		}
		else
		{
			if(position == 1)
			{
				WeShopSelectCityView.getActivity(adapter.selectCityView).finish();
			} else
			if(position == 0)
			{
				if(WeShopSelectCityView.getLevel(adapter.selectCityView) == 2)
					WeShopSelectCityView.getActivity(adapter.selectCityView).setResult(10001);
				WeShopSelectCityView.getActivity(adapter.selectCityView).finish();
			}
		}
		WeShopSelectCityView.getProgressDialog(adapter.selectCityView).dismiss();
	}
}
