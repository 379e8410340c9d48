/*
 * Shows one album's photos in a grid for picking, with a strip of current picks and a count. init
 * stores the host activity, the album and the shared selectedPics list, fills the album's image
 * ids and pick marks through refreshGrid, and builds the animations and progress dialog. It then
 * hands this view to the adapter and listener objects. Those objects reach the private state only
 * through the static accessors below. selectedPics is treated as ending with one entry that is not
 * a pick, which is why counts and scans leave out its last element.
 */
package welvavan.com.client3499656.view;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import unnamed.AlbumAdapter;
import unnamed.AlbumCancelListener;
import unnamed.AlbumCoverOpenListener;
import unnamed.AlbumDoneListener;
import unnamed.AlbumGridAdapter;
import unnamed.AlbumInfo;
import unnamed.ImportResultListener;
import unnamed.SelectedPic;
import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.R;

/**
 * The picture picker's album page: the album's photos after a camera tile, the strip of picked
 * pictures (the list ends with the "add" slot, so at most 9 picks in 10 entries), their count, and
 * the buttons back to the album list, cancel and done.
 */
public class WeShopAlbumView extends LinearLayout
{
  private BaseActivity activity;
  private AlbumInfo album;
  private ArrayList selectedPics;
  private GridView gridView;
  /** The album's grid. */
  private AlbumGridAdapter adapter;
  /** The strip of picked pictures. */
  private AlbumAdapter selectedAdapter;
  private TextView countText;
  private View warnView;
  private Animation warnAnimation;
  private Animation zoomInAnimation;
  private ProgressDialog progressDialog;
  private String cameraPath;
  /**
   * Number of real picks, which is selectedPics.size() minus the trailing slot; other code
   * replaces it through updateSelectedCount.
   */
  private int selectedCount;

  public WeShopAlbumView(Context context)
  {
    super(context);
    inflate(context, R.layout.weshop_album, this);
  }

  public final void init(BaseActivity activity, AlbumInfo album, ArrayList selectedPics)
  {
    this.activity = activity;
    this.album = album;
    this.selectedPics = selectedPics;
    activity.setHeader(album.name, null);
    this.gridView = (GridView)findViewById(R.id.album_grid);
    this.adapter = new AlbumGridAdapter(this);
    // This must follow the assignments of activity and adapter, because refreshGrid queries
    // through view.activity and calls notifyDataSetChanged on view.adapter.
    refreshGrid(this, album, selectedPics);
    this.gridView.setAdapter(this.adapter);
    this.selectedAdapter = new AlbumAdapter(this);
    ((GridView)findViewById(R.id.album_selected)).setAdapter(this.selectedAdapter);
    this.countText = (TextView)findViewById(R.id.album_count);
    // For example, with 3 picks the list holds 4 entries, so the label reads 3/9.
    this.countText.setText(selectedPics.size() - 1 + "/9");
    this.selectedCount = selectedPics.size() - 1;
    this.warnView = findViewById(R.id.album_warn);
    // A 10 px sideways shake: CycleInterpolator(3) makes three back-and-forth cycles within the
    // 500 ms.
    this.warnAnimation = new TranslateAnimation(0, 10, 0, 0);
    this.warnAnimation.setInterpolator(new CycleInterpolator(3));
    this.warnAnimation.setDuration(500);
    // Grows from zero to full size around the view's own centre in 200 ms.
    this.zoomInAnimation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    this.zoomInAnimation.setDuration(200);
    this.progressDialog = new ProgressDialog(activity);
    this.progressDialog.setMessage(activity.getString(R.string.album_importing));
    // Because it is not cancelable, the back key cannot dismiss it while it is shown.
    this.progressDialog.setCancelable(false);
    findViewById(R.id.album_albums).setOnClickListener(new AlbumCoverOpenListener(this));
    findViewById(R.id.album_cancel).setOnClickListener(new AlbumCancelListener(this));
    findViewById(R.id.album_done).setOnClickListener(new AlbumDoneListener(this));
    activity.setActivityResultListener(new ImportResultListener(this));
  }

  /**
   * Reads the album's pictures again (newest first, after the camera tile) and marks those that
   * pics holds.
   */
  public static void refreshGrid(WeShopAlbumView view, AlbumInfo album, ArrayList pics)
  {
    // Takes thumbnails of kind 1 whose image lies in the bucket with the album's display name,
    // ordered by image id, highest first.
    Cursor cursor = view.activity.getContentResolver().query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, new String[] {"image_id"},
        "kind=1 and image_id in (select _id from images where bucket_display_name=?)", new String[] {album.name}, "image_id desc");
    // When the query returns null, imageIds keeps whatever it held before and only the marks below
    // are rebuilt.
    if (cursor != null)
    {
      album.imageIds = new ArrayList();
      // Id 0 fills position 0 as the camera tile, so each photo sits one place later in imageIds
      // than in the cursor.
      album.imageIds.add(Integer.valueOf(0));
      while (cursor.moveToNext())
        album.imageIds.add(Integer.valueOf(cursor.getInt(0)));
      cursor.close();
    }
    album.selected = new ArrayList();
    for (int i = 0; i < album.imageIds.size(); i++)
    {
      boolean picked = false;
      // The bound pics.size() - 1 skips the last entry, the add slot.
      for (int j = 0; j < pics.size() - 1; j++)
        picked |= ("" + album.imageIds.get(i)).equals(((SelectedPic)pics.get(j)).id);
      // album.selected lines up index for index with album.imageIds.
      album.selected.add(Boolean.valueOf(picked));
    }
    view.adapter.notifyDataSetChanged();
  }

  /** The MediaStore id of the newest picture stored in dir, or 0. */
  public static int resolveImageId(WeShopAlbumView view, String dir)
  {
    // Matches every file whose path starts with dir plus "/", including files in subfolders; the
    // highest _id counts as the newest.
    Cursor cursor = view.activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] {"_id"}, "_data like ?",
        new String[] {dir + "/%"}, "_id desc");
    if (cursor == null)
      return 0;
    // An empty result gives 0, the same id the camera tile uses.
    int id = cursor.moveToFirst() ? cursor.getInt(0) : 0;
    cursor.close();
    return id;
  }

  /** All of in, read bufferSize bytes at a time. */
  public static byte[] readBytes(WeShopAlbumView view, InputStream in, int bufferSize)
    throws IOException
  {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buffer = new byte[bufferSize];
    // Loops until read returns -1 at end of stream or returns 0.
    for (int n = in.read(buffer); n > 0; n = in.read(buffer))
      out.write(buffer, 0, n);
    // The stream is closed here, so callers must not use it afterwards.
    in.close();
    return out.toByteArray();
  }

  /**
   * These static accessors and setters are the only way the adapter and listener classes reach
   * this view's private fields.
   */
  public static BaseActivity getActivity(WeShopAlbumView view)
  {
    return view.activity;
  }

  public static AlbumInfo getAlbum(WeShopAlbumView view)
  {
    return view.album;
  }

  public static ArrayList getSelectedPics(WeShopAlbumView view)
  {
    return view.selectedPics;
  }

  public static BaseAdapter getAdapter(WeShopAlbumView view)
  {
    return view.adapter;
  }

  public static BaseAdapter getSelectedAdapter(WeShopAlbumView view)
  {
    return view.selectedAdapter;
  }

  public static View getGridView(WeShopAlbumView view)
  {
    return view.gridView;
  }

  public static TextView getCountText(WeShopAlbumView view)
  {
    return view.countText;
  }

  public static void updateSelectedCount(WeShopAlbumView view, int count)
  {
    view.selectedCount = count;
  }

  public static View getWarnView(WeShopAlbumView view)
  {
    return view.warnView;
  }

  public static Animation getWarnAnimation(WeShopAlbumView view)
  {
    return view.warnAnimation;
  }

  public static Animation getZoomInAnimation(WeShopAlbumView view)
  {
    return view.zoomInAnimation;
  }

  public static Dialog getProgressDialog(WeShopAlbumView view)
  {
    return view.progressDialog;
  }

  public static String getCameraPath(WeShopAlbumView view)
  {
    return view.cameraPath;
  }

  public static void setCameraPath(WeShopAlbumView view, String path)
  {
    view.cameraPath = path;
  }

  /** The folder of the camera's picture. */
  public static String getCameraDir(WeShopAlbumView view)
  {
    // new File(null) throws NullPointerException, so this needs setCameraPath to have run first.
    return new File(view.cameraPath).getParent();
  }
}
