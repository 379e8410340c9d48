/*
 * Starts the ZXing CaptureActivity scanner screen when the scan row is clicked, using the
 * adapter's activity as context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.google.zxing.client.android.CaptureActivity;

final class ScanClickListener implements android.view.View.OnClickListener
{

    private OptionAdapter adapter;

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(adapter.activity, CaptureActivity.class);
        adapter.activity.startActivity(intent);
    }

    ScanClickListener(OptionAdapter adapter)
    {
        this.adapter = adapter;
    }
}
