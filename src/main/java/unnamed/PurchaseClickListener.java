package unnamed;

import android.view.View;

final class PurchaseClickListener
    implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        ActionItem actionitem = new ActionItem();
        actionitem.id = 700;
        actionitem.title = adapter.activity.getString(R.string.menu_options);
        actionitem.style = 0;
        actionitem.type = 3;
        actionitem.params = "3";
        actionitem.needLogin = true;
        ActionDispatcher.dispatch(adapter.activity, actionitem, null);
    }

    PurchaseClickListener(OptionAdapter adapter)
    {
        this.adapter = adapter;
    }

    private OptionAdapter adapter;
}
