/*
 * Opens ImageViewDialogActivity for a topic's large picture when its image in a
 * PersonDetailAdapter row is tapped.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import welvavan.com.client3499656.ImageViewDialogActivity;

final class ImageClickListener4 implements View.OnClickListener {

    private PersonDetailAdapter adapter;
    private TopicInfo item;
    
    ImageClickListener4(PersonDetailAdapter adapter, TopicInfo topic)
    {
        this.adapter = adapter;
        this.item = topic;
    }
    
    @Override
    public final void onClick(View v)
    {
        Intent intent = new Intent(adapter.activity, ImageViewDialogActivity.class);
        // The topic's raw imageUrl is sent as SourceID, not the 150 dp sized URL used for the
        // thumbnail.
        intent.putExtra("SourceID", item.imageUrl);
        adapter.activity.startActivity(intent);
    }
}
