package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import welvavan.com.client3499656.OptionListActivity;

public final class OptionHeaderView extends RelativeLayout
{

    public OptionHeaderView(OptionListActivity optionlistactivity, Context context)
    {
        super(context);
        inflate(context, 0x7f03006b, this);
        optionlistactivity.listView = (ListView)findViewById(0x7f0a0165);
        optionlistactivity.listView.setDividerHeight(1);
        OptionListActivity.loadOptions(optionlistactivity);
    }
}
