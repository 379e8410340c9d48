/*
 * Robolectric tests for module pages. A native page is built as blocks inside a ModulePageLayout,
 * an HTML page is shown in a WebView, and a form page is a column of EditItemView fields and
 * button rows inside an ActionView. Helpers find a home item by its title in server.data's
 * sections, launch it, and wait until blocks or form rows appear. A refused page or action shows
 * an alert whose list offers the result's own entries followed by Retry and Close. Tests change
 * server.data before launching or reloading and check server.log for the requests made.
 */
package welvavan.com.client3499656;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import unnamed.ActionItem;
import unnamed.EditFieldLayout;
import unnamed.EditItemView;
import unnamed.GalleryLayout;
import unnamed.GalleryLayout2;
import unnamed.JsonObjectReader;
import unnamed.ListContainerLayout;
import unnamed.RollerLayout;
import welvavan.com.client3499656.component.ModulePageLayout;
import welvavan.com.client3499656.component.MyGridView;
import welvavan.com.client3499656.view.ActionView;
import welvavan.com.client3499656.view.BaseMenuBar;
import welvavan.com.client3499656.view.ModulePageView;

public class ModulePageTest extends Harness
{
  /** The home's item titled title. */
  private ActionItem homeItem(String title) throws Exception
  {
    // Sections and their Items are searched in order, so with a repeated title the first one wins;
    // a missing title fails the test with an AssertionError.
    org.json.JSONArray sections = this.server.data.getJSONArray("sections");
    for (int i = 0; i < sections.length(); i++)
    {
      org.json.JSONArray items = sections.getJSONObject(i).getJSONArray("Items");
      for (int j = 0; j < items.length(); j++)
        if (items.getJSONObject(j).optString("Title").equals(title))
          return new ActionItem(new JsonObjectReader(items.getJSONObject(j).toString()));
    }
    throw new AssertionError("no home item " + title);
  }

  /** Opens the home's native module page titled title and waits until it shows. */
  private BaseActivity openPage(String title) throws Exception
  {
    BaseActivity activity = (BaseActivity)launch(homeItem(title));
    // An HTML page never adds blocks to the layout, so HTML tests call launch directly instead.
    waitFor(() -> layout(activity).getChildCount() > 0);
    return activity;
  }

  private static ModulePageLayout layout(BaseActivity activity)
  {
    return (ModulePageLayout)activity.findViewById(R.id.module_page_layout);
  }

  /** The first block of the page of this class. */
  private static <T extends View> T block(BaseActivity activity, Class<T> type)
  {
    ModulePageLayout layout = layout(activity);
    // isInstance also matches subclasses, and the first match in child order is returned.
    for (int i = 0; i < layout.getChildCount(); i++)
      if (type.isInstance(layout.getChildAt(i)))
        return type.cast(layout.getChildAt(i));
    throw new AssertionError("no " + type.getSimpleName());
  }

  /** The icon list's row titled title. */
  private static View row(BaseActivity activity, String title)
  {
    ViewGroup list = block(activity, ListContainerLayout.class).listView;
    // Only rows already added as children of the list are searched, each matched by the text of
    // its title view.
    for (int i = 0; i < list.getChildCount(); i++)
      if (((TextView)list.getChildAt(i).findViewById(R.id.title)).getText().toString().equals(title))
        return list.getChildAt(i);
    throw new AssertionError("no row " + title);
  }

  private static ActionItem startedItem(Intent intent)
  {
    return (ActionItem)intent.getSerializableExtra("ActionItem");
  }

  private static String text(View view)
  {
    return ((TextView)view).getText().toString();
  }

  /** The latest alert (the loading dialog is not one). */
  private static AlertDialog alert()
  {
    return ShadowAlertDialog.getLatestAlertDialog();
  }

  /** The dialog's list entries, or null for a dialog without a list. */
  private static CharSequence[] items(AlertDialog dialog)
  {
    // A dialog without a list gives null, which lets the waits tell a choice alert apart from a
    // plain message.
    return (dialog.getListView() == null) ? null : shadowOf(dialog).getItems();
  }

  /** Whether the stand-in was asked for path (with its query). */
  private boolean requested(String path)
  {
    // The log is read while holding the server's lock, and matching is by prefix, so a path with
    // the start of its query matches a logged line that carries further parameters.
    synchronized (this.server)
    {
      for (String line : this.server.log)
        if (line.startsWith(path))
          return true;
    }
    return false;
  }

  @Test
  public void showsANativeModulePageWithItsBackgroundPicture() throws Exception
  {
    BaseActivity activity = openPage("Shop guide");
    // The page's modules become 14 blocks; the banner gallery holds three pictures.
    assertEquals(14, layout(activity).getChildCount());
    assertEquals(3, block(activity, GalleryLayout2.class).gallery.getAdapter().getCount());
    View scroll = activity.findViewById(R.id.module_page_scroll);
    assertEquals(View.VISIBLE, scroll.getVisibility());
    // The background picture is set later, once it has loaded, so this waits until it turns into a
    // BitmapDrawable.
    waitFor(() -> scroll.getBackground() instanceof BitmapDrawable);
    assertFalse(ModulePageView.isLoading((ModulePageView)scroll.getParent()));
  }

  @Test
  public void showsAnHtmlModulePage() throws Exception
  {
    BaseActivity activity = (BaseActivity)launch(homeItem("Shop news"));
    WebView web = (WebView)activity.findViewById(R.id.module_page_web);
    waitFor(() -> web.getVisibility() == View.VISIBLE);
    ShadowWebView.LoadDataWithBaseURL page = shadowOf(web).getLastLoadDataWithBaseURL();
    assertTrue(page.data.contains("<h1>Shop news</h1>"));
    // The HTML is loaded with the API host as base URL, so relative links in it resolve against
    // that host.
    assertEquals("http://api.appbuilder.example", page.baseUrl);
    assertEquals(View.GONE, activity.findViewById(R.id.module_page_scroll).getVisibility());
    // Robolectric's WebView does not run its client's callbacks, so the test calls onPageFinished
    // itself to end the loading state.
    shadowOf(web).getWebViewClient().onPageFinished(web, page.baseUrl);
    assertFalse(ModulePageView.isLoading((ModulePageView)web.getParent()));
  }

  @Test
  public void reloadShowsTheServersNewPage() throws Exception
  {
    BaseActivity activity = openPage("Shop guide");
    // Removing the first module means the reload yields 13 blocks, and the first one is no longer
    // the banner gallery.
    this.server.data.getJSONObject("modulePages").getJSONObject("1").getJSONArray("Modules").remove(0);
    click(activity.findViewById(R.id.header_reload));
    waitFor(() -> layout(activity).getChildCount() == 13);
    assertFalse(layout(activity).getChildAt(0) instanceof GalleryLayout2);
  }

  @Test
  public void aPageThatFailsToLoadOffersRetry() throws Exception
  {
    JSONObject page = this.server.data.getJSONObject("modulePages").getJSONObject("1");
    Object modules = page.get("Modules");
    // A string where the module list is expected makes the page fail to parse, which brings up the
    // retry alert.
    page.put("Modules", "not a list");
    BaseActivity activity = (BaseActivity)launch(homeItem("Shop guide"));
    waitFor(() -> (alert() != null) && alert().isShowing());
    // The list is put back before the retry, so the retry succeeds.
    page.put("Modules", modules);
    click(alert().getButton(AlertDialog.BUTTON_POSITIVE));
    waitFor(() -> layout(activity).getChildCount() == 14);
    // The same alert's negative button closes the page.
    click(alert().getButton(AlertDialog.BUTTON_NEGATIVE));
    assertTrue(activity.isFinishing());
  }

  @Test
  public void aRefusedPageOffersTheResultsChoices() throws Exception
  {
    BaseActivity activity = (BaseActivity)launch(homeItem("Members' corner"));
    waitFor(() -> (alert() != null) && (items(alert()) != null));
    // The title is "Notice:" followed by the server's refusal message, and the list offers the
    // result's entry before Retry and Close.
    assertEquals("Notice:Members only", shadowOf(alert()).getTitle().toString());
    assertArrayEquals(new CharSequence[] {"Shop guide", "Retry", "Close"}, items(alert()));
    shadowOf(alert()).clickOnItem(0);
    // The result's entry opens module 1 and leaves the refused page empty.
    assertEquals(1, startedItem(started()).moduleId);
    assertEquals(0, layout(activity).getChildCount());
  }

  @Test
  public void retryAfterLoggingInShowsTheRefusedPage() throws Exception
  {
    BaseActivity activity = (BaseActivity)launch(homeItem("Members' corner"));
    waitFor(() -> (alert() != null) && (items(alert()) != null));
    // Logging in while the alert is open makes Retry, item 1, load the page with the new session.
    login();
    shadowOf(alert()).clickOnItem(1);
    waitFor(() -> layout(activity).getChildCount() == 1);
    assertEquals("Members' prices", text(row(activity, "Members' prices").findViewById(R.id.title)));
  }

  @Test
  public void thePageMenuHoldsOnePageEntry() throws Exception
  {
    BaseActivity activity = openPage("Shop guide");
    // A second onResume must not add the page entry to the menu again, so exactly one entry of
    // type 102 remains.
    activity.onResume();
    AdapterView menu = (AdapterView)((BaseMenuBar)activity.findViewById(R.id.menu_bar)).getChildAt(0);
    int pageEntries = 0;
    for (int i = 0; i < menu.getAdapter().getCount(); i++)
      if (((ActionItem)menu.getAdapter().getItem(i)).type == 102)
        pageEntries++;
    assertEquals(1, pageEntries);
  }

  @Test
  public void linksInModuleHtmlOpenTheAppsItems() throws Exception
  {
    BaseActivity activity = (BaseActivity)launch(homeItem("Shop news"));
    WebView web = (WebView)activity.findViewById(R.id.module_page_web);
    waitFor(() -> web.getVisibility() == View.VISIBLE);
    android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
    // A link inside the site returns false, so the WebView loads it itself.
    assertFalse(client.shouldOverrideUrlLoading(web, "http://www.shop.example/m/about.html"));
    // A mailto link is handed to an intent instead of loading in the page.
    assertTrue(client.shouldOverrideUrlLoading(web, "mailto:shop@shop.example"));
    assertEquals("mailto:shop@shop.example", started().getDataString());
    // A Jump.aspx link with a group opens the choice list of that group's items.
    assertTrue(client.shouldOverrideUrlLoading(web, "http://api.appbuilder.example/Jump.aspx?Group=40"));
    waitFor(() -> (alert() != null) && (items(alert()) != null));
    assertArrayEquals(new CharSequence[] {"Shop guide", "My profile"}, items(alert()));
    // checkActivities(true) makes Robolectric fail a start whose intent no activity resolves, so
    // the tel link must still be reported as handled.
    shadowOf(activity.getApplication()).checkActivities(true);
    assertTrue(client.shouldOverrideUrlLoading(web, "tel:5550100"));
  }

  @Test
  public void aDownloadFromModuleHtmlIsHandedOnOnceConfirmed() throws Exception
  {
    BaseActivity activity = (BaseActivity)launch(homeItem("Shop news"));
    WebView web = (WebView)activity.findViewById(R.id.module_page_web);
    waitFor(() -> web.getVisibility() == View.VISIBLE);
    // A second page is opened first, and the download from the first page's WebView must still ask
    // in the first activity.
    launch(homeItem("Shop news"));
    shadowOf(web).getDownloadListener().onDownloadStart("http://www.shop.example/files/catalogue.pdf", "", "", "application/pdf", 1000);
    assertEquals("Download this file?", shadowOf(alert()).getMessage().toString());
    assertSame(activity, dialogContext());
    click(alert().getButton(AlertDialog.BUTTON_POSITIVE));
    Intent intent = started();
    assertEquals(Intent.ACTION_VIEW, intent.getAction());
    assertEquals("http://www.shop.example/files/catalogue.pdf", intent.getDataString());
  }

  @Test
  public void aModuleItemOpensItsDefaultActionWithItsOthersInTheMenu() throws Exception
  {
    BaseActivity activity = openPage("Shop guide");
    // An item with several actions opens its default one and passes the other two as MenuItems; an
    // item with one action passes no menu, and an item without one starts nothing.
    click(row(activity, "Find us"));
    Intent several = started();
    assertEquals("Map and directions", startedItem(several).title);
    assertEquals(2, ((ArrayList)several.getSerializableExtra("MenuItems")).size());
    click(row(activity, "Opening hours"));
    Intent one = started();
    assertEquals("Shop news", startedItem(one).title);
    assertNull(one.getSerializableExtra("MenuItems"));
    click(row(activity, "Coming soon"));
    assertNull(started());
  }

  @Test
  public void searchOpensAPageOfTheItemsFound() throws Exception
  {
    BaseActivity activity = openPage("Shop guide");
    EditFieldLayout search = block(activity, EditFieldLayout.class);
    // Text in the search field is sent when its label is clicked, and the results open as a new
    // page listing the two matching items.
    search.input.setText("open");
    click(search.label);
    BaseActivity results = (BaseActivity)startedActivity();
    waitFor(() -> layout(results).getChildCount() == 1);
    assertEquals(2, block(results, ListContainerLayout.class).listView.getAdapter().getCount());
    assertTrue(requested("/content/ModuleSearch?Word=open"));
  }

  @Test
  public void galleriesMoveOnByThemselvesAndTheDotsFollow() throws Exception
  {
    BaseActivity activity = openPage("Shop guide");
    GalleryLayout2 banner = block(activity, GalleryLayout2.class);
    GalleryLayout strip = block(activity, GalleryLayout.class);
    // Both galleries move on by themselves, and the banner's dots follow once later(100) has run.
    waitFor(() -> (banner.gallery.getSelectedItemPosition() == 1) && (strip.gallery.getSelectedItemPosition() == 1));
    later(100);
    assertEquals(1, banner.pointIndicator.getPageIndex());
  }

  @Test
  public void closingThePageStopsItsGalleriesAndRoller() throws Exception
  {
    BaseActivity activity = openPage("Shop guide");
    destroyActivities();
    // Waits until no thread's stack mentions AutoScrollRunnable, so the galleries' scrolling has
    // stopped.
    waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> java.util.Arrays.toString(t.getStackTrace()).contains("AutoScrollRunnable")));
    int index = ModulePageLayout.getRollerIndex(layout(activity));
    // After 3.5 s and a run of pending main-thread work, the roller index must not have moved.
    Thread.sleep(3500);
    later(0);
    assertEquals(index, ModulePageLayout.getRollerIndex(layout(activity)));
  }

  @Test
  public void theRollerRollsToTheNextEntry() throws Exception
  {
    BaseActivity activity = openPage("Shop guide");
    RollerLayout roller = block(activity, RollerLayout.class);
    // The roller fills its next container with the entry after the current one.
    waitFor(() -> roller.roller.nextContainer.getChildCount() == 1);
    assertEquals("Fresh bread every morning", text(roller.roller.currentContainer.findViewById(R.id.ItemTitle)));
    assertEquals("Cheese tasting on Fridays", text(roller.roller.nextContainer.findViewById(R.id.ItemTitle)));
  }

  @Test
  public void aPressedRowIsHighlightedUntilReleased() throws Exception
  {
    BaseActivity activity = openPage("Shop guide");
    View row = row(activity, "Find us");
    // MotionEvent.obtain takes down time, event time, action, x, y and meta state, so these press
    // and release at (1,1).
    row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
    assertEquals(activity.getResources().getColor(R.color.item_pressed), ((ColorDrawable)row.getBackground()).getColor());
    row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
    // On release the row goes back to its stripe colour, the odd one for this row.
    assertEquals(activity.getResources().getColor(R.color.module_stripe_odd), ((ColorDrawable)row.getBackground()).getColor());
  }

  @Test
  public void listsAndGridsSizeTheirPictures() throws Exception
  {
    BaseActivity activity = openPage("Shop guide");
    ImageView icon = (ImageView)row(activity, "Find us").findViewById(R.id.icon);
    // The icon's requested URL carries its size as a suffix.
    assertEquals("http://img.shop.example/pic/map_32x32", icon.getTag(R.id.image_url));
    assertEquals(activity.getResources().getColor(R.color.module_badge_alt), ((ColorDrawable)row(activity, "Find us").findViewById(R.id.badge1).getBackground()).getColor());
    MyGridView grid = null;
    for (int i = 0; grid == null; i++)
      if (layout(activity).getChildAt(i) instanceof unnamed.GridContainerLayout)
        grid = ((unnamed.GridContainerLayout)layout(activity).getChildAt(i)).gridView;
    // Grid icons are a third of the screen width, e.g. 160 on a 480 wide screen; list icons are
    // square.
    int width = activity.screenWidth / 3;
    for (int i = 0; i < 3; i++)
      assertEquals(width, grid.getChildAt(i).findViewById(R.id.compact_icon).getLayoutParams().height);
    assertEquals(icon.getLayoutParams().width, icon.getLayoutParams().height);
  }

  @Test
  public void aFullWidthPictureOfUnknownWidthIsSquare() throws Exception
  {
    // Setting module 3 to type 4 shows its pictures at full width, and a picture with no known
    // width is made as tall as the screen is wide.
    this.server.data.getJSONObject("modulePages").getJSONObject("1").getJSONArray("Modules").getJSONObject(3).put("Type", 4);
    BaseActivity activity = openPage("Shop guide");
    ImageView icon = (ImageView)row(activity, "Opening hours").findViewById(R.id.icon);
    assertEquals(activity.screenWidth, icon.getLayoutParams().height);
  }

  /** Opens the home's form page titled title and waits until it is built. */
  private BaseActivity openForm(String title) throws Exception
  {
    BaseActivity activity = (BaseActivity)launch(homeItem(title));
    waitFor(() -> form(activity).getChildCount() > 0);
    return activity;
  }

  private static ViewGroup form(BaseActivity activity)
  {
    // The form's rows sit in the container of the ActionView that is the content's first child.
    return ActionView.getContainer((ActionView)activity.contentContainer.getChildAt(0));
  }

  private static EditItemView field(BaseActivity activity, int index)
  {
    return (EditItemView)form(activity).getChildAt(index);
  }

  @Test
  public void buildsAFormPageFromItsEntries() throws Exception
  {
    BaseActivity activity = openForm("My profile");
    assertEquals("My profile", text(activity.findViewById(R.id.header_title)));
    // Five rows: an entry with avatar and button, the nickname field, the about field, the offers
    // checkbox and the Save button row at index 4.
    assertEquals(5, form(activity).getChildCount());
    assertEquals("Alice", field(activity, 1).input.getText().toString());
    assertTrue(((CheckBox)form(activity).findViewById(R.id.action_check)).isChecked());
    assertEquals("Save", text(((ViewGroup)form(activity).getChildAt(4)).getChildAt(0)));
  }

  @Test
  public void aListFormShowsItsEntriesWithoutButtons() throws Exception
  {
    BaseActivity activity = openForm("My points");
    assertEquals(2, form(activity).getChildCount());
    // A list form has two entries and hides each entry's button.
    assertEquals(View.GONE, form(activity).getChildAt(0).findViewById(R.id.entry_button).getVisibility());
  }

  @Test
  public void aRefusedFormPageOffersOnlyToClose() throws Exception
  {
    ActionItem item = homeItem("My profile");
    // FormID=none is refused, and the alert's only choice is Close.
    item.params = "&FormID=none";
    BaseActivity activity = (BaseActivity)launch(item);
    waitFor(() -> (alert() != null) && (items(alert()) != null));
    assertArrayEquals(new CharSequence[] {"Close"}, items(alert()));
    shadowOf(alert()).clickOnItem(0);
    assertTrue(activity.isFinishing());
  }

  @Test
  public void savingAFormKeepsItsValuesOnTheServer() throws Exception
  {
    BaseActivity activity = openForm("My profile");
    field(activity, 1).input.setText("Bob");
    ((CheckBox)form(activity).findViewById(R.id.action_check)).setChecked(false);
    click(((ViewGroup)form(activity).getChildAt(4)).getChildAt(0));
    waitFor(() -> "Saved".equals(toast()));
    JSONObject values = this.server.data.getJSONObject("forms").getJSONObject("profile").getJSONObject("Values");
    // An unchecked box is saved as "0".
    assertEquals("Bob", values.getString("Nickname"));
    assertEquals("0", values.getString("Offers"));
    // After saving, the form is built again from the server and shows the new nickname.
    waitFor(() -> (form(activity).getChildCount() == 5) && "Bob".equals(field(activity, 1).input.getText().toString()));
    // The entry's button resets the profile, and the rebuilt form shows the first nickname again.
    click(form(activity).getChildAt(0).findViewById(R.id.entry_button));
    waitFor(() -> "Profile reset".equals(toast()));
    waitFor(() -> (form(activity).getChildCount() == 5) && "Alice".equals(field(activity, 1).input.getText().toString()));
  }

  @Test
  public void aRefusedActionOffersItsChoicesRetryAndClose() throws Exception
  {
    BaseActivity activity = openForm("My profile");
    // An empty nickname is refused by the server, whose message becomes the alert title after
    // "Notice:".
    field(activity, 1).input.setText("");
    click(((ViewGroup)form(activity).getChildAt(4)).getChildAt(0));
    waitFor(() -> (alert() != null) && (items(alert()) != null));
    assertEquals("Notice:Nickname is required", shadowOf(alert()).getTitle().toString());
    assertArrayEquals(new CharSequence[] {"Shop guide", "Retry", "Close"}, items(alert()));
    // Item 0 opens the result's entry, module 1, and item 2, Close, then finishes the page.
    shadowOf(alert()).clickOnItem(0);
    assertEquals(1, startedItem(started()).moduleId);
    shadowOf(alert()).clickOnItem(2);
    assertTrue(activity.isFinishing());
  }

  @Test
  public void anEntryPictureOpensBig() throws Exception
  {
    BaseActivity activity = openForm("My profile");
    click(form(activity).getChildAt(0).findViewById(R.id.action_item_avatar));
    Intent intent = started();
    assertEquals(ImageViewDialogActivity.class.getName(), intent.getComponent().getClassName());
    // The entry picture opens in ImageViewDialogActivity with the picture's large URL as SourceID.
    assertEquals("http://img.shop.example/pic/avatar_400x400", intent.getStringExtra("SourceID"));
  }

  @Test
  public void textFieldsKeep140CharactersAndCountThem() throws Exception
  {
    BaseActivity activity = openForm("My profile");
    EditItemView about = field(activity, 2);
    // 141 'a' characters are made by replacing the '\0' of a new char array; the field keeps only
    // 140.
    about.input.setText(new String(new char[141]).replace('\0', 'a'));
    assertEquals(140, about.input.getText().length());
    assertEquals("140/140", about.counter.getText().toString());
    // At the limit the counter reads 140/140 in opaque red (ARGB 0xffff0000); under it, e.g.
    // 3/140, the normal counter colour comes back.
    assertEquals(0xffff0000, about.counter.getCurrentTextColor());
    about.input.setText("abc");
    assertEquals("3/140", about.counter.getText().toString());
    assertEquals(activity.getResources().getColor(R.color.action_counter_normal), about.counter.getCurrentTextColor());
  }
}
