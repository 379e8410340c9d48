/*
 * Builds the options screen from the option_list layout, stores its ListView on the activity with
 * a divider height of 1, then calls loadOptions. The field is set first because OptionAdapter
 * reads activity.listView while binding rows.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import welvavan.com.client3499656.OptionListActivity;

public final class OptionListLayout extends RelativeLayout
{

    public OptionListLayout(OptionListActivity activity, Context context)
    {
        super(context);
        inflate(context, R.layout.option_list, this);
        activity.listView = (ListView)findViewById(R.id.option_list);
        activity.listView.setDividerHeight(1);
        OptionListActivity.loadOptions(activity);
    }
}
