/*
 * Reads the picture addresses from the intent and hands them to a swiped Gallery whose adapter
 * builds one fitted ImageView per picture, loaded through the image loader shared with
 * BaseActivity.
 */
package welvavan.com.client3499656;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import unnamed.ImageLoader;

/**
 * Shows a goods item's pictures ("piclist", web addresses) one a screen, swiped through; full
 * screen when "isExtends" is set.
 */
public class AlbumActivity extends Activity
{
  /**
   * The same static instance as BaseActivity.sharedImageLoader, so both screens go through one
   * loader.
   */
  private static final ImageLoader imageLoader = BaseActivity.sharedImageLoader;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    if (getIntent().getBooleanExtra("isExtends", false))
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.album_activity);
    // The adapter reads this array's length for its count, so the opener must supply the "piclist"
    // extra.
    final String[] pictures = getIntent().getStringArrayExtra("piclist");
    ((Gallery)findViewById(R.id.album_gallery)).setAdapter(new BaseAdapter()
    {
      public int getCount()
      {
        return pictures.length;
      }

      public Object getItem(int position)
      {
        return pictures[position];
      }

      public long getItemId(int position)
      {
        return position;
      }

      public View getView(int position, View convertView, ViewGroup parent)
      {
        ImageView view = (ImageView)convertView;
        // Recycled views already have their size and scale type; only new ones need them set.
        if (view == null)
        {
          view = new ImageView(AlbumActivity.this);
          view.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
          view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        // The default picture serves as placeholder until the address loads into the reused view.
        imageLoader.displayImage(AlbumActivity.this, pictures[position], view, Integer.valueOf(R.drawable.default_image), 0, 0, null, 0);
        return view;
      }
    });
  }
}
