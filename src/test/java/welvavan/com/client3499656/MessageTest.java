/*
 * Robolectric tests for two message screens: the list of recent conversations and the chat history
 * with one partner. show() launches an ActionItem into a BaseActivity and returns the first view
 * placed in its contentContainer. recent() and chat() log in first, then wait for the first page,
 * so tests start from a loaded screen. Tests change the JSON arrays in server.data before a screen
 * loads, then check the rows built from them and the query strings recorded in server.log. Tests
 * that page through a list lay it out at 480x800 before and after setSelection so its scroll
 * listener sees the new position.
 */
package welvavan.com.client3499656;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.ActionItem;
import unnamed.ChatMessage;
import welvavan.com.client3499656.view.WeShopMessageHistroyListView;
import welvavan.com.client3499656.view.WeShopMessageLastListView;

public class MessageTest extends Harness
{
  /**
   * Set by every show(), so it always holds the newest activity; tests use it for started intents,
   * results and key events, and a second recent() or chat() call replaces it.
   */
  private BaseActivity activity;

  /**
   * The unchecked cast picks T from the caller's variable, so a wrong type fails with
   * ClassCastException at the assignment, not here.
   */
  @SuppressWarnings("unchecked")
  private <T> T show(ActionItem item)
  {
    BaseActivity opened = (BaseActivity)launch(item);
    this.activity = opened;
    // Content is added to the container after launch returns; without this wait getChildAt(0)
    // would be null.
    waitFor(() -> opened.contentContainer.getChildCount() > 0);
    return (T)opened.contentContainer.getChildAt(0);
  }

  /** The recent list as alice, once its first page shows. */
  private WeShopMessageLastListView recent() throws Exception
  {
    login();
    WeShopMessageLastListView view = show(homeItem(13000));
    // count() is -1 until an adapter is set, so this waits both for the adapter and for at least
    // one row.
    waitFor(() -> count(WeShopMessageLastListView.getListView(view)) > 0);
    return view;
  }

  /** alice's chat with the Green Tea House (seller 11), once its first page shows. */
  private WeShopMessageHistroyListView chat() throws Exception
  {
    login();
    WeShopMessageHistroyListView view = show(homeItem(240));
    // Also waits for the load flag to drop, so a test never starts while the first page is still
    // being applied.
    waitFor(() -> count(WeShopMessageHistroyListView.getListView(view)) > 0 && !WeShopMessageHistroyListView.isLoading(view));
    return view;
  }

  private static int count(ListView list)
  {
    // -1 means no adapter at all, which differs from an empty adapter; the refused-list test
    // relies on this to show that nothing was ever bound.
    return list.getAdapter() == null ? -1 : list.getAdapter().getCount();
  }

  private static View row(ListView list, int position)
  {
    // Passing a null convertView makes the adapter build a fresh row, so rows can be read at any
    // position without laying out the list.
    return list.getAdapter().getView(position, null, list);
  }

  private static String text(View row, int id)
  {
    return ((TextView)row.findViewById(id)).getText().toString();
  }

  /** Lays the list out as the screen shows it, so that it tells its scroll listener where it is. */
  private static void layout(ListView list)
  {
    View root = list.getRootView();
    // The root is measured exactly at 480x800 and then laid out; a ListView only creates children
    // and reports first and last visible positions after layout.
    root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 480, 800);
  }

  private static void alerted(String message)
  {
    waitFor(() -> {
      AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
      // Matches only a showing dialog whose message equals the text; String.valueOf turns a null
      // message into "null", so a dialog without a message never matches a real one.
      return (alert != null) && alert.isShowing() && message.equals(String.valueOf(shadowOf(alert).getMessage()));
    });
  }

  private static String lastContent(WeShopMessageHistroyListView view)
  {
    java.util.ArrayList<ChatMessage> messages = WeShopMessageHistroyListView.getMessages(view);
    // The list must not be empty; on an empty list get(-1) throws.
    return messages.get(messages.size() - 1).content;
  }

  /** Adds n partners (users 100, 101, ...) who each wrote alice one message. */
  private void partners(int n) throws Exception
  {
    // Partner i gets UID 100+i and message id 100+i addressed to user 1, with the minute set to
    // 10+i, so a higher i is newer; the minute stays valid only while n is at most 50, e.g. 45
    // partners use minutes 10 to 54.
    for (int i = 0; i < n; i++)
    {
      this.server.data.getJSONArray("users").put(new JSONObject().put("UID", 100 + i).put("Name", "buyer" + i));
      this.server.data.getJSONArray("messages").put(new JSONObject().put("MsgID", 100 + i).put("From", 100 + i).put("To", 1)
        .put("Content", "hi " + i).put("Time", "2024-04-01 10:" + (10 + i) + ":00").put("ProductID", 0));
    }
  }

  // Recent conversations (WeShopMessageLastListView)

  @Test
  public void recentConversationsShowTheLatestFirstWithUnreadCounts() throws Exception
  {
    // The two seeded conversations come back newest first, and the first row's badge counts its
    // two unread messages.
    WeShopMessageLastListView view = recent();
    ListView list = WeShopMessageLastListView.getListView(view);
    assertEquals(2, count(list));
    View first = row(list, 0);
    assertEquals("Green Tea House", text(first, R.id.msg_title));
    assertEquals("2", text(first, R.id.msg_badge));
    assertEquals("Ten percent off this week.", text(first, R.id.msg_content));
    assertEquals("05-04 09:41", text(first, R.id.msg_time));
    assertEquals("Porcelain Corner", text(row(list, 1), R.id.msg_title));
    assertEquals(View.GONE, WeShopMessageLastListView.getLoadingView(view).getVisibility());
    // server.log is read as one string, so the check only needs the query to appear somewhere in
    // it.
    assertTrue(this.server.log.toString().contains("PageSize=20&CurrentPage=1"));
  }

  @Test
  public void unreadBadgeHidesAtZeroAndCapsAt99() throws Exception
  {
    // A hundred unread messages from user 12, newer than the rest, put that conversation first
    // with more than 99 unread.
    JSONArray messages = this.server.data.getJSONArray("messages");
    for (int i = 0; i < 100; i++)
      messages.put(new JSONObject().put("MsgID", 200 + i).put("From", 12).put("To", 1).put("Content", "news " + i).put("Time", "2024-05-05 10:00:00"));
    // Marking every message from seller 11 read leaves that conversation with no unread count, so
    // its badge becomes INVISIBLE rather than GONE.
    for (int i = 0; i < messages.length(); i++)
      if (messages.getJSONObject(i).getInt("From") == 11)
        messages.getJSONObject(i).put("Read", true);
    ListView list = WeShopMessageLastListView.getListView(recent());
    assertEquals("99+", text(row(list, 0), R.id.msg_badge));
    assertEquals(View.INVISIBLE, row(list, 1).findViewById(R.id.msg_badge).getVisibility());
  }

  @Test
  public void recentListRefusedShowsTheServersMessage() throws Exception
  {
    // No login() here, so the server refuses the list; after the alert is dismissed no adapter has
    // been set, hence -1.
    WeShopMessageLastListView view = show(homeItem(13000));
    alerted("Please log in first");
    press(AlertDialog.BUTTON_POSITIVE);
    assertFalse(dialog().isShowing());
    assertEquals(-1, count(WeShopMessageLastListView.getListView(view)));
  }

  @Test
  public void scrollingToTheEndLoadsTheNextPage() throws Exception
  {
    // 25 partners plus the 2 seeded conversations make 27: page one holds 20, and selecting
    // position 19, the last row, loads page two with the other 7.
    partners(25);
    WeShopMessageLastListView view = recent();
    ListView list = WeShopMessageLastListView.getListView(view);
    assertEquals(20, count(list));
    // The list is laid out once so it has children, then again after setSelection so the scroll
    // listener reports the end.
    layout(list);
    list.setSelection(19);
    layout(list);
    waitFor(() -> count(list) == 27);
    assertEquals(2, WeShopMessageLastListView.getPage(view));
    // buyer0 has the oldest message, so it ends up in the last row, 26.
    assertEquals("buyer0", text(row(list, 26), R.id.msg_title));
    // The last page is in: the end of the list asks for nothing more.
    list.setSelection(26);
    layout(list);
    assertEquals(2, WeShopMessageLastListView.getPage(view));
  }

  @Test
  public void aRefusedPageLetsTheListLoadMoreLater() throws Exception
  {
    // 45 partners give 47 conversations, three pages of 20, so page two is still left to load
    // after the refusal.
    partners(45);
    ListView list = WeShopMessageLastListView.getListView(recent());
    layout(list);
    // Clearing the login string makes the next page request fail with the server's message.
    unnamed.ApiConfig.loginString = "";
    list.setSelection(19);
    layout(list);
    alerted("Please log in first");
    press(AlertDialog.BUTTON_POSITIVE);
    list.setSelection(19);
    layout(list);
    // Three requests: page one, the refused page, and a new attempt after scrolling again, which
    // shows the refusal did not leave the list blocked.
    waitFor(() -> requests("/weshop/user/WsMsgLast") == 3);
  }

  @Test
  public void aConversationOpensItsChatForAResult() throws Exception
  {
    WeShopMessageLastListView view = recent();
    click(row(WeShopMessageLastListView.getListView(view), 1));
    // Row 1 is the conversation with user 12; the chat is started for a result so the list can
    // learn when it closes.
    ShadowActivity.IntentForResult opened = shadowOf(this.activity).getNextStartedActivityForResult();
    ActionItem item = (ActionItem)opened.intent.getSerializableExtra("ActionItem");
    assertEquals(240, item.type);
    assertEquals("&ToUID=12&ItemId=0", item.url);
    // The chat activity is built from the captured intent, so it receives the same ActionItem the
    // list sent.
    BaseActivity chat = keep(org.robolectric.Robolectric.buildActivity(BaseActivity.class, opened.intent)).setup().get();
    WeShopMessageHistroyListView chatView = (WeShopMessageHistroyListView)chat.contentContainer.getChildAt(0);
    // The conversation with user 12 holds a single message, so one row means the chat has loaded
    // it.
    waitFor(() -> count(WeShopMessageHistroyListView.getListView(chatView)) == 1);
    assertEquals("Your tea set has shipped.", lastContent(chatView));
  }

  @Test
  public void theChatsResultReloadsTheListFromPageOne() throws Exception
  {
    WeShopMessageLastListView view = recent();
    ListView list = WeShopMessageLastListView.getListView(view);
    click(row(list, 1));
    Intent chat = shadowOf(this.activity).getNextStartedActivityForResult().intent;
    // A message from user 1 to user 12, newer than the rest, should move that conversation to the
    // top once the list reloads.
    this.server.data.getJSONArray("messages").put(new JSONObject().put("MsgID", 50).put("From", 1).put("To", 12)
      .put("Content", "Thanks!").put("Time", "2024-05-06 08:00:00").put("Read", true));
    // Another result keeps the list as it is.
    shadowOf(this.activity).receiveResult(chat, 1, null);
    assertEquals(2, WeShopMessageLastListView.getItems(view).size());
    // Only result code 60235, the code the chat sets when it is left, triggers the reload, and the
    // reload starts again from page one.
    shadowOf(this.activity).receiveResult(chat, 60235, null);
    waitFor(() -> count(list) == 2 && "Thanks!".equals(text(row(list, 0), R.id.msg_content)));
    assertEquals("Porcelain Corner", text(row(list, 0), R.id.msg_title));
    assertEquals(1, WeShopMessageLastListView.getPage(view));
  }

  // Chat (WeShopMessageHistroyListView)

  @Test
  public void chatShowsItsNewestTenMessagesOldestAtTheTop() throws Exception
  {
    // Ten messages plus a leading placeholder row with userId 0, which carries the visible
    // load-more control, make 11 rows.
    WeShopMessageHistroyListView view = chat();
    ListView list = WeShopMessageHistroyListView.getListView(view);
    assertEquals(11, count(list));
    assertEquals(0, WeShopMessageHistroyListView.getMessages(view).get(0).userId);
    assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.load_more).getVisibility());
    assertEquals("How strong is it?", WeShopMessageHistroyListView.getMessages(view).get(1).content);
    assertEquals("Ten percent off this week.", lastContent(view));
    assertEquals(2, WeShopMessageHistroyListView.getPageCount(view));
    // The chat asks for pages of 10, and seller 11's messages fill two pages.
    assertTrue(this.server.log.toString().contains("PageSize=10&CurrentPage=1&ToUID=11"));
    // A time shows only after a gap of 20 minutes or more.
    View order = row(list, 8);
    assertEquals("Your order is on its way.", text(order, R.id.chat_content));
    assertEquals("2024-05-04 09:00:00", text(order, R.id.chat_time));
    assertEquals(View.GONE, row(list, 9).findViewById(R.id.chat_time).getVisibility());
    // Own messages and the others' take their own rows.
    assertEquals(0, list.getAdapter().getItemViewType(1));
    assertEquals(1, list.getAdapter().getItemViewType(2));
    // It opens at its end.
    layout(list);
    // Row 10 is the last, so the chat opens scrolled to its newest message.
    assertEquals(10, list.getLastVisiblePosition());
    assertEquals(1, WeShopMessageHistroyListView.getPage(view));
  }

  @Test
  public void chatRefusedShowsTheServersMessage() throws Exception
  {
    login();
    // User 99 does not exist, so the server refuses the chat with its own message.
    show(item(240, "&ToUID=99&ItemId=0"));
    alerted("No such user");
    press(AlertDialog.BUTTON_POSITIVE);
    assertFalse(dialog().isShowing());
  }

  @Test
  public void scrollingToTheTopLoadsOlderMessages() throws Exception
  {
    WeShopMessageHistroyListView view = chat();
    ListView list = WeShopMessageHistroyListView.getListView(view);
    layout(list);
    // Selecting position 0 after layout tells the scroll listener the top is reached, which loads
    // page two.
    list.setSelection(0);
    layout(list);
    waitFor(() -> count(list) == 12);
    // Once the last older page is in, the first entry is a real message, not the userId 0
    // placeholder.
    assertEquals("Hello, is the Longjing tea this year's?", WeShopMessageHistroyListView.getMessages(view).get(0).content);
    assertEquals("Ten percent off this week.", lastContent(view));
    assertEquals(2, WeShopMessageHistroyListView.getPage(view));
  }

  @Test
  public void theLoadMoreRowLoadsOlderMessages() throws Exception
  {
    WeShopMessageHistroyListView view = chat();
    ListView list = WeShopMessageHistroyListView.getListView(view);
    // Clicking the placeholder row loads the same older page that scrolling to the top does.
    click(row(list, 0));
    waitFor(() -> count(list) == 12);
    assertNotEquals(0, WeShopMessageHistroyListView.getMessages(view).get(0).userId);
    assertTrue(this.server.log.toString().contains("PageSize=10&CurrentPage=2&ToUID=11"));
  }

  @Test
  public void aRefusedOlderPageLetsTheChatLoadAgain() throws Exception
  {
    // Ten older messages from seller 11 give the chat a third page, so more remains to load after
    // the refused one.
    for (int i = 0; i < 10; i++)
      this.server.data.getJSONArray("messages").put(new JSONObject().put("MsgID", 300 + i).put("From", 11).put("To", 1)
        .put("Content", "old " + i).put("Time", "2024-01-01 10:" + (10 + i) + ":00"));
    WeShopMessageHistroyListView view = chat();
    ListView list = WeShopMessageHistroyListView.getListView(view);
    layout(list);
    unnamed.ApiConfig.loginString = "";
    list.setSelection(0);
    layout(list);
    alerted("Please log in first");
    press(AlertDialog.BUTTON_POSITIVE);
    list.setSelection(0);
    layout(list);
    // Three requests: page one, the refused older page, and the attempt made after scrolling to
    // the top again.
    waitFor(() -> requests("/weshop/user/WsMsgList") == 3);
  }

  @Test
  public void theLoadMoreRowStaysWhileOlderMessagesLoad() throws Exception
  {
    WeShopMessageHistroyListView view = chat();
    ListView list = WeShopMessageHistroyListView.getListView(view);
    // performClick starts the load without the harness's click helper, so the busy-wait below can
    // watch the load while it is still running.
    row(list, 0).performClick();
    while (!WeShopMessageHistroyListView.isLoading(view))
      Thread.sleep(1);
    assertNotNull(row(list, 0));
    // Row 2's view is passed in as convertView, so the check shows the placeholder row is rebuilt
    // with its load-more control even when handed a message row to reuse.
    assertEquals(View.VISIBLE, list.getAdapter().getView(0, row(list, 2), list).findViewById(R.id.load_more).getVisibility());
    // Waits for the older page to finish so the test does not end during a load.
    waitFor(() -> count(list) == 12);
  }

  @Test
  public void aSentMessageEndsTheChatAndLeadsTheRecentList() throws Exception
  {
    WeShopMessageHistroyListView view = chat();
    ListView list = WeShopMessageHistroyListView.getListView(view);
    WeShopMessageHistroyListView.getInputBar(view).setMessage("A gift box too?");
    // Child 1 of the input bar is its send button.
    click(WeShopMessageHistroyListView.getInputBar(view).getChildAt(1));
    waitFor(() -> count(list) == 12);
    assertEquals("A gift box too?", lastContent(view));
    assertEquals("", WeShopMessageHistroyListView.getInputBar(view).getMessage());
    View sent = row(list, 11);
    assertEquals(0, list.getAdapter().getItemViewType(11));
    // The sent message is the first one after a long gap, so its time is shown.
    assertEquals(View.VISIBLE, sent.findViewById(R.id.chat_time).getVisibility());
    // The message goes out form-encoded, with spaces as '+' and '?' as %3F.
    assertTrue(this.server.log.toString().contains("/weshop/user/WsMsgAdd?&ToUID=11&ItemId=0&Msg=A+gift+box+too%3F"));
    ListView recent = WeShopMessageLastListView.getListView(recent());
    assertEquals("A gift box too?", text(row(recent, 0), R.id.msg_content));
    // The newest message is the user's own, so the recent list shows no unread badge for it.
    assertEquals(View.INVISIBLE, row(recent, 0).findViewById(R.id.msg_badge).getVisibility());
  }

  @Test
  public void anEmptyMessageIsRefusedAndTheInputKept() throws Exception
  {
    WeShopMessageHistroyListView view = chat();
    // Input made only of spaces counts as empty: it is refused, the text stays in the bar and no
    // row is added.
    WeShopMessageHistroyListView.getInputBar(view).setMessage("  ");
    click(WeShopMessageHistroyListView.getInputBar(view).getChildAt(1));
    alerted("Please enter a message");
    assertEquals("  ", WeShopMessageHistroyListView.getInputBar(view).getMessage());
    assertEquals(11, count(WeShopMessageHistroyListView.getListView(view)));
  }

  @Test
  public void theAvatarOpensTheSendersProfile() throws Exception
  {
    WeShopMessageHistroyListView view = chat();
    // Row 2 is a message from the seller, so its avatar opens user 11's profile.
    click(row(WeShopMessageHistroyListView.getListView(view), 2).findViewById(R.id.chat_avatar));
    ActionItem item = (ActionItem)started().getSerializableExtra("ActionItem");
    assertEquals(200009, item.type);
    assertEquals("&hpUid=11", item.params);
  }

  @Test
  public void aMessageThatNamesAProductPreviewsIt() throws Exception
  {
    WeShopMessageHistroyListView view = chat();
    ListView list = WeShopMessageHistroyListView.getListView(view);
    // Row 8 names no product, so it has no preview control; row 9 names one.
    assertEquals(View.GONE, row(list, 8).findViewById(R.id.chat_product).getVisibility());
    click(row(list, 9).findViewById(R.id.chat_product));
    View panel = WeShopMessageHistroyListView.getPreviewPanel(view);
    assertEquals(View.VISIBLE, panel.getVisibility());
    assertEquals("Tea cup", WeShopMessageHistroyListView.getPreviewTitle(view).getText().toString());
    assertEquals("¥9.50", WeShopMessageHistroyListView.getPreviewPrice(view).getText().toString());
    // The preview picture is three fifths of the screen width, e.g. 288 on a 480 wide screen.
    assertEquals(this.activity.screenWidth * 3 / 5, WeShopMessageHistroyListView.getPreviewImage(view).getLayoutParams().width);
    click(WeShopMessageHistroyListView.getPreviewClose(view));
    assertEquals(View.GONE, panel.getVisibility());
  }

  @Test
  public void leavingTheChatTellsTheRecentListToReload() throws Exception
  {
    WeShopMessageHistroyListView view = chat();
    // Both the back key and the header's back button finish the chat with result 60235, the code
    // the recent list reloads on.
    this.activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    assertEquals(60235, shadowOf(this.activity).getResultCode());
    // The second chat() opens a new activity and stores it in the activity field, so the checks
    // below apply to that one.
    chat();
    click(this.activity.findViewById(R.id.header_back));
    assertTrue(this.activity.isFinishing());
    assertEquals(60235, shadowOf(this.activity).getResultCode());
  }
}
