package welvavan.com.client3499656.view;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.ActionDispatcher;
import unnamed.ActionGroup;
import unnamed.ActionItem;
import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.R;

/**
 * The result of a share (type 3): the server's message and the actions it offers next.
 */
public class ShareResultView extends LinearLayout
{
  public ShareResultView(Context context)
  {
    super(context);
    setOrientation(VERTICAL);
  }

  public void init(final BaseActivity activity, ActionGroup group)
  {
    activity.setHeader(group.result.title, null);
    TextView message = new TextView(activity);
    message.setId(R.id.share_result_message);
    message.setText(group.result.message);
    message.setPadding(24, 24, 24, 24);
    addView(message);
    final ArrayList items = group.result.items;
    ArrayList titles = new ArrayList();
    for (int i = 0; i < items.size(); i++)
      titles.add(((ActionItem)items.get(i)).title);
    ListView list = new ListView(activity);
    list.setId(R.id.share_result_list);
    list.setAdapter(new ArrayAdapter(activity, android.R.layout.simple_list_item_1, titles));
    list.setOnItemClickListener(new AdapterView.OnItemClickListener()
    {
      public void onItemClick(AdapterView parent, View view, int position, long id)
      {
        ActionDispatcher.dispatch(activity, (ActionItem)items.get(position), null);
      }
    });
    addView(list, new LayoutParams(-1, -1));
  }
}
