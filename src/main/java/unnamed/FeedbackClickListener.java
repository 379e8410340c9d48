package unnamed;

import android.view.View;

final class FeedbackClickListener
    implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        String s = (new StringBuilder("http://app.vendor.example/m/s")).append(adapter.activity.getString(R.string.feedback_page)).append(".aspx").toString();
        String s1 = adapter.activity.getString(R.string.feedback_title);
        ActionDispatcher.openWebPage(adapter.activity, s1, s);
    }

    FeedbackClickListener(OptionAdapter optionadapter)
    {
        adapter = optionadapter;
    }

    private OptionAdapter adapter;
}
