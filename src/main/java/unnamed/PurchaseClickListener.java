/*
 * Instead of opening a screen directly, builds an ActionItem with id 700, type 3, style 0, params
 * "3" and the menu_options title, marks it as needing login, and passes it to
 * ActionDispatcher.dispatch like any other action.
 */
package unnamed;

import android.view.View;

final class PurchaseClickListener
    implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        ActionItem action = new ActionItem();
        action.id = 700;
        action.title = adapter.activity.getString(R.string.menu_options);
        action.style = 0;
        action.type = 3;
        action.params = "3";
        action.needLogin = true;
        ActionDispatcher.dispatch(adapter.activity, action, null);
    }

    PurchaseClickListener(OptionAdapter adapter)
    {
        this.adapter = adapter;
    }

    private OptionAdapter adapter;
}
