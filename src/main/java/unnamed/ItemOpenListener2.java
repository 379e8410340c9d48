/*
 * A click listener that passes a topic's action to ActionDispatcher.dispatch, with the adapter's
 * activity and a null third argument.
 */
package unnamed;

import android.view.View;

/**
 * 列表项打开监听器，点击后交由ActionDispatcher处理该项的动作
 */
final class ItemOpenListener2 implements View.OnClickListener
{
    private PersonDetailAdapter adapter;
    private TopicInfo item;

    ItemOpenListener2(PersonDetailAdapter adapter, TopicInfo topic)
    {
        this.adapter = adapter;
        item = topic;
    }

    @Override
    public final void onClick(View v)
    {
        ActionDispatcher.dispatch(adapter.activity, item.action, null);
    }
}
