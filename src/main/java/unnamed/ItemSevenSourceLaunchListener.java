/*
 * On click, puts the source ID of entry 7 of the list into the stored intent under SourceID and
 * starts that intent from the stored activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.component.LayoutImageView;

import java.util.List;

public final class ItemSevenSourceLaunchListener implements View.OnClickListener
{

    public ItemSevenSourceLaunchListener(LayoutImageView imageView, Intent intent, List sources, BaseActivity activity)
    {
        sourceIntent = intent;
        sourceList = sources;
        sourceActivity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        // The list needs at least eight entries, or get(7) throws IndexOutOfBoundsException.
        SourceItemInfo source = (SourceItemInfo)sourceList.get(7);
        // The same intent object is reused, so each click replaces the earlier SourceID extra.
        sourceIntent.putExtra("SourceID", source.sourceId);
        sourceActivity.startActivity(sourceIntent);
    }

    private Intent sourceIntent;
    private List sourceList;
    private BaseActivity sourceActivity;
}
