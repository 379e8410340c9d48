/*
 * Opens ImageViewDialogActivity for a summary's picture when its icon in a PersonDetailAdapter row
 * is tapped.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import welvavan.com.client3499656.ImageViewDialogActivity;

final class ChildImageClickListener implements View.OnClickListener {

    private PersonDetailAdapter adapter;
    private ProfileSummary item;
    
    ChildImageClickListener(PersonDetailAdapter adapter, ProfileSummary summary)
    {
        this.adapter = adapter;
        this.item = summary;
    }
    
    @Override
    public final void onClick(View v)
    {
        Intent intent = new Intent(adapter.activity, ImageViewDialogActivity.class);
        // The raw summary url goes in the SourceID extra, not the sized URL the adapter built for
        // the thumbnail.
        intent.putExtra("SourceID", item.url);
        adapter.activity.startActivity(intent);
    }
}
