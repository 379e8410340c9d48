/*
 * Sends a share request on a background thread for the item at the given position. It collects the
 * item id, title, image URL and description from ShareActivity, sends them with the share type to
 * the share endpoint, and stores the parsed ActionGroup on the activity. On success it opens
 * BaseActivity with the result and share details and finishes the share screen. On failure or
 * exception it dismisses the loading dialog, clears the sharing flag and posts ShareFailTask or
 * ShareErrorTask to the activity's handler.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.ShareActivity;

import java.net.URLEncoder;

final class ShareRequestTask
    implements Runnable
{

    @Override
    public final void run() {
        try
        {
            // The sharing flag makes a second tap a no-op while a request is running. It is
            // cleared only on failure, since success finishes the activity.
            if(!ShareActivity.isSharing(clickListener.activity))
            {
                ShareActivity.setSharing(clickListener.activity, true);
                Context context = clickListener.activity.getBaseContext();
                String itemId = ShareActivity.getShareItem(clickListener.activity).getId();
                String title = ShareActivity.getShareTitle(clickListener.activity);
                int shareType = ((ShareItem)ShareActivity.getItems(clickListener.activity).get(position)).type;
                String imageUrl = ShareActivity.getShareImage(clickListener.activity);
                String description = ShareActivity.getShareDesc(clickListener.activity);
                // Text values are URL-encoded; the share type is appended as a plain number.
                String url = ApiConfig.getBaseUrl(context, "") + "/content/share2aiidnew." + ApiConfig.extension + "?ActionItem=" + URLEncoder.encode(itemId) + "&title=" + URLEncoder.encode(title) + "&sharetype=" + shareType + "&imgurl=" + URLEncoder.encode(imageUrl) + "&description=" + URLEncoder.encode(description) + ApiConfig.getCommonParams(context);
                // The result is stored before it is checked because ShareFailTask reads it back
                // from the activity afterwards.
                ShareActivity.setShareResult(clickListener.activity, new ActionGroup(HttpClientUtil.request(context, url, 0, true, false)));
                if(ShareActivity.getShareResult(clickListener.activity).result.success)
                {
                    Intent intent = new Intent(clickListener.activity.getBaseContext(), BaseActivity.class);
                    ActionItem item = new ActionItem();
                    // The launched screen gets a bare ActionItem of type 3, plus the full result
                    // under ApiFormShowList.
                    item.type = 3;
                    intent.putExtra("ActionItem", item);
                    intent.putExtra("ApiFormShowList", ShareActivity.getShareResult(clickListener.activity));
                    intent.putExtra("ShareType", ((ShareItem)ShareActivity.getItems(clickListener.activity).get(position)).type);
                    intent.putExtra("Title", title).putExtra("Description", description).putExtra("ImageURL", imageUrl);
                    clickListener.activity.startActivity(intent);
                    ShareActivity.getDialog(clickListener.activity).dismiss();
                    clickListener.activity.finish();
                } else
                {
                    ShareActivity.getDialog(clickListener.activity).dismiss();
                    ShareActivity.setSharing(clickListener.activity, false);
                    ShareActivity.getHandler(clickListener.activity).post(new ShareFailTask(this));
                }
            }
        }
        catch(Exception exception)
        {
            ShareActivity.getDialog(clickListener.activity).dismiss();
            ShareActivity.setSharing(clickListener.activity, false);
            ShareActivity.getHandler(clickListener.activity).post(new ShareErrorTask(this, exception));
            exception.printStackTrace();
        }
    }

    final ShareItemClickListener clickListener;
    private int position;

    ShareRequestTask(ShareItemClickListener clickListener, int position)
    {
        this.clickListener = clickListener;
        this.position = position;
    }
}
