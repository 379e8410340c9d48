/*
 * Inflates the evaluation layout and keeps its text box, counter, single-picture view, picture
 * grid and content area. init then ties the view to the activity: it sets the header, seeds the
 * picture list with one type 3 entry, reads the album names from the media store, and attaches
 * listeners built with this view to the text box, the single-picture view, the submit button and
 * the activity's result and lifecycle hooks. The state lives in this view's fields and is reached
 * through static accessors that take the view as their first argument. canCommit judges from the
 * picture list and the text whether sending is allowed, and updateGrid refreshes the grid only for
 * the list its adapter holds.
 */
package welvavan.com.client3499656.view;

import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionItem;
import unnamed.AlbumInfo;
import unnamed.CharCountWatcher;
import unnamed.DismissDialogListener3;
import unnamed.EvaluationPicAdapter;
import unnamed.EvaluationRefreshListener;
import unnamed.PicSelectClickListener;
import unnamed.PicSelectResultListener;
import unnamed.SelectedPic;
import unnamed.SubmitClickListener;
import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.R;

/**
 * An order's evaluation (type 11004; the opening item's params name the order): up to 140
 * characters and pictures from the device's albums, each uploaded as soon as it is picked. It
 * finishes the order, or with the item's isComment it is posted as a comment.
 */
public class WeShopEvaluationView extends RelativeLayout
{
  /**
   * Bound to the main looper, so anything posted through it runs on the UI thread, whichever
   * thread posts it.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final ArrayList uploadResults = new ArrayList();
  private BaseActivity activity;
  private ActionItem item;
  private ArrayList coverInfos = new ArrayList();
  /**
   * init appends a type 3 entry, and canCommit counts every entry but the last as a picture, so
   * the last element must stay that non-picture entry, also after setSelectedPics swaps the list.
   */
  private ArrayList selectedPics = new ArrayList();
  /**
   * Null until setPicAdapter gives it a value; updateGrid does nothing while it is null.
   */
  private EvaluationPicAdapter picAdapter;
  private final EditText contentEdit;
  private final TextView countView;
  private final View singlePicView;
  private final GridView picGridView;
  private final View contentLayout;

  public WeShopEvaluationView(Context context)
  {
    super(context);
    inflate(context, R.layout.weshop_evaluation, this);
    this.contentEdit = (EditText)findViewById(R.id.evaluation_text);
    this.countView = (TextView)findViewById(R.id.evaluation_count);
    this.singlePicView = findViewById(R.id.evaluation_single_pic);
    this.picGridView = (GridView)findViewById(R.id.evaluation_pics);
    this.contentLayout = findViewById(R.id.evaluation_content);
  }

  /**
   * Must run once, after the constructor: activity and item are null until then, and a second call
   * would append a second type 3 entry and a second text watcher.
   */
  public final void init(BaseActivity activity, ActionItem item)
  {
    this.activity = activity;
    this.item = item;
    activity.setHeader(item.title, null);
    SelectedPic add = new SelectedPic();
    add.type = 3;
    this.selectedPics.add(add);
    this.coverInfos = queryCovers(activity);
    // Every '#' in the hint string is replaced, since String.replace changes all occurrences.
    this.countView.setText(activity.getString(R.string.hint_evaluation_char).replace("#", "140"));
    this.contentEdit.addTextChangedListener(new CharCountWatcher(this));
    this.singlePicView.setOnClickListener(new PicSelectClickListener(this));
    findViewById(R.id.evaluation_submit).setOnClickListener(new SubmitClickListener(this, item));
    activity.setActivityResultListener(new PicSelectResultListener(this));
    activity.setLifecycleCallback(new EvaluationRefreshListener(this));
  }

  /** The device's albums to pick from, Camera first. */
  private static ArrayList queryCovers(BaseActivity activity)
  {
    ArrayList covers = new ArrayList();
    // Putting distinct before the column in the projection makes the provider return each album
    // name once instead of once per picture.
    Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] {"distinct bucket_display_name"}, null, null, null);
    // A null cursor gives an empty album list rather than an error.
    if (cursor == null)
      return covers;
    // Example: rows A, Camera, B give [A], then Camera inserted at 0 gives [Camera, A], then B
    // appended at index 2 gives [Camera, A, B]; other albums keep their query order.
    while (cursor.moveToNext())
    {
      AlbumInfo album = new AlbumInfo();
      album.name = cursor.getString(0);
      // Pictures at the card's root have no album name and are in no album.
      if (album.name != null)
        covers.add("Camera".equals(album.name) ? 0 : covers.size(), album);
    }
    cursor.close();
    return covers;
  }

  /** Whether it can be sent: every picture uploaded, and some text or a picture. */
  public static boolean canCommit(WeShopEvaluationView view)
  {
    // The last entry is left out: with [p1, p2, placeholder] pictures is 2 and only p1 and p2 are
    // checked. An empty list gives -1, the loop does not run and the result rests on the text
    // alone.
    int pictures = view.selectedPics.size() - 1;
    for (int i = 0; i < pictures; i++)
    {
      SelectedPic pic = (SelectedPic)view.selectedPics.get(i);
      // A picture below progress 100 or with a nonzero failed flag blocks sending.
      if ((pic.progress != 100) || (pic.failed != 0))
        return false;
    }
    // Example: no text and only the placeholder gives pictures 0, so false; one finished picture
    // and no text gives true.
    return (view.contentEdit.getText().length() > 0) || (pictures > 0);
  }

  /** The file of the device's picture id, or null. */
  public static String getPicturePath(WeShopEvaluationView view, String id)
  {
    // The id is bound as a selection argument; the _data column holds the picture's file path.
    Cursor cursor = view.activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] {"_data"}, "_id=?", new String[] {id}, null);
    if (cursor == null)
      return null;
    // No matching row gives null; the cursor is closed in both cases before returning.
    String path = cursor.moveToFirst() ? cursor.getString(0) : null;
    cursor.close();
    return path;
  }

  /** Shows the pictures of data again. */
  public static void updateGrid(WeShopEvaluationView view, List data)
  {
    // The check is by identity: the grid is refreshed only when data is the very list the adapter
    // holds, so another list, or no adapter yet, changes nothing.
    if ((view.picAdapter != null) && (view.picAdapter.getItems() == data))
      view.picAdapter.notifyDataSetChanged();
  }

  public static void showMessage(WeShopEvaluationView view, BaseActivity activity, String message)
  {
    // No dialog is built while the activity is finishing, so a message arriving after the screen
    // is left is dropped.
    if (!activity.isFinishing())
      new AlertDialog.Builder(activity).setTitle(R.string.dialog_title).setMessage(message).setPositiveButton(R.string.ok, new DismissDialogListener3(view)).show();
  }

  /** The order's params ("OID=..."), as the requests send them. */
  public static String getOrderParams(WeShopEvaluationView view)
  {
    return view.item.params;
  }

  public static InputMethodManager getInputMethodManager(WeShopEvaluationView view)
  {
    return (InputMethodManager)view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
  }

  /**
   * These static accessors give code outside the class read and write access to the view's private
   * fields.
   */
  public static BaseActivity getActivity(WeShopEvaluationView view) { return view.activity; }
  public static Handler getHandler(WeShopEvaluationView view) { return view.handler; }
  public static EditText getContentEdit(WeShopEvaluationView view) { return view.contentEdit; }
  public static TextView getCountView(WeShopEvaluationView view) { return view.countView; }
  public static ArrayList getUploadResults(WeShopEvaluationView view) { return view.uploadResults; }
  public static ArrayList getCoverInfos(WeShopEvaluationView view) { return view.coverInfos; }
  public static ArrayList getSelectedPics(WeShopEvaluationView view) { return view.selectedPics; }
  public static void setSelectedPics(WeShopEvaluationView view, ArrayList pics) { view.selectedPics = pics; }
  public static View getSinglePicView(WeShopEvaluationView view) { return view.singlePicView; }
  public static GridView getPicGridView(WeShopEvaluationView view) { return view.picGridView; }
  public static EvaluationPicAdapter getPicAdapter(WeShopEvaluationView view) { return view.picAdapter; }
  public static void setPicAdapter(WeShopEvaluationView view, EvaluationPicAdapter adapter) { view.picAdapter = adapter; }
  public static View getContentLayout(WeShopEvaluationView view) { return view.contentLayout; }
}
