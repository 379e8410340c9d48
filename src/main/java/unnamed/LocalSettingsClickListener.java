/*
 * Starts LocalSettingsActivity when its option row is clicked, using the adapter's activity as the
 * launching context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import welvavan.com.client3499656.LocalSettingsActivity;

final class LocalSettingsClickListener
    implements android.view.View.OnClickListener
{

    private OptionAdapter adapter;

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(adapter.activity, LocalSettingsActivity.class);
        adapter.activity.startActivity(intent);
    }

    LocalSettingsClickListener(OptionAdapter adapter)
    {
        this.adapter = adapter;
    }
}
