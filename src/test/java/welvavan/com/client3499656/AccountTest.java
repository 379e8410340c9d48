/*
 * Robolectric tests that drive the app's account, options, settings and background-check screens
 * against the harness's server, checking toasts, dialogs, started intents, shared preferences and
 * the server's JSON data and request log. Static login, link, unread-count and push-token state
 * lives across tests in one JVM, so each test clears it first. The helpers type into fields, tap
 * list rows, find users in the server's data, and search the request log. offline() makes later
 * requests fail. Several tests depend on the order of steps, for example logging in between two
 * taps on the same row, or clearing a static before restarting main.
 */
package welvavan.com.client3499656;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.Preference;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.net.ServerSocket;
import java.util.concurrent.Executors;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import unnamed.ActionItem;
import unnamed.ApiConfig;
import unnamed.TokenServiceRunnable;

public class AccountTest extends Harness
{
  /**
   * Runs before every test so that link URLs, the unread count and the push token left by an
   * earlier test cannot change what this one sees.
   */
  @Before
  public void resetAccountState()
  {
    MyApplication.firstUrl = "";
    MyApplication.secondUrl = "";
    CheckAlarmReceiver.totalNewCount = 0;
    main.pushToken = "";
  }

  private static Application app()
  {
    return RuntimeEnvironment.getApplication();
  }

  /**
   * Fails with a cast or null-pointer exception if the id does not name an EditText in the
   * activity's layout.
   */
  private static void type(Activity activity, int id, String text)
  {
    ((EditText)activity.findViewById(id)).setText(text);
  }

  /**
   * Mode 0 is Context.MODE_PRIVATE, so this returns the same preferences file the app reads and
   * writes under that name, such as "login" or the app's default preferences.
   */
  private static SharedPreferences prefs(String name)
  {
    return app().getSharedPreferences(name, 0);
  }

  /**
   * Scans the server's "users" array in order and returns the first entry whose field equals
   * value. It returns null when none match, which the logout test uses to prove that a login
   * string was dropped.
   */
  private JSONObject user(String key, String value) throws Exception
  {
    for (int i = 0; i < this.server.data.getJSONArray("users").length(); i++)
      if (this.server.data.getJSONArray("users").getJSONObject(i).optString(key).equals(value))
        return this.server.data.getJSONArray("users").getJSONObject(i);
    return null;
  }

  /**
   * True if any logged request line starts with path. This is a prefix match, so
   * "/content/NewCheck" also matches that path with any query string.
   */
  private boolean asked(String path)
  {
    // Holds the server's monitor while streaming the log, so the scan does not interleave with
    // code that changes the log under the same lock.
    synchronized (this.server)
    {
      return this.server.log.stream().anyMatch(line -> line.startsWith(path));
    }
  }

  /** Whether a request's URL held text. */
  private boolean inUrl(String text)
  {
    // Unlike asked, this matches the text anywhere in a line. The tests use it to show that
    // passwords never appear in a request URL.
    synchronized (this.server)
    {
      return this.server.log.stream().anyMatch(line -> line.contains(text));
    }
  }

  /** Points the app's requests at a closed port, so each fails. */
  private static void offline() throws Exception
  {
    // Port 0 lets the system choose a free port. Once the socket is closed nothing listens there,
    // so connections through that proxy port are refused, which updateCheckShowsANetworkError
    // expects in its toast.
    ServerSocket socket = new ServerSocket(0);
    System.setProperty("http.proxyPort", String.valueOf(socket.getLocalPort()));
    socket.close();
  }

  private static OptionListActivity options(Intent intent)
  {
    // setup() takes the activity through create, start, resume and visible, so the option list and
    // its adapter exist before any row is tapped.
    return Robolectric.buildActivity(OptionListActivity.class, intent).setup().get();
  }

  /** Taps row position of the options list. */
  private static void tapRow(OptionListActivity activity, int position)
  {
    // Builds the row afresh from the adapter, with no recycled view, and clicks the row view
    // itself. The row's own click listener therefore does the work, not the ListView's item-click
    // handling.
    click(activity.listView.getAdapter().getView(position, null, activity.listView));
  }

  private static Preference change(LocalSettingsActivity activity, String key, Object value)
  {
    // Calls the change listener directly, as the settings screen does on a user edit. The
    // assertion requires the listener to accept the value, and the preference is returned so its
    // new summary can be checked.
    Preference preference = activity.findPreference(key);
    assertTrue(preference.getOnPreferenceChangeListener().onPreferenceChange(preference, value));
    return preference;
  }

  // J1
  @Test
  public void logsInWithNameAndPasswordAndKeepsItOverARestart() throws Exception
  {
    // Item type 3000 opens the screen with the user name and password fields used below.
    Activity activity = launch(homeItem(3000));
    type(activity, R.id.username_input, "alice");
    type(activity, R.id.password_input, "secret");
    click(activity.findViewById(R.id.login_btn));
    // Login completes asynchronously. The screen finishing with RESULT_OK marks success.
    waitFor(() -> activity.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    assertEquals("alice-login", ApiConfig.loginString);
    assertTrue(MyApplication.loggedIn);
    // The request log holds request lines, so this shows the password is not carried in any URL or
    // query string.
    assertFalse(inUrl("secret"));
    // Clearing the static and starting main again shows that the login string comes back from
    // stored state, not only from memory.
    ApiConfig.loginString = "";
    startMain();
    assertEquals("alice-login", ApiConfig.loginString);
  }

  @Test
  public void loginIgnoresAnEmptyFieldAndShowsTheServersRefusal()
    throws Exception
  {
    Activity activity = launch(homeItem(3000));
    type(activity, R.id.username_input, "alice");
    // The password is still empty, so the button must not send a login request at all.
    click(activity.findViewById(R.id.login_btn));
    assertFalse(asked("/passport/UserLogin"));
    type(activity, R.id.password_input, "wrong");
    click(activity.findViewById(R.id.login_btn));
    // The server's refusal text is shown as a toast, and the screen stays open for another try.
    waitFor(() -> "Wrong user name or password".equals(toast()));
    assertFalse(activity.isFinishing());
  }

  // J2
  @Test
  public void registersWithAnOptionalPhone() throws Exception
  {
    // Item type 3001 opens the registration form.
    Activity activity = launch(homeItem(3001));
    // The spaces around the name are dropped: the server stores "bob", and the lookup below finds
    // him by that name.
    type(activity, R.id.reg_username, " bob ");
    type(activity, R.id.reg_password, "pw");
    type(activity, R.id.reg_phone, "13900000002");
    click(activity.findViewById(R.id.reg_submit));
    waitFor(() -> activity.isFinishing());
    JSONObject bob = user("Name", "bob");
    assertEquals("13900000002", bob.getString("Phone"));
    // An email field left untouched is registered as an empty string, not left out.
    assertEquals("", bob.getString("Email"));
    // The login string the server issued for the new account becomes the app's current one.
    assertEquals(bob.getString("LoginStr"), ApiConfig.loginString);
    assertEquals("bob", prefs("login").getString("username", ""));
    // Looking for "=pw" targets the password as a query value. Plain "pw" could match unrelated
    // URL text.
    assertFalse(inUrl("=pw"));
  }

  // J3, J16 row 0
  @Test
  public void changesTheUserName() throws Exception
  {
    // Logs in first, so the account screen acts on alice's account.
    login();
    // Item type 3002 opens the account management list. Position 0 leads to the user name change
    // screen.
    Activity manage = launch(homeItem(3002));
    ((ManageAccountActivity)manage).listView.performItemClick(null, 0, 0);
    Activity activity = startedActivity();
    // The current password is required alongside the new name.
    type(activity, R.id.change_username_password, "secret");
    type(activity, R.id.change_username_name, "alicia");
    click(activity.findViewById(R.id.change_username_submit));
    waitFor(() -> activity.isFinishing());
    assertEquals("Your user name is now alicia", toast());
    // Both the server's record for alice's login string and the locally saved user name now read
    // "alicia".
    assertEquals("alicia", user("LoginStr", "alice-login").getString("Name"));
    assertEquals("alicia", prefs("login").getString("username", ""));
    assertFalse(inUrl("secret"));
  }

  // J4, J16 row 1
  @Test
  public void changesThePasswordThatLogsInNext() throws Exception
  {
    // Position 1 of the account management list opens the password change screen.
    login();
    Activity manage = launch(homeItem(3002));
    ((ManageAccountActivity)manage).listView.performItemClick(null, 1, 1);
    Activity activity = startedActivity();
    type(activity, R.id.old_password, "secret");
    type(activity, R.id.new_password, "s3cret");
    click(activity.findViewById(R.id.change_password_submit));
    waitFor(() -> activity.isFinishing());
    assertEquals("Your password is changed", toast());
    // Logging in again with the new password proves the server stored the change.
    Activity loginScreen = launch(homeItem(3000));
    type(loginScreen, R.id.username_input, "alice");
    type(loginScreen, R.id.password_input, "s3cret");
    click(loginScreen.findViewById(R.id.login_btn));
    waitFor(() -> loginScreen.isFinishing());
    assertFalse(inUrl("secret") || inUrl("s3cret"));
  }

  // J16 rows 2 and 3
  @Test
  public void manageAccountSwitchesAccountAndShowsPersonalInfo() throws Exception
  {
    login();
    ManageAccountActivity manage = (ManageAccountActivity)launch(homeItem(3002));
    // Position 2 switches account by starting the login screen. Position 3 opens the user's
    // personal information.
    manage.listView.performItemClick(null, 2, 2);
    assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
    manage.listView.performItemClick(null, 3, 3);
    Activity info = startedActivity();
    assertTrue(info instanceof UserInfoActivity);
    // The personal information screen fills in the name after a server reply, so the test polls
    // until it appears.
    waitFor(() -> "alice".equals(((TextView)info.findViewById(R.id.ui_name)).getText().toString()));
  }

  // J14: the group that the purchase item names; an unknown one is refused
  @Test
  public void purchaseShowsItsGroupWhoseEntriesOpen() throws Exception
  {
    login();
    // Row 5 opens the purchase group only when someone is logged in; see
    // optionRowsOpenTheirScreens.
    tapRow((OptionListActivity)launch(homeItem(3003)), 5);
    Activity activity = startedActivity();
    // The group's list is built only after the server answers, so the test waits until the view
    // exists.
    waitFor(() -> activity.findViewById(R.id.share_result_list) != null);
    assertEquals("Choose a membership", ((TextView)activity.findViewById(R.id.share_result_message)).getText().toString());
    ((android.widget.ListView)activity.findViewById(R.id.share_result_list)).performItemClick(null, 1, 1);
    // Tapping entry 1 of the group starts a view intent for that entry's URL.
    assertEquals("http://www.shop.example/m/member-month.html", started().getDataString());
    // An item of type 3 with id 701 names a group the server does not have, so the screen shows
    // the server's refusal message instead of a list.
    ActionItem unknown = item(3, "");
    unknown.id = 701;
    BaseActivity refused = open(unknown);
    waitFor(() -> refused.findViewById(R.id.share_result_message) != null);
    assertEquals("No such group: 701", ((TextView)refused.findViewById(R.id.share_result_message)).getText().toString());
  }

  // J5
  @Test
  public void sendsAnSmsCodeToAnElevenDigitPhoneAndCountsDown() throws Exception
  {
    // Runs AsyncTasks on real daemon threads, so the send request and the countdown make progress
    // while waitFor polls. A countdown thread still running cannot keep the JVM from exiting.
    ShadowPausedAsyncTask.overrideExecutor(Executors.newCachedThreadPool(r -> {
      Thread thread = new Thread(r);
      thread.setDaemon(true);
      return thread;
    }));
    // Item type 3004 opens the phone login view.
    Activity activity = launch(homeItem(3004));
    TextView send = (TextView)activity.findViewById(R.id.send_code_btn);
    click(send);
    // An empty phone number and a number shorter than 11 digits are refused locally, each with its
    // own toast, before any request is made.
    assertEquals(activity.getString(R.string.phone_empty), toast());
    type(activity, R.id.phone_input, "1380000");
    click(send);
    assertEquals(activity.getString(R.string.phone_not_11), toast());
    type(activity, R.id.phone_input, "13800000001");
    click(send);
    // A valid number disables the send button at once, and its text then counts down from 60
    // seconds.
    assertFalse(send.isEnabled());
    waitFor(() -> send.getText().toString().equals("Resend in 60 s"));
    // The server records each sent code under "phoneCodes", keyed by phone number.
    waitFor(() -> this.server.data.optJSONObject("phoneCodes") != null);
    assertTrue(this.server.data.getJSONObject("phoneCodes").has("13800000001"));
  }

  @Test
  public void showsTheServersRefusalOfAPhone() throws Exception
  {
    ShadowPausedAsyncTask.overrideExecutor(Executors.newCachedThreadPool(r -> {
      Thread thread = new Thread(r);
      thread.setDaemon(true);
      return thread;
    }));
    Activity activity = launch(homeItem(3004));
    // The value has 11 characters, so it passes the local length check. The server then refuses
    // the non-digit, and its message appears in a dialog rather than a toast.
    type(activity, R.id.phone_input, "1380000000x");
    click(activity.findViewById(R.id.send_code_btn));
    waitFor(() -> (dialog() != null) && dialog().isShowing());
    assertEquals("Not a phone number: 1380000000x", shadowOf(dialog()).getMessage().toString());
  }

  /** Logs in from the phone login view with the code the stand-in sent; returns the view's activity. */
  private Activity phoneLogin(String code) throws Exception
  {
    Activity activity = launch(homeItem(3004));
    type(activity, R.id.phone_input, "13800000001");
    // The code is written straight into the server's data after the number is typed. Any code
    // other than 123456 is therefore wrong.
    this.server.data.put("phoneCodes", new JSONObject().put("13800000001", "123456"));
    type(activity, R.id.code_input, code);
    click(activity.findViewById(R.id.phone_login_btn));
    return activity;
  }

  // J6
  @Test
  public void logsInWithPhoneAndCodeOnTheDevicesLoginString() throws Exception
  {
    // Starting main registers the device first. The phone login then binds alice to that device
    // login string rather than issuing a new one.
    startMain();
    waitFor(() -> ApiConfig.loginString.length() > 0);
    Activity wrong = phoneLogin("654321");
    // A wrong code shows the server's message and leaves the screen open.
    waitFor(() -> "Wrong code".equals(toast()));
    assertFalse(wrong.isFinishing());
    Activity activity = phoneLogin("123456");
    waitFor(() -> activity.isFinishing());
    assertEquals("Welcome, alice", toast());
    assertTrue(MyApplication.loggedIn);
    // The server now maps the device's login string to alice.
    assertEquals("alice", user("LoginStr", ApiConfig.loginString).getString("Name"));
  }

  // J7
  @Test
  public void loginLinksOpenWhatTheServerOffers() throws Exception
  {
    Activity before = launch(homeItem(3004));
    // Before any login the link URLs are empty (the @Before step clears them), so a tap only
    // toasts and starts nothing.
    click(before.findViewById(R.id.first_link));
    assertEquals(before.getString(R.string.link_unavailable), toast());
    assertNull(started());
    Activity activity = phoneLogin("123456");
    waitFor(() -> activity.isFinishing());
    Activity after = launch(homeItem(3004));
    // After a login, each link opens an ActionItem that carries the URL the server supplied for
    // it.
    click(after.findViewById(R.id.first_link));
    assertEquals("http://www.shop.example/m/login-weibo.html", ((ActionItem)started().getSerializableExtra("ActionItem")).url);
    click(after.findViewById(R.id.second_link));
    assertEquals("http://www.shop.example/m/login-qq.html", ((ActionItem)started().getSerializableExtra("ActionItem")).url);
  }

  // J8-J10, J12, J14
  @Test
  public void optionRowsOpenTheirScreens() throws Exception
  {
    OptionListActivity activity = (OptionListActivity)launch(homeItem(3003));
    // The full list has 7 rows. Opened from user info it has 6, and position 1 is then the update
    // row.
    assertEquals(7, activity.listView.getAdapter().getCount());
    tapRow(activity, 0);
    // Row 0 starts the barcode scanner, row 1 the local settings, and row 3 a view intent for the
    // shop's web page.
    assertEquals("com.google.zxing.client.android.CaptureActivity", started().getComponent().getClassName());
    tapRow(activity, 1);
    assertEquals(LocalSettingsActivity.class.getName(), started().getComponent().getClassName());
    tapRow(activity, 3);
    assertEquals("http://app.vendor.example/m/s3499656.aspx", started().getDataString());
    tapRow(activity, 5);
    // Row 5 asks for a login while no one is logged in.
    assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
    // Logging in after the first tap shows that row 5 checks the login state on each tap, not when
    // the list was built. The second tap opens a purchase item of type 3 with params "3".
    login();
    tapRow(activity, 5);
    ActionItem purchase = (ActionItem)started().getSerializableExtra("ActionItem");
    assertEquals(3, purchase.type);
    assertEquals("3", purchase.params);
    OptionListActivity fromUserInfo = options(new Intent(app(), OptionListActivity.class).putExtra("isFromUserInfo", true));
    assertEquals(6, fromUserInfo.listView.getAdapter().getCount());
    assertEquals(activity.getString(R.string.option_update), ((TextView)fromUserInfo.listView.getAdapter().getView(1, null, null).findViewById(R.id.option_title)).getText());
  }

  @Test
  public void aPressedOptionRowShowsItsPressedBackground() throws Exception
  {
    OptionListActivity activity = (OptionListActivity)launch(homeItem(3003));
    // Row 3 is a middle row, so it uses the middle bubble background.
    View row = activity.listView.getAdapter().getView(3, null, activity.listView);
    // The arguments are down time, event time, action, x, y and meta state. Pressing swaps in the
    // pressed drawable, and releasing restores the normal one.
    row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    assertEquals(R.drawable.bubble_custom_choice_middle_pressed, shadowOf(row.getBackground()).getCreatedFromResId());
    row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    assertEquals(R.drawable.bubble_custom_choice_middle, shadowOf(row.getBackground()).getCreatedFromResId());
  }

  // J11
  @Test
  public void updateCheckOffersANewVersionOrSaysItIsUpToDate() throws Exception
  {
    OptionListActivity activity = (OptionListActivity)launch(homeItem(3003));
    // Row 2 checks for updates. The dialog shows the version and size from the server's
    // "appUpdate" data.
    tapRow(activity, 2);
    waitFor(() -> dialog() != null);
    assertTrue(shadowOf(dialog()).getMessage().toString().contains("New version：1.1\nSize：2.4 MB"));
    press(AlertDialog.BUTTON_POSITIVE);
    // The positive button starts a view intent for the APK URL.
    assertEquals("http://www.shop.example/app/shop-1.1.apk", started().getDataString());
    // With no "appUpdate" entry on the server, the same tap reports that the app is current.
    this.server.data.remove("appUpdate");
    tapRow(activity, 2);
    waitFor(() -> "You have the latest version".equals(toast()));
  }

  @Test
  public void updateCheckShowsANetworkError() throws Exception
  {
    OptionListActivity activity = (OptionListActivity)launch(homeItem(3003));
    // Goes offline only after the screen has loaded, so only the update request fails.
    offline();
    tapRow(activity, 2);
    // String.valueOf turns a missing toast into "null", so polling does not throw. The toast
    // carries the connection error's text.
    waitFor(() -> String.valueOf(toast()).contains("refused"));
    assertNull(dialog());
  }

  // J13
  @Test
  public void accountInfoShowsTheUserAndOffersAccountManagement() throws Exception
  {
    // The user name in the account dialog comes from the local "login" preferences, not from the
    // server.
    prefs("login").edit().putString("username", "alice").commit();
    OptionListActivity activity = (OptionListActivity)launch(homeItem(3003));
    tapRow(activity, 4);
    assertTrue(shadowOf(dialog()).getMessage().toString().startsWith("User name：alice\nCurrent version：1.0"));
    press(AlertDialog.BUTTON_POSITIVE);
    assertEquals(ManageAccountActivity.class.getName(), started().getComponent().getClassName());
    // With HideAccount set, the account dialog still opens, but its manage-account button is
    // hidden.
    OptionListActivity hidden = options(new Intent(app(), OptionListActivity.class).putExtra("HideAccount", true));
    tapRow(hidden, 4);
    assertFalse(dialog().getButton(AlertDialog.BUTTON_POSITIVE).isShown());
  }

  // J15
  @Test
  public void logsOutAfterConfirming() throws Exception
  {
    login();
    // From user info, row 5 is the logout row, which asks for confirmation first.
    OptionListActivity activity = options(new Intent(app(), OptionListActivity.class).putExtra("isFromUserInfo", true));
    tapRow(activity, 5);
    press(AlertDialog.BUTTON_POSITIVE);
    waitFor(() -> activity.isFinishing());
    assertFalse(MyApplication.loggedIn);
    // Logout finishes the screen with result code 10099 and sends back the isFromUserInfo flag.
    // The server no longer knows alice's login string, and the progress dialog is closed.
    assertEquals(10099, shadowOf(activity).getResultCode());
    assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("isFromUserInfo", false));
    assertEquals(activity.getString(R.string.logout_done), toast());
    assertNull(user("LoginStr", "alice-login"));
    assertFalse(OptionListActivity.getProgressDialog(activity).isShowing());
  }

  @Test
  public void logoutFailuresAreToldAndCloseTheProgress() throws Exception
  {
    OptionListActivity activity = (OptionListActivity)launch(homeItem(3003));
    // In the full list, row 6 is the logout row. No one is logged in, so the server refuses and
    // the failure toast appears.
    tapRow(activity, 6);
    press(AlertDialog.BUTTON_POSITIVE);
    waitFor(() -> activity.getString(R.string.logout_failed).equals(toast()));
    assertFalse(OptionListActivity.getProgressDialog(activity).isShowing());
    // A network failure also closes the progress dialog, and the screen stays open.
    offline();
    tapRow(activity, 6);
    press(AlertDialog.BUTTON_POSITIVE);
    waitFor(() -> !OptionListActivity.getProgressDialog(activity).isShowing());
    assertFalse(activity.isFinishing());
  }

  // J17-J20
  @Test
  public void localSettingsAreSavedAndSteerTheService() throws Exception
  {
    OptionListActivity options = (OptionListActivity)launch(homeItem(3003));
    tapRow(options, 1);
    LocalSettingsActivity activity = (LocalSettingsActivity)startedActivity();
    SharedPreferences settings = prefs("welvavan.com.client3499656_preferences");
    // Turning background notifications off saves false and stops CheckNewService. Turning them on
    // starts it again.
    assertEquals("Off", change(activity, "bgnotification", false).getSummary());
    assertFalse(settings.getBoolean("bgnotification", true));
    assertEquals(CheckNewService.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
    change(activity, "bgnotification", true);
    assertEquals(CheckNewService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());
    // The interval is stored as minutes in a string, so "60" is summarised as "1 hour". The change
    // also restarts the service.
    assertEquals("1 hour", change(activity, "interval", "60").getSummary());
    assertEquals("60", settings.getString("interval", ""));
    assertEquals(CheckNewService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());
    // Start and end times are stored as hour strings, for example "8", and summarised as "8:00".
    assertEquals("8:00", change(activity, "starttime", "8").getSummary());
    assertEquals("22:00", change(activity, "endtime", "22").getSummary());
    assertEquals("22", settings.getString("endtime", ""));
    assertEquals("On", change(activity, "vibrate", true).getSummary());
    assertTrue(settings.getBoolean("vibrate", false));
  }

  /** Starts CheckNewService as the system does and returns the alarm it set. */
  private static ShadowAlarmManager.ScheduledAlarm startChecking()
  {
    // Flags 0 and start id 1, as the system passes for a first start.
    Robolectric.buildService(CheckNewService.class).create().startCommand(0, 1);
    // This is null when the service scheduled no alarm, which
    // backgroundNotificationsOffStopTheService asserts.
    return shadowOf((AlarmManager)app().getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
  }

  private static NotificationManager notifications()
  {
    return (NotificationManager)app().getSystemService(Context.NOTIFICATION_SERVICE);
  }

  // J21
  @Test
  public void theAlarmChecksForNewContentAndNotifiesOnce() throws Exception
  {
    ShadowAlarmManager.ScheduledAlarm alarm = startChecking();
    // The default check interval is 30 minutes, which is 1,800,000 ms.
    assertEquals(30 * 60000L, alarm.interval);
    // Firing the alarm's PendingIntent runs a check. The server reports two new items, and the
    // notification shows the text of one of them.
    alarm.operation.send();
    waitFor(() -> shadowOf(notifications()).getAllNotifications().size() == 1);
    Notification notification = shadowOf(notifications()).getAllNotifications().get(0);
    assertEquals("Weekend sale: 20% off shoes", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    assertEquals(2, CheckAlarmReceiver.totalNewCount);
    // The newest item's id, 102, is saved as lastID so the next check asks only for newer content.
    waitFor(() -> "102".equals(prefs("welvavan.com.client3499656_preferences").getString("lastID", "")));
    alarm.operation.send();
    // The second check sends LastID=102. The half-second pause gives any new notification time to
    // arrive, and the count stays at 2.
    waitFor(() -> asked("/content/NewCheck?ZID=0&LastID=102"));
    later(500);
    assertEquals(2, CheckAlarmReceiver.totalNewCount);
  }

  @Test
  public void theAlarmChecksOnlyWithinTheNotificationHours() throws Exception
  {
    // The window starts one hour ahead. At 14:xx it is 15 to 16; at 23:xx, % 24 wraps it to 0 to
    // 1. The current hour therefore never falls inside it.
    int hour = java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY);
    prefs("welvavan.com.client3499656_preferences").edit().putString("starttime", String.valueOf((hour + 1) % 24))
      .putString("endtime", String.valueOf((hour + 2) % 24)).commit();
    startChecking().operation.send();
    // One second is long enough for a check to have been sent if the alarm had made one.
    later(1000);
    assertFalse(asked("/content/NewCheck"));
  }

  @Test
  public void backgroundNotificationsOffStopTheService()
  {
    // With background notifications off, the service stops instead of scheduling an alarm.
    prefs("welvavan.com.client3499656_preferences").edit().putBoolean("bgnotification", false).commit();
    assertNull(startChecking());
  }

  // J23
  @Test
  public void openingTheNotificationShowsTheContentAndOpensTheApp() throws Exception
  {
    startChecking().operation.send();
    waitFor(() -> shadowOf(notifications()).getAllNotifications().size() == 1);
    Intent open = shadowOf(shadowOf(notifications()).getAllNotifications().get(0).contentIntent).getSavedIntent();
    // The notification's intent carries the newest item's id, 102.
    assertEquals(102L, open.getLongExtra("NewLastID", 0));
    Activity alert = Robolectric.buildActivity(AlarmAlert.class, open).setup().get();
    assertEquals("Weekend sale: 20% off shoes", shadowOf(dialog()).getMessage().toString());
    // Opening the alert resets the unread count to 0. Its positive button starts main and finishes
    // the alert.
    assertEquals(0, CheckAlarmReceiver.totalNewCount);
    press(AlertDialog.BUTTON_POSITIVE);
    assertEquals(main.class.getName(), started().getComponent().getClassName());
    assertTrue(alert.isFinishing());
  }

  // J22
  @Test
  public void startStartsTheServiceThatThePushModeNames() throws Exception
  {
    // With the default push mode, main starts CheckNewService and sends no bind request.
    startMain();
    waitFor(() -> shadowOf(app()).peekNextStartedService() != null);
    assertEquals(CheckNewService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());
    assertFalse(asked("/apns/Bind"));
    // The guest's registration ends here, not in the next test.
    waitFor(() -> ApiConfig.loginString.length() > 0);
  }

  @Test
  public void socketModeBindsThePushTokenOnceTheServerTakesIt() throws Exception
  {
    // A saved login string lets main start as alice without registering.
    prefs("login").edit().putString("loginstr", "alice-login").commit();
    startMain();
    Resources base = app().getResources();
    // Only the push_mode string is overridden, to "socket"; every other id reads the real
    // resources.
    Resources resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration())
    {
      @Override
      public String getString(int id)
      {
        return id == R.string.push_mode ? "socket" : super.getString(id);
      }
    };
    // Hands TokenServiceRunnable the app context with the overridden resources, so it runs in
    // socket mode.
    Context socket = new ContextWrapper(app())
    {
      @Override
      public Resources getResources()
      {
        return resources;
      }
    };
    // With no token yet, nothing is sent and haveSend stays false.
    main.pushToken = "";
    new TokenServiceRunnable(socket).run();
    assertFalse(main.getSpUtil().getBoolean("haveSend"));
    // Once a token exists, the server maps it to the login string, and the token and the sent flag
    // are stored locally.
    main.pushToken = "token-1";
    new TokenServiceRunnable(socket).run();
    assertEquals("alice-login", this.server.data.getJSONObject("pushTokens").getString("token-1"));
    assertEquals("token-1", main.getSpUtil().getString("TSID"));
    assertTrue(main.getSpUtil().getBoolean("haveSend"));
    Intent service;
    // Drains the started-service queue until the push service appears. If the queue runs out
    // first, the null result fails the test with an exception.
    do
      service = shadowOf(app()).getNextStartedService();
    while (!service.getComponent().getClassName().equals("cn.zhui.push.TuisongService"));
  }

  // The failed automatic registration's dialog offers login and registration.
  @Test
  public void aFailedAutoRegistrationOffersLoginAndRegistration() throws Exception
  {
    // With registration closed, the automatic registration fails and main shows a dialog.
    this.server.data.getJSONObject("config").put("RegOpen", false);
    main activity = startMain();
    waitFor(() -> (dialog() != null) && dialog().isShowing());
    // The neutral button starts login for request code 1. The negative button starts registration.
    press(AlertDialog.BUTTON_NEUTRAL);
    ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
    assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
    assertEquals(1, login.requestCode);
    press(AlertDialog.BUTTON_NEGATIVE);
    assertEquals(RegActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
  }
}
