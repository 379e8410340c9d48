/*
 * Builds the account settings screen. It inflates its layout, stores the list view on the
 * activity, and fills the list with four localized labels through a one-line-per-item adapter. It
 * then attaches the click listener that maps positions to screens and sets the header to the
 * settings title.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import welvavan.com.client3499656.ManageAccountActivity;

public final class ManageAccountLayout extends RelativeLayout {
  final ManageAccountActivity activity;

  public ManageAccountLayout(ManageAccountActivity activity, Context context) {
    super(context);
    this.activity = activity;
    
    inflate(context, R.layout.activity_accountsettings, this);

    activity.listView = (ListView) findViewById(R.id.forums_list);
    activity.listView.setDividerHeight(1);
    // The order of this array defines the positions that the click listener switches on.
    activity.listView.setAdapter(new ArrayAdapter(activity, android.R.layout.simple_list_item_1, new String[] { activity.getString(R.string.manageaccount_username),
      activity.getString(R.string.manageaccount_password), 
      activity.getString(R.string.manageaccount_switchid),
      activity.getString(R.string.manageaccount_personalinfo)}));

    activity.listView.setOnItemClickListener(new ManageAccountItemClickListener(this, activity));
    activity.setHeader(getResources().getString(R.string.action_settings), null);
  }
}
