package welvavan.com.client3499656.view;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.util.ArrayList;

import unnamed.ActionDispatcher;
import unnamed.ActionGroup;
import unnamed.ActionItem;
import unnamed.HttpClientUtil;
import unnamed.LogUtil;
import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.MyApplication;
import welvavan.com.client3499656.R;

/**
 * An action group (type 3), such as the result of a share: the server's message and the actions
 * it offers next. A share to a WeChat target goes on to WeChat from here.
 */
public class ShareResultView extends LinearLayout
{
  public ShareResultView(Context context)
  {
    super(context);
    // Vertical, so the message sits above the list of actions.
    setOrientation(VERTICAL);
  }

  /** Loads the action group that item names (its ID) from the server, then shows it. */
  public void load(final BaseActivity activity, final ActionItem item)
  {
    new Thread()
    {
      public void run()
      {
        try
        {
          // The group is looked up by the item's numeric ID, passed as a string.
          final ActionGroup group = LogUtil.loadActionGroup(activity, String.valueOf(item.id));
          // init adds views, so it is posted rather than called from this thread.
          post(new Runnable()
          {
            public void run()
            {
              init(activity, group);
            }
          });
        }
        catch (Exception e)
        {
          // A failed load leaves the view empty; only the stack trace is written.
          e.printStackTrace();
        }
      }
    }.start();
  }

  public void init(final BaseActivity activity, ActionGroup group)
  {
    activity.setHeader(group.result.title, null);
    TextView message = new TextView(activity);
    message.setId(R.id.share_result_message);
    message.setText(group.result.message);
    message.setPadding(24, 24, 24, 24);
    addView(message);
    // The titles follow this list's order, so a tapped position picks the matching action.
    final ArrayList items = group.result.items;
    ArrayList titles = new ArrayList();
    for (int i = 0; i < items.size(); i++)
      titles.add(((ActionItem)items.get(i)).title);
    ListView list = new ListView(activity);
    list.setId(R.id.share_result_list);
    list.setAdapter(new ArrayAdapter(activity, android.R.layout.simple_list_item_1, titles));
    list.setOnItemClickListener(new AdapterView.OnItemClickListener()
    {
      public void onItemClick(AdapterView parent, View view, int position, long id)
      {
        ActionDispatcher.dispatch(activity, (ActionItem)items.get(position), null);
      }
    });
    addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    // Only targets 1 and 2 send anything. With no extra, the value is 0 and the page only shows
    // the group.
    int target = activity.getIntent().getIntExtra("ShareType", 0);
    if ((target == 1) || (target == 2))
      sendToWeChat(activity, group, target);
  }

  /**
   * Hands the share that the activity's extras hold ("Title", "Description", "ImageURL") to
   * WeChat, to a chat (target 1) or the moments (2), linking to the page that group's first
   * action opens.
   */
  private static void sendToWeChat(final BaseActivity activity, final ActionGroup group, final int target)
  {
    // On its own thread, since the thumbnail is downloaded first.
    new Thread()
    {
      public void run()
      {
        WXWebpageObject page = new WXWebpageObject();
        // A group with no actions links to an empty address.
        page.webpageUrl = group.result.items.isEmpty() ? "" : ((ActionItem)group.result.items.get(0)).url;
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = activity.getIntent().getStringExtra("Title");
        message.description = activity.getIntent().getStringExtra("Description");
        try
        {
          // A failed download is caught below, and the message is sent without a picture.
          message.setThumbImage(HttpClientUtil.downloadBitmap(activity, activity.getIntent().getStringExtra("ImageURL")));
        }
        catch (Exception e)
        {
          // No picture: the message goes without one.
        }
        SendMessageToWX.Req request = new SendMessageToWX.Req();
        // The current time in milliseconds tags the request.
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.message = message;
        // 1 goes to a chat. Only 2 reaches the other branch, which goes to the timeline.
        request.scene = (target == 1) ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        // MyApplication.wxApi must be set up before any share gets here.
        MyApplication.wxApi.sendReq(request);
      }
    }.start();
  }
}
