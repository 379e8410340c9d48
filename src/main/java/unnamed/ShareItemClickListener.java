/*
 * Responds to a tap on a share target. If the target can be used, it creates a loading dialog,
 * stores it on the activity, shows it, and starts ShareRequestTask for the tapped position on a
 * new thread. Otherwise it shows a not-installed message and makes no request. When the API object
 * is null, the install check is skipped and sharing goes ahead.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import welvavan.com.client3499656.MyApplication;
import welvavan.com.client3499656.ShareActivity;

public final class ShareItemClickListener
    implements AdapterView.OnItemClickListener
{

    public ShareItemClickListener(ShareActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
        // Share types 1 and 2 need the WeChat app to be installed
        if(((ShareItem)ShareActivity.getItems(activity).get(position)).type != 1 && ((ShareItem)ShareActivity.getItems(activity).get(position)).type != 2 || MyApplication.wxApi == null || MyApplication.wxApi.isWXAppInstalled())
        {
            // The dialog is stored on the activity so that ShareRequestTask can dismiss it from
            // its thread.
            ShareActivity.setLoadingDialog(activity, LoadingDialog.show(activity));
            ShareActivity.getDialog(activity).show();
            new Thread(new ShareRequestTask(this, position)).start();
        } else
        {
            ShareActivity.showMessage(activity, activity, activity.getString(R.string.wx_not_installed));
        }
    }

    final ShareActivity activity;
}
