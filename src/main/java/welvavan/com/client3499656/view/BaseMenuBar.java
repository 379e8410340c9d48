package welvavan.com.client3499656.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import unnamed.ImageLoader;
import unnamed.MenuAdapter;
import unnamed.MenuAnimHideListener;
import unnamed.MenuAnimStartListener;

/**
 * A screen's menu: a grid of entries that slides up from the bottom and back.
 */
public class BaseMenuBar extends LinearLayout
{
  /** Answers the page-menu entry (type 102). */
  public interface MenuListener
  {
    void onMenuClick();
  }

  private final GridView grid;
  private ImageLoader imageLoader;
  private MenuListener menuListener;
  private boolean shown;
  private boolean animating;

  public BaseMenuBar(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    this.grid = new GridView(context);
    // Four entries per row.
    this.grid.setNumColumns(4);
    addView(this.grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    // Starts hidden; the first toggle slides it in.
    setVisibility(GONE);
  }

  /** imageUrl is the address of the picture that a save-image entry (type 105) saves. */
  public final void setItems(Activity activity, ImageLoader imageLoader, ArrayList items, String imageUrl, MenuListener listener)
  {
    this.imageLoader = imageLoader;
    this.menuListener = listener;
    this.grid.setAdapter(new MenuAdapter(this, activity, items, imageUrl));
  }

  /** Slides the menu in, or out when it is shown; a toggle during a slide is ignored. */
  public final void toggle()
  {
    // The flag changes only through setAnimating, so a toggle during a slide does nothing.
    if (this.animating)
      return;
    Animation animation;
    if (this.shown)
    {
      // Slides down by the menu's own height, which takes it off the bottom edge.
      animation = new TranslateAnimation(0, 0, 0, getHeight());
      animation.setAnimationListener(new MenuAnimHideListener(this));
    }
    else
    {
      // Made visible before the slide-in, so the slide is drawn.
      setVisibility(VISIBLE);
      animation = new TranslateAnimation(0, 0, getHeight(), 0);
      animation.setAnimationListener(new MenuAnimStartListener(this));
    }
    // 250 ms for each direction.
    animation.setDuration(250);
    startAnimation(animation);
  }

  public static ImageLoader getImageLoader(BaseMenuBar bar)
  {
    return bar.imageLoader;
  }

  public static MenuListener getMenuListener(BaseMenuBar bar)
  {
    return bar.menuListener;
  }

  public static void setShown(BaseMenuBar bar, boolean shown)
  {
    bar.shown = shown;
    // Keeps the shown flag and the visibility in step.
    bar.setVisibility(shown ? VISIBLE : GONE);
  }

  public static void setAnimating(BaseMenuBar bar, boolean animating)
  {
    bar.animating = animating;
  }

  /** Hides the menu at once. */
  public final void hide()
  {
    // Hides without animation.
    setShown(this, false);
  }
}
