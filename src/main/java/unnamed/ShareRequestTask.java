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
            if(!ShareActivity.isSharing(clickListener.activity))
            {
                ShareActivity.setSharing(clickListener.activity, true);
                ShareActivity shareactivity = clickListener.activity;
                Context context = clickListener.activity.getBaseContext();
                String s = ShareActivity.getShareItem(clickListener.activity).getId();
                String s1 = ShareActivity.getShareTitle(clickListener.activity);
                int i = ((ShareItem)ShareActivity.getItems(clickListener.activity).get(position)).type;
                String s2 = ShareActivity.getShareImage(clickListener.activity);
                String s3 = ShareActivity.getShareDesc(clickListener.activity);
                String s4 = (new StringBuilder(String.valueOf(ApiConfig.getBaseUrl(context, "")))).append("/content/share2aiidnew.").append(ApiConfig.extension).append("?").append("ActionItem=").append(URLEncoder.encode(s)).append("&title=").append(URLEncoder.encode(s1)).append("&sharetype=").append(i).append("&imgurl=").append(URLEncoder.encode(s2)).append("&description=").append(URLEncoder.encode(s3)).append(ApiConfig.getCommonParams(context)).toString();
                ShareActivity.setShareResult(shareactivity, new ActionGroup(HttpClientUtil.request(context, s4, 0, true, false)));
                if(ShareActivity.getShareResult(clickListener.activity).result.success)
                {
                    Intent intent;
                    ActionItem actionitem;
                    intent = new Intent(clickListener.activity.getBaseContext(), BaseActivity.class);
                    actionitem = new ActionItem();
                    actionitem.type = 3;
                    intent.putExtra("ActionItem", actionitem);
                    intent.putExtra("ApiFormShowList", ShareActivity.getShareResult(clickListener.activity));
                    intent.putExtra("ShareType", ((ShareItem)ShareActivity.getItems(clickListener.activity).get(position)).type);
                    intent.putExtra("Title", s1).putExtra("Description", s3).putExtra("ImageURL", s2);
                    clickListener.activity.startActivity(intent);
                    ShareActivity.getDialog(clickListener.activity).dismiss();
                    clickListener.activity.finish();
                } else
                {
                    ShareActivity.getDialog(clickListener.activity).dismiss();
                    ShareActivity.setSharing(clickListener.activity, false);
                    ShareActivity.getHandler(clickListener.activity).post(new ShareSuccessTask(this));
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

    ShareRequestTask(ShareItemClickListener shareitemclicklistener, int i)
    {
        clickListener = shareitemclicklistener;
        position = i;
    }
}
