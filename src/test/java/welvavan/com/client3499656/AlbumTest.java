/*
 * Robolectric tests of the album picker and picture views. A SQLite-backed content provider
 * registered as "media" serves image rows, thumbnails and file streams, so the app's album list,
 * album grid, selection strip, camera import and result parcel can run on real data. photo()
 * writes a real PNG under DCIM and inserts its row, while picks() and picker() build the extras
 * that open the picker straight into one album. Static counters keep file names and row ids unique
 * across tests. The last two tests cover the full-screen goods gallery and the circular outline of
 * RoundImageView.
 */
package welvavan.com.client3499656;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcel;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;

import stubserver.ShopServer;
import unnamed.ActionItem;
import unnamed.AlbumInfo;
import unnamed.SelectedPic;
import welvavan.com.client3499656.component.RoundImageView;
import welvavan.com.client3499656.view.WeShopAlbumCoverView;
import welvavan.com.client3499656.view.WeShopAlbumView;

public class AlbumTest extends Harness
{
  /** The device's MediaStore: pictures and their mini thumbnails in SQLite, files on the card. */
  public static class Media extends ContentProvider
  {
    /**
     * A fresh in-memory database for each provider instance, so each test starts with no rows.
     */
    private SQLiteDatabase db;

    public boolean onCreate()
    {
      this.db = SQLiteDatabase.create(null);
      this.db.execSQL("create table images (_id integer primary key autoincrement, _data text, bucket_display_name text, mime_type text, _display_name text, date_added integer, date_modified integer, is_pending integer)");
      // Column names follow MediaStore's. A thumbnail row's kind 1 matches
      // MediaStore.Images.Thumbnails.MINI_KIND.
      this.db.execSQL("create table thumbnails (_id integer primary key autoincrement, kind integer, _data text, image_id integer)");
      return true;
    }

    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order)
    {
      // A URI whose path contains "thumbnails" reads the thumbnails table; any other URI reads
      // images. Grouping is never applied.
      return this.db.query(uri.getPath().contains("thumbnails") ? "thumbnails" : "images", projection, selection, args, null, null, order);
    }

    /** A picture saved without a file (MediaStore.Images.Media.insertImage) goes to DCIM/Camera. */
    public Uri insert(Uri uri, ContentValues values)
    {
      // Ids stay unique across tests, as the app's image cache outlives one test.
      values.put("_id", ++lastId);
      long id = this.db.insert("images", null, values);
      // A caller-given _data keeps its path. Otherwise the file is DCIM/Camera/<id>.jpg, and the
      // row is patched with that path and the Camera bucket.
      File file = values.containsKey("_data") ? new File(values.getAsString("_data")) : dcim("Camera/" + id + ".jpg");
      if (!values.containsKey("_data"))
        this.db.execSQL("update images set bucket_display_name='Camera', _data=? where _id=?", new Object[] {file.getPath(), id});
      // Every inserted picture gets one mini thumbnail row with no file, pointing back to it by
      // image_id.
      this.db.execSQL("insert into thumbnails (kind, image_id) values (1, ?)", new Object[] {id});
      // Its file is read and written through the content resolver.
      ShadowContentResolver resolver = shadowOf(getContext().getContentResolver());
      // The streams open lazily on each resolver call. A missing file surfaces as
      // UncheckedIOException, because the supplier cannot throw checked exceptions.
      resolver.registerInputStreamSupplier(ContentUris.withAppendedId(uri, id), () -> {
        try
        {
          return new FileInputStream(file);
        }
        catch (IOException e)
        {
          throw new UncheckedIOException(e);
        }
      });
      resolver.registerOutputStreamSupplier(ContentUris.withAppendedId(uri, id), () -> {
        try
        {
          // Creates the parent directories first, so a write into DCIM/Camera works even before
          // that folder exists.
          file.getParentFile().mkdirs();
          return new FileOutputStream(file);
        }
        catch (IOException e)
        {
          throw new UncheckedIOException(e);
        }
      });
      return ContentUris.withAppendedId(uri, id);
    }

    public int update(Uri uri, ContentValues values, String selection, String[] args)
    {
      // Updates the row whose id ends the URI, ignoring selection and args.
      return this.db.update("images", values, "_id=" + ContentUris.parseId(uri), null);
    }

    public int delete(Uri uri, String selection, String[] args)
    {
      // Removes nothing and reports 0 rows.
      return 0;
    }

    public String getType(Uri uri)
    {
      return "image/jpeg";
    }
  }

  @Before
  public void fillTheDevice()
  {
    // MediaStore image URIs use the "media" authority, so the app's content-resolver calls reach
    // this provider.
    Robolectric.buildContentProvider(Media.class).create("media");
    // The card is mounted by default. takesANewPhoto removes it to test the refusal.
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
  }

  private static File dcim(String name)
  {
    return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), name);
  }

  /**
   * The file counter; together with lastId it gives unique names and ids across tests.
   */
  private static int count;
  private static int lastId;

  /** Stores a 40 x 30 picture in the album bucket; its MediaStore id. */
  private static int photo(String bucket) throws Exception
  {
    // The pre-increment gives each file a new name; for example, the third call in a run writes
    // <bucket>/3.png.
    File file = dcim(bucket + "/" + (++count) + ".png");
    file.getParentFile().mkdirs();
    FileOutputStream out = new FileOutputStream(file);
    out.write(ShopServer.png(40, 30, file.getName()));
    out.close();
    ContentValues values = new ContentValues();
    values.put("_data", file.getPath());
    values.put("bucket_display_name", bucket);
    values.put("mime_type", "image/png");
    // The id comes back as the last segment of the inserted URI.
    return (int)ContentUris.parseId(RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values));
  }

  /** The picks as the evaluation screen keeps them: pictures, then the "add" slot. */
  private static ArrayList picks(Object... ids)
  {
    ArrayList list = new ArrayList();
    for (Object id : ids)
    {
      SelectedPic pic = new SelectedPic();
      // The id is a MediaStore id as text. Ids such as 1001 need not exist on the device; they
      // only fill the picks.
      pic.id = "" + id;
      pic.type = 1;
      list.add(pic);
    }
    SelectedPic add = new SelectedPic();
    add.type = 3;
    list.add(add);
    return list;
  }

  /** The picker opened as the evaluation screen opens it: album, picks, request 60234. */
  private static BaseActivity picker(String album, ArrayList picks)
  {
    AlbumInfo cover = new AlbumInfo();
    cover.name = album;
    ActionItem item = new ActionItem();
    // Item type 200007 shows the album views. "CoverInfo" names the album to open, so the grid
    // appears without going through the album list.
    item.type = 200007;
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", item).putExtra("CoverInfo", cover).putParcelableArrayListExtra("SelectedPics", picks);
    return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
  }

  private static View shown(BaseActivity activity)
  {
    // The current album view is the container's first child; some tests also check that it is the
    // only child.
    return activity.contentContainer.getChildAt(0);
  }

  private static ArrayList picked(BaseActivity activity)
  {
    return WeShopAlbumView.getSelectedPics((WeShopAlbumView)shown(activity));
  }

  private static View row(Activity activity, int list, int position)
  {
    AdapterView view = (AdapterView)activity.findViewById(list);
    // Builds a fresh row from the adapter with no recycled view, so it reflects the adapter's
    // current state.
    return view.getAdapter().getView(position, null, view);
  }

  private static ImageView tile(BaseActivity activity, int position)
  {
    return (ImageView)row(activity, R.id.album_grid, position).findViewById(R.id.album_grid_image);
  }

  private static boolean checked(BaseActivity activity, int position)
  {
    return row(activity, R.id.album_grid, position).findViewById(R.id.album_grid_check).getVisibility() == View.VISIBLE;
  }

  private static String text(Activity activity, int id)
  {
    return ((TextView)activity.findViewById(id)).getText().toString();
  }

  private static boolean warned(BaseActivity activity)
  {
    View warn = activity.findViewById(R.id.album_warn);
    // The warning counts as shown once any animation has been started on it.
    return !shadowOf(warn).getAnimations().isEmpty();
  }

  private static String title(Activity activity)
  {
    return text(activity, R.id.header_title);
  }

  @Test
  public void listsTheDevicesAlbumsCameraFirst() throws Exception
  {
    // A picture at the card's root has no album name: it is in no album.
    photo(null);
    photo("Aaa");
    int newest = photo("Aaa");
    photo("Camera");
    // The picture with no bucket is left out, so there are two albums, and Camera comes first even
    // though Aaa holds more pictures.
    BaseActivity activity = (BaseActivity)launch(homeItem(200007));
    assertTrue(shown(activity) instanceof WeShopAlbumCoverView);
    assertEquals(View.INVISIBLE, activity.headerRightView.getVisibility());
    assertEquals(2, ((AdapterView)activity.findViewById(R.id.album_list)).getAdapter().getCount());
    assertEquals("Camera(1)", ((TextView)row(activity, R.id.album_list, 0).findViewById(R.id.album_name)).getText());
    View aaa = row(activity, R.id.album_list, 1);
    assertEquals("Aaa(2)", ((TextView)aaa.findViewById(R.id.album_name)).getText());
    ImageView cover = (ImageView)aaa.findViewById(R.id.album_cover_image);
    // Covers load asynchronously. Each cover is the album's newest picture, tagged with its id.
    waitFor(() -> cover.getDrawable() instanceof BitmapDrawable);
    assertEquals("" + newest, cover.getTag(R.id.image_url));
  }

  @Test
  public void opensAnAlbumWithTheCameraTileFirst() throws Exception
  {
    int older = photo("Aaa");
    int newer = photo("Aaa");
    BaseActivity activity = (BaseActivity)launch(homeItem(200007));
    click(row(activity, R.id.album_list, 0));
    assertTrue(shown(activity) instanceof WeShopAlbumView);
    // The grid replaces the album list in the container rather than stacking on it.
    assertEquals(1, activity.contentContainer.getChildCount());
    assertEquals("Aaa", title(activity));
    // Three tiles: the camera tile, then the two pictures, newest first. The counter starts at 0
    // of a maximum of 9.
    assertEquals(3, ((AdapterView)activity.findViewById(R.id.album_grid)).getAdapter().getCount());
    assertEquals(R.drawable.album_camera, shadowOf(tile(activity, 0).getDrawable()).getCreatedFromResId());
    assertEquals("" + newer, tile(activity, 1).getTag(R.id.image_url));
    assertEquals("" + older, tile(activity, 2).getTag(R.id.image_url));
    assertEquals("0/9", text(activity, R.id.album_count));
  }

  @Test
  public void goesBackToTheAlbumListKeepingThePicks() throws Exception
  {
    int id = photo("Aaa");
    BaseActivity activity = picker("Aaa", picks());
    // Picks the only picture, then returns to the album list. Reopening the album shows the pick
    // still checked.
    click(tile(activity, 1));
    click(activity.findViewById(R.id.album_albums));
    assertTrue(shown(activity) instanceof WeShopAlbumCoverView);
    assertEquals(1, activity.contentContainer.getChildCount());
    assertEquals(activity.getString(R.string.album_list_title), title(activity));
    click(row(activity, R.id.album_list, 0));
    assertTrue(checked(activity, 1));
    assertEquals("1/9", text(activity, R.id.album_count));
    assertEquals("" + id, ((SelectedPic)picked(activity).get(0)).id);
  }

  @Test
  public void selectsAndUnselectsUpToNinePictures() throws Exception
  {
    int first = photo("Aaa");
    photo("Aaa");
    BaseActivity activity = picker("Aaa", picks(1001, 1002, 1003, 1004, 1005, 1006, 1007));
    assertEquals("7/9", text(activity, R.id.album_count));
    // Tile 2 holds the older photo, first, because tiles run newest first after the camera tile.
    ImageView tile = tile(activity, 2);
    click(tile);
    assertTrue(checked(activity, 2));
    // A new pick is placed at index 0 of the picks.
    assertEquals("" + first, ((SelectedPic)picked(activity).get(0)).id);
    click(tile(activity, 1));
    assertEquals("9/9", text(activity, R.id.album_count));
    // A tenth pick is refused with the warning.
    BaseActivity full = picker("Aaa", picks(1001, 1002, 1003, 1004, 1005, 1006, 1007, 1008, 1009));
    click(tile(full, 1));
    assertFalse(checked(full, 1));
    assertEquals("9/9", text(full, R.id.album_count));
    assertTrue(warned(full));
    // Unselected again, the picture leaves the picks.
    click(tile);
    assertFalse(checked(activity, 2));
    assertEquals("8/9", text(activity, R.id.album_count));
    // Eight pictures plus the trailing add slot make 9 entries.
    assertEquals(9, picked(activity).size());
    assertFalse(picked(activity).stream().anyMatch(pic -> ("" + first).equals(((SelectedPic)pic).id)));
  }

  @Test
  public void removesAPictureFromThePicks() throws Exception
  {
    int id = photo("Aaa");
    BaseActivity activity = picker("Aaa", picks(1001, id));
    assertTrue(checked(activity, 1));
    // The strip shows each pick tagged with its id. Tapping a strip row removes that pick and
    // unchecks its grid tile.
    ImageView strip = (ImageView)row(activity, R.id.album_selected, 1).findViewById(R.id.most_photo_item);
    assertEquals("" + id, strip.getTag(R.id.image_url));
    click(row(activity, R.id.album_selected, 1));
    assertFalse(checked(activity, 1));
    assertEquals("1/9", text(activity, R.id.album_count));
    assertEquals(1, ((AdapterView)activity.findViewById(R.id.album_selected)).getAdapter().getCount());
  }

  @Test
  public void takesANewPhoto() throws Exception
  {
    BaseActivity activity = picker("Camera", picks());
    // The camera tile starts an image capture for request 50001, with the output file already
    // created in the app's external files folder.
    click(tile(activity, 0));
    ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
    assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
    assertEquals(50001, camera.requestCode);
    File output = new File(((Uri)camera.intent.getParcelableExtra("output")).getPath());
    assertTrue(output.getPath().endsWith("/Android/data/welvavan.com.client3499656/files/camera.jpg"));
    assertTrue(output.exists());
    // Without a storage card it says so; with nine picks it warns.
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
    click(tile(activity, 0));
    // The dialog message is the sdcard_invalid text followed by the storage state.
    assertEquals(activity.getString(R.string.sdcard_invalid) + Environment.MEDIA_REMOVED, shadowOf(dialog()).getMessage());
    BaseActivity full = picker("Camera", picks(1, 2, 3, 4, 5, 6, 7, 8, 9));
    click(tile(full, 0));
    // With nine picks, no capture starts and the warning is shown instead.
    assertNull(shadowOf(full).getNextStartedActivityForResult());
    assertTrue(warned(full));
  }

  @Test
  public void importsTheTakenPhotoAndPicksIt() throws Exception
  {
    int old = photo("Camera");
    BaseActivity activity = picker("Camera", picks());
    click(tile(activity, 0));
    ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
    // A cancelled shot leaves the picks as before: only the add slot.
    shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
    assertEquals(1, picked(activity).size());
    // A screen made anew while the camera was open has lost the shot's file; its dialog closes.
    BaseActivity anew = picker("Camera", picks());
    // This screen has no shot file, so the import stops and its progress dialog closes with the
    // picks unchanged.
    anew.onActivityResult(50001, Activity.RESULT_OK, null);
    waitFor(() -> !dialog().isShowing());
    assertEquals(1, picked(anew).size());
    // Writes the "taken" picture where the camera would have saved it.
    FileOutputStream out = new FileOutputStream(((Uri)camera.intent.getParcelableExtra("output")).getPath());
    out.write(ShopServer.png(40, 30, "taken"));
    out.close();
    // The import shows a progress dialog until it finishes.
    shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
    assertTrue(dialog().isShowing());
    waitFor(() -> !dialog().isShowing());
    // The shot is imported as a new MediaStore row, and a media-scanner broadcast is sent. The new
    // picture is the newest tile and is checked; the old one is not.
    String id = ((SelectedPic)picked(activity).get(0)).id;
    assertNotEquals("" + old, id);
    assertEquals("1/9", text(activity, R.id.album_count));
    assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
    assertEquals(id, tile(activity, 1).getTag(R.id.image_url));
    assertTrue(checked(activity, 1));
    assertFalse(checked(activity, 2));
  }

  @Test
  public void finishesOrCancelsPicking() throws Exception
  {
    int id = photo("Aaa");
    BaseActivity activity = picker("Aaa", picks(1001));
    click(tile(activity, 1));
    // Done finishes the screen with result code 50000.
    click(activity.findViewById(R.id.album_done));
    assertTrue(activity.isFinishing());
    assertEquals(50000, shadowOf(activity).getResultCode());
    // The picks cross to the evaluation screen in a parcel.
    Parcel parcel = Parcel.obtain();
    // Writing and reading a Bundle through a Parcel proves SelectedPic survives parcelling.
    parcel.writeBundle(shadowOf(activity).getResultIntent().getExtras());
    parcel.setDataPosition(0);
    Bundle back = parcel.readBundle(SelectedPic.class.getClassLoader());
    ArrayList<SelectedPic> pics = back.getParcelableArrayList("SelectedPics");
    // The new pick comes first, then 1001, then the add slot (type 3).
    assertEquals(3, pics.size());
    assertEquals("" + id, pics.get(0).id);
    assertEquals(1, pics.get(0).type);
    assertEquals(3, pics.get(2).type);
    BaseActivity cancelled = picker("Aaa", picks(1001));
    click(tile(cancelled, 1));
    // Cancel uses the same result code 50000, but the result carries no picks.
    click(cancelled.findViewById(R.id.album_cancel));
    assertTrue(cancelled.isFinishing());
    assertEquals(50000, shadowOf(cancelled).getResultCode());
    assertFalse(shadowOf(cancelled).getResultIntent().hasExtra("SelectedPics"));
  }

  @Test
  public void showsAGoodsItemsPicturesFullScreen()
  {
    // "isExtends" with "piclist" opens the full-screen gallery of goods pictures.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlbumActivity.class).putExtra("isExtends", true)
        .putExtra("piclist", new String[] {"http://img.shop.example/pic/shoe_40x30", "http://img.shop.example/pic/bag_30x40"});
    AlbumActivity activity = Robolectric.buildActivity(AlbumActivity.class, intent).setup().get();
    assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    Adapter pictures = ((Gallery)activity.findViewById(R.id.album_gallery)).getAdapter();
    assertEquals(2, pictures.getCount());
    ImageView second = (ImageView)pictures.getView(1, null, null);
    // Pictures load asynchronously, so the test waits until the second bitmap has a height of 40.
    waitFor(() -> ((BitmapDrawable)second.getDrawable()).getBitmap().getHeight() == 40);
  }

  @Test
  public void roundImagesClipToTheirCircle()
  {
    RoundImageView view = new RoundImageView(RuntimeEnvironment.getApplication());
    // In a 40 x 60 view the circle's radius is 20, half the smaller side. It is centred
    // vertically: its top is (60 - 40) / 2 = 10 and its bottom is 50.
    view.layout(0, 0, 40, 60);
    Outline outline = new Outline();
    view.getOutlineProvider().getOutline(view, outline);
    assertTrue(view.getClipToOutline());
    assertEquals(20f, outline.getRadius(), 0f);
    Rect bounds = new Rect();
    outline.getRect(bounds);
    assertEquals(new Rect(0, 10, 40, 50), bounds);
  }
}
