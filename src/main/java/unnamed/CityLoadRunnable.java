/*
 * Fetches the child cities of the clicked row on a background thread and, when there are children,
 * opens BaseActivity one level deeper with the list, the level and the chain of chosen cities. A
 * reply without children, or a failed reply, shows an alert on the UI thread instead. The select
 * view's shared list of chosen cities is only borrowed: the clicked city is pushed before the
 * bundle is built and popped again afterwards.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.R;
import welvavan.com.client3499656.view.WeShopSelectCityView;

import java.util.ArrayList;

final class CityLoadRunnable
	implements Runnable
{
	private CityItemClickListener listener;

    CityLoadRunnable(CityItemClickListener listener)
    {
    	this.listener = listener;
    }
	public final void run()
	{
		try
		{
            // Blocking request for the clicked city's id; any exception here or below lands in the
            // catch, which only dismisses the progress dialog and prints the trace.
            CityListResult cityListResult = LogUtil.requestCityList(WeShopSelectCityView.getActivity(listener.adapter.selectCityView), ((CityItem)listener.adapter.cities.get(listener.position)).id);
            if(cityListResult.status.success)
            {
                if(cityListResult.hasChildren)
                {
                    WeShopSelectCityView.getPreCities(listener.adapter.selectCityView).add(listener.adapter.cities.get(listener.position));
                    Intent intent = new Intent(WeShopSelectCityView.getActivity(listener.adapter.selectCityView), BaseActivity.class);
                    Bundle bundle = new Bundle();
                    // The chosen chain, including the city just pushed, goes in front of the
                    // children, so the next screen lists it first.
                    cityListResult.cities.addAll(0, WeShopSelectCityView.getPreCities(listener.adapter.selectCityView));
                    bundle.putSerializable("cityListInfo", cityListResult);
                    bundle.putInt("level", 1 + WeShopSelectCityView.getLevel(listener.adapter.selectCityView));
                    // A shallow copy goes into the bundle because the next line pops the shared
                    // list.
                    bundle.putParcelableArrayList("preCity", (ArrayList) WeShopSelectCityView.getPreCities(listener.adapter.selectCityView).clone());
                    // Removes the entry pushed above, so this level's chain is the same after the
                    // launch as before it.
                    WeShopSelectCityView.getPreCities(listener.adapter.selectCityView).remove(-1 + WeShopSelectCityView.getPreCities(listener.adapter.selectCityView).size());
                    intent.putExtras(bundle);
                    ActionItem actionItem = new ActionItem();
                    actionItem.type = 200005;
                    intent.putExtra("ActionItem", actionItem);
                    // Started for a result with request code 60234, so the answer comes back to
                    // this activity's onActivityResult.
                    WeShopSelectCityView.getActivity(listener.adapter.selectCityView).startActivityForResult(intent, 60234);
                }
                else
                {
                    // A successful reply with no children shows the "not allowed" message instead
                    // of opening a level, on the UI thread.
                    WeShopSelectCityView.getActivity(listener.adapter.selectCityView).runOnUiThread(new Runnable() { public void run() {
                    new AlertDialog.Builder(WeShopSelectCityView.getActivity(listener.adapter.selectCityView))
                    .setIcon(R.drawable.app_icon)
                    .setTitle(R.string.app_name)
                    .setMessage(R.string.not_allowed)
                    .setNeutralButton(R.string.query_confirm, new NotAllowedDialogDismissListener(CityLoadRunnable.this))
                    .show();
                    } });
                }
            }
            else
            {
                // A failed request shows the server's status message, on the UI thread.
                WeShopSelectCityView.getActivity(listener.adapter.selectCityView).runOnUiThread(new Runnable() { public void run() {
                new AlertDialog.Builder(WeShopSelectCityView.getActivity(listener.adapter.selectCityView))
                .setIcon(R.drawable.app_icon)
                .setTitle(R.string.app_name)
                .setMessage(cityListResult.status.message)
                .setNeutralButton(R.string.query_confirm, new ErrorDialogDismissListener(CityLoadRunnable.this))
                .show();
                } });
            }
            WeShopSelectCityView.getProgressDialog(listener.adapter.selectCityView).dismiss();
            return;
        }
        catch(Exception e)
        {
            WeShopSelectCityView.getProgressDialog(listener.adapter.selectCityView).dismiss();
        	e.printStackTrace();
        }
	}
}
