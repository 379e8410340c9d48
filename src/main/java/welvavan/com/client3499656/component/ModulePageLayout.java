/*
 * Builds a vertical page from module data. bind tears down what the last bind left (views, roller
 * timer, gallery threads), installs a touch callback on the activity and adds one block per module
 * in data order, chosen by the module's kind from 1 to 14. Galleries of kinds 1 and 2 run their
 * loops on daemon threads kept in scrollThreads, and a roller (kind 8) is driven by a Timer every
 * three seconds. Adapters, listeners and loops are given this layout and reach its activity,
 * theme, sizes, gallery flags and roller index through the static accessors. Detaching from the
 * window stops the timer and the threads.
 */
package welvavan.com.client3499656.component;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Handler;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Timer;
import java.util.Vector;

import unnamed.AutoScrollRunnable;
import unnamed.ContentPageLayout;
import unnamed.EditFieldLayout;
import unnamed.GalleryLayout;
import unnamed.GalleryLayout2;
import unnamed.GridContainerLayout;
import unnamed.ImageLoader;
import unnamed.ImageOnlyLayout;
import unnamed.ImagePageAdapter;
import unnamed.ItemClickListener2;
import unnamed.ItemOpenListener;
import unnamed.ListContainerLayout;
import unnamed.ListPageLayout;
import unnamed.LogUtil;
import unnamed.ModuleData;
import unnamed.ModuleInfo;
import unnamed.ModuleItem;
import unnamed.ModuleItemAdapter;
import unnamed.ModuleItemAdapter2;
import unnamed.ModulePageAutoScrollRunnable;
import unnamed.ModulePageAutoSlideTask;
import unnamed.ModulePageBuyClickListener;
import unnamed.ModulePageBuyClickListenerB;
import unnamed.ModulePageBuyClickListenerC;
import unnamed.ModulePageBuyClickListenerD;
import unnamed.ModulePageItemClickListener;
import unnamed.ModulePageSlideHandler;
import unnamed.ModulePageTouchCallback;
import unnamed.PlainTextLayout;
import unnamed.RollerLayout;
import unnamed.SearchClickListener;
import unnamed.SimpleTextLayout;
import unnamed.SingleImageLayout;
import unnamed.SpinnerItemSelectedListener;
import unnamed.StyledTextLayout;
import unnamed.ThumbnailListAdapter;
import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.R;

/**
 * The native module page: one block a module (galleries, lists, grids, texts, pictures, a search
 * box, a roller), built from the page's data; galleries and the roller move on by themselves.
 */
public class ModulePageLayout extends LinearLayout
{
  /** The page's colours: row text, striped rows (style 8), bands (style 9), badges, dividers. */
  public static final class Theme
  {
    public final int textColor;
    public final int lightTextColor;
    public final int stripeColorEven;
    public final int stripeColorOdd;
    public final int bandColorEven;
    public final int bandColorOdd;
    public final int badgeColor;
    public final int badgeAltColor;
    public final int dividerColorPrimary;
    public final int dividerColorSecondary;

    /**
     * Reads all ten colours from resources; bind makes a new Theme each time, so the colours are
     * read again on every bind.
     */
    Theme(Resources res)
    {
      this.textColor = res.getColor(R.color.module_text);
      this.lightTextColor = res.getColor(R.color.module_text_light);
      this.stripeColorEven = res.getColor(R.color.module_stripe_even);
      this.stripeColorOdd = res.getColor(R.color.module_stripe_odd);
      this.bandColorEven = res.getColor(R.color.module_band_even);
      this.bandColorOdd = res.getColor(R.color.module_band_odd);
      this.badgeColor = res.getColor(R.color.module_badge);
      this.badgeAltColor = res.getColor(R.color.module_badge_alt);
      this.dividerColorPrimary = res.getColor(R.color.module_divider);
      this.dividerColorSecondary = res.getColor(R.color.module_divider_alt);
    }
  }

  /** Rolls the roller on each message 1. */
  public Handler rollerHandler;
  /**
   * Null until the first bind; the accessors that go through it throw NullPointerException if they
   * are called earlier.
   */
  private BaseActivity activity;
  private Theme theme;
  /**
   * Set to the activity's screen width on each bind.
   */
  private int imageSize;
  /**
   * Zeroed on each bind and otherwise changed only by other classes through setRollerIndex and
   * incrementRollerIndex.
   */
  private int rollerIndex;
  /**
   * Null when the page has no roller; bind and onDetachedFromWindow cancel it.
   */
  private Timer rollerTimer;
  /** The threads of the galleries' loops, which end when interrupted. */
  private final ArrayList scrollThreads = new ArrayList();
  /** A flag a gallery, in the order they were built: touched (pressed) and on its first picture
   * (focus). Galleries of an earlier bind keep their places. */
  private final Vector pressedStates = new Vector();
  /**
   * isTouchIntercepted reads the same index in both vectors, so each gallery must add to both and
   * the two must stay the same length.
   */
  private final Vector focusStates = new Vector();

  public ModulePageLayout(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    // Modules stack top to bottom in the order of data.modules.
    setOrientation(VERTICAL);
  }

  /** Shows the page's modules in place of what it showed. */
  public final void bind(ModuleData data, BaseActivity activity)
  {
    this.activity = activity;
    // Must be set before the modules are added, because the list and grid adapters take
    // theme.textColor.
    this.theme = new Theme(getResources());
    this.imageSize = activity.screenWidth;
    // Removes the previous bind's views before the new ones are added, so blocks are not doubled.
    removeAllViews();
    // Cancelling discards the old roller's scheduled task, so it stops moving a view that is no
    // longer shown.
    if (this.rollerTimer != null)
      this.rollerTimer.cancel();
    this.rollerTimer = null;
    // Interrupts the previous galleries' loops and empties the thread list before any new loop
    // starts.
    stopScrolling();
    this.rollerIndex = 0;
    // Each bind installs a new callback that holds this layout and the activity.
    activity.setTouchEventCallback(new ModulePageTouchCallback(this, activity));
    for (int i = 0; i < data.modules.size(); i++)
      addModule((ModuleInfo)data.modules.get(i));
  }

  private void addModule(ModuleInfo info)
  {
    Context context = getContext();
    ArrayList items = info.items;
    // Each kind maps to one block; an unknown kind adds nothing and is only logged.
    switch (info.kind)
    {
    case 1:
      GalleryLayout2 banner = new GalleryLayout2(this, context);
      // The number passed to ImagePageAdapter differs by block: 2 for this banner, 1 for the strip
      // and 0 for the picture grid.
      banner.gallery.setAdapter(new ImagePageAdapter(this, context, items, 2, info));
      banner.pointIndicator.setPageCount(items.size());
      banner.gallery.setOnItemSelectedListener(new SpinnerItemSelectedListener(this, banner));
      banner.gallery.setOnItemClickListener(new ItemClickListener2(this, items));
      addView(banner);
      // The banner's loop starts only after the banner is in the page; its thread is tracked so
      // the next bind or a detach can stop it.
      start(new AutoScrollRunnable(this, banner, items));
      break;
    case 2:
      GalleryLayout strip = new GalleryLayout(this, context);
      strip.gallery.setAdapter(new ImagePageAdapter(this, context, items, 1, info));
      strip.gallery.setOnItemClickListener(new ModulePageItemClickListener(this, items));
      addView(strip);
      start(new ModulePageAutoScrollRunnable(this, strip, items, info));
      break;
    case 3:
      ListContainerLayout list = new ListContainerLayout(this, context);
      list.listView.setAdapter(new ModuleItemAdapter(this, context, items, info, this.theme.textColor, false));
      addView(list);
      break;
    case 4:
      GridContainerLayout grid = new GridContainerLayout(this, context);
      // A column count of 0 or less becomes 1, so the grid always gets at least one column; 3
      // stays 3.
      grid.gridView.setNumColumns(Math.max(info.columnCount, 1));
      grid.gridView.setAdapter(new ModuleItemAdapter(this, context, items, info, this.theme.textColor, true));
      addView(grid);
      break;
    case 5:
      ListPageLayout articles = new ListPageLayout(this, context);
      articles.list.setAdapter(new ModuleItemAdapter2(this, context, items, info));
      addView(articles);
      break;
    case 6:
      GridContainerLayout pictures = new GridContainerLayout(this, context);
      pictures.gridView.setNumColumns(Math.max(info.columnCount, 1));
      pictures.gridView.setAdapter(new ImagePageAdapter(this, context, items, 0, info));
      pictures.gridView.setOnItemClickListener(new ItemClickListener2(this, items));
      addView(pictures);
      break;
    case 7:
      ListPageLayout thumbnails = new ListPageLayout(this, context);
      thumbnails.list.setAdapter(new ThumbnailListAdapter(this, context, items, info));
      thumbnails.list.setOnItemClickListener(new ModulePageItemClickListener(this, items));
      addView(thumbnails);
      break;
    case 8:
      RollerLayout roller = new RollerLayout(this, context);
      ThumbnailListAdapter entries = new ThumbnailListAdapter(this, context, items, info);
      // Shows the first entry at once, built through the adapter with no view to reuse; an empty
      // module leaves the roller blank.
      if (items.size() > 0)
        roller.roller.currentContainer.addView(entries.getView(0, null, null));
      this.rollerHandler = new ModulePageSlideHandler(this, items.size(), roller, info, entries, null);
      // A daemon timer, so it does not keep the process from ending. The task first runs after 3 s
      // and then every 3 s on the timer's own thread, not the UI thread.
      this.rollerTimer = new Timer(true);
      this.rollerTimer.schedule(new ModulePageAutoSlideTask(this), 3000, 3000);
      addView(roller);
      break;
    case 9:
      EditFieldLayout search = new EditFieldLayout(this, context);
      // An empty title keeps whatever text the label already has.
      if (info.title.length() > 0)
        search.label.setText(info.title);
      search.label.setOnClickListener(new SearchClickListener(this, search, info));
      addView(search);
      break;
    case 10:
      // Starts a new row every columns items: with 3 columns and 7 items, rows begin at 0, 3 and 6
      // and hold 3, 3 and 1 cells. Index 0 always opens a row, so row is never null when a cell is
      // added.
      int columns = Math.max(info.columnCount, 1);
      LinearLayout row = null;
      for (int i = 0; i < items.size(); i++)
      {
        if (i % columns == 0)
        {
          row = new LinearLayout(context);
          addView(row);
        }
        ModuleItem item = (ModuleItem)items.get(i);
        StyledTextLayout cell = new StyledTextLayout(this, context, info, item.selected);
        cell.text.setText(item.title);
        cell.setOnClickListener(new ModulePageBuyClickListenerB(this, item));
        row.addView(cell);
      }
      break;
    case 11:
      // Each item adds two blocks, a coloured title with its HTML summary below it, and each block
      // gets its own tap listener.
      for (int i = 0; i < items.size(); i++)
      {
        ModuleItem item = (ModuleItem)items.get(i);
        SimpleTextLayout title = new SimpleTextLayout(this, context);
        title.text.setText(item.title);
        title.text.setTextColor(info.textColor);
        title.setOnClickListener(new ModulePageBuyClickListenerC(this, item));
        addView(title);
        PlainTextLayout body = new PlainTextLayout(this, context);
        // The summary is parsed as HTML, so tags in it show as formatting rather than as text.
        body.text.setText(Html.fromHtml(item.summary));
        body.setOnClickListener(new ModulePageBuyClickListenerD(this, item));
        addView(body);
      }
      break;
    case 12:
      // Only the first item is shown and the rest are ignored; an empty module adds nothing.
      if (items.size() > 0)
      {
        SingleImageLayout picture = new SingleImageLayout(this, context);
        showPicture(picture.image, (ModuleItem)items.get(0));
        picture.setOnClickListener(new ModulePageBuyClickListener(this, (ModuleItem)items.get(0)));
        addView(picture);
      }
      break;
    case 13:
      for (int i = 0; i < items.size(); i++)
      {
        ImageOnlyLayout picture = new ImageOnlyLayout(this, context);
        showPicture(picture.image, (ModuleItem)items.get(i));
        picture.setOnClickListener(new ItemOpenListener(this, (ModuleItem)items.get(i)));
        addView(picture);
      }
      break;
    case 14:
      // Adds a ContentPageLayout named by info.layoutName; the module's items are not used.
      addView(new ContentPageLayout(this, context, info.layoutName));
      break;
    default:
      LogUtil.log("ModulePageLayout", "no module kind " + info.kind);
      break;
    }
  }

  /** The item's picture across the page, in its own proportions. */
  private void showPicture(ImageView image, ModuleItem item)
  {
    int width = this.imageSize;
    // Keeps the item's aspect ratio at the given width, multiplying before dividing to keep
    // integer precision: a width of 1080 with an 800×600 image gives 600*1080/800 = 810. Without a
    // positive image width, the height is half the width.
    int height = (item.imageWidth > 0) ? item.imageHeight * width / item.imageWidth : width / 2;
    image.setLayoutParams(new LinearLayout.LayoutParams(width, height));
    // getImageUrl is given the laid-out size, and the loader gets the same size and the activity's
    // placeholder.
    this.activity.imageLoader.displayImage(this.activity, LogUtil.getImageUrl(this.activity, item.imageUrl, width, height), image, this.activity.defaultImage, width, height, null, 0);
  }

  /** Runs a gallery's loop on its own thread, until the page is built anew or closed. */
  private void start(Runnable loop)
  {
    Thread thread = new Thread(loop);
    // Daemon, so a loop that never ends does not hold the process open.
    thread.setDaemon(true);
    thread.start();
    this.scrollThreads.add(thread);
  }

  private void stopScrolling()
  {
    for (int i = 0; i < this.scrollThreads.size(); i++)
      ((Thread)this.scrollThreads.get(i)).interrupt();
    this.scrollThreads.clear();
  }

  /** The page is closed: its galleries and roller stop moving. */
  @Override
  protected void onDetachedFromWindow()
  {
    super.onDetachedFromWindow();
    if (this.rollerTimer != null)
      this.rollerTimer.cancel();
    stopScrolling();
  }

  /**
   * Sets the row's background for item style (none for 0, the normal one for 1 to 7; styles 8 and
   * 9 stripe by position, which the caller does) and returns the text colour that goes with it.
   */
  public static int applyItemStyle(ModulePageLayout layout, View view, int style)
  {
    // Styles 8 and 9 fall through both tests and leave the background as it was. For example,
    // style 3 gets the item_normal background and textColor, while style 9 keeps its background
    // and gets lightTextColor.
    if (style == 0)
      view.setBackgroundColor(Color.TRANSPARENT);
    else if (style < 8)
      view.setBackgroundColor(layout.getResources().getColor(R.color.item_normal));
    return (style == 9) ? layout.theme.lightTextColor : layout.theme.textColor;
  }

  /** While a gallery is touched away from its first picture, a swipe belongs to it. */
  public static boolean isTouchIntercepted(ModulePageLayout layout)
  {
    // Returns true as soon as any gallery is pressed while not on its first picture; with no
    // galleries the loop is skipped and the result is false.
    for (int i = 0; i < layout.pressedStates.size(); i++)
      if (((Boolean)layout.pressedStates.get(i)).booleanValue() && !((Boolean)layout.focusStates.get(i)).booleanValue())
        return true;
    return false;
  }

  public static BaseActivity getHostActivity(ModulePageLayout layout)
  {
    return layout.activity;
  }

  public static int getScreenWidth(ModulePageLayout layout)
  {
    // Reads the activity's current screen width, which may differ from imageSize, the width at the
    // last bind.
    return layout.activity.screenWidth;
  }

  /** The width that full-width pictures and grids take. */
  public static int getImageSize(ModulePageLayout layout)
  {
    return layout.imageSize;
  }

  public static ImageLoader getImageLoader(ModulePageLayout layout)
  {
    return layout.activity.imageLoader;
  }

  /** Shown until a picture arrives. */
  public static Object getPlaceholder(ModulePageLayout layout)
  {
    return layout.activity.defaultImage;
  }

  public static Theme getTheme(ModulePageLayout layout)
  {
    return layout.theme;
  }

  public static Vector getPressedStates(ModulePageLayout layout)
  {
    return layout.pressedStates;
  }

  public static Vector getFocusStates(ModulePageLayout layout)
  {
    return layout.focusStates;
  }

  public static int getRollerIndex(ModulePageLayout layout)
  {
    return layout.rollerIndex;
  }

  public static void setRollerIndex(ModulePageLayout layout, int index)
  {
    layout.rollerIndex = index;
  }

  public static void incrementRollerIndex(ModulePageLayout layout)
  {
    layout.rollerIndex++;
  }
}
