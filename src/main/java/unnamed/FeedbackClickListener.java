/*
 * Opens the feedback page: the address is a fixed prefix, then the feedback_page string resource,
 * then ".aspx". It is passed with the feedback_title string to ActionDispatcher.openWebPage.
 */
package unnamed;

import android.view.View;

final class FeedbackClickListener
    implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        String url = (new StringBuilder("http://app.vendor.example/m/s")).append(adapter.activity.getString(R.string.feedback_page)).append(".aspx").toString();
        String title = adapter.activity.getString(R.string.feedback_title);
        ActionDispatcher.openWebPage(adapter.activity, title, url);
    }

    FeedbackClickListener(OptionAdapter adapter)
    {
        this.adapter = adapter;
    }

    private OptionAdapter adapter;
}
