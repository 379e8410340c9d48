package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import welvavan.com.client3499656.PhoneGap;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask2 extends AsyncTask
{
    private Context context;
    private ImageView imageView;
    ArrayList items;
    final PhoneGap phoneGap;

    @Override
    protected final Object doInBackground(Object aobj[])
    {
        return loadIcon((String[])aobj);
    }

    @Override
    protected final void onPostExecute(Object obj)
    {
        Bitmap bitmap = (Bitmap)obj;
        if(bitmap != null)
        {
            imageView.setImageBitmap(bitmap);
            if(phoneGap.adConfig.clickMode == 0)
                imageView.setOnClickListener(new IconClickListener2(this));
            PhoneGap.setIconShown(phoneGap, true);
        }
        PhoneGap.getShowLatch().countDown();
    }

    public IconLoadTask2(PhoneGap phonegap, Context context1, ImageView imageview, ArrayList arraylist)
    {
        super();
        phoneGap = phonegap;
        context = context1;
        imageView = imageview;
        items = arraylist;
    }

    // Uses the cached icon if present, else downloads it, scales it to 60% of the screen width and caches it
    private Bitmap loadIcon(String s[])
    {
        Bitmap bitmap;
        bitmap = null;
        try
        {
            String s1 = s[0];
            String s2 = (new StringBuilder("VENDOR_ICONCACHE_")).append(DensityUtil.hash(s1)).append(".png").toString();
            if(phoneGap.getFileStreamPath(s2).exists())
            {
                bitmap = BitmapFactory.decodeFile(phoneGap.getFileStreamPath(s2).getAbsolutePath());
            } else
            {
                Bitmap bitmap1;
                FileOutputStream fileoutputstream;
                bitmap1 = HttpClientUtil.downloadBitmap(context, s1);
                int j = bitmap1.getHeight();
                int k = bitmap1.getWidth();
                int l = 60 * phoneGap.getWindowManager().getDefaultDisplay().getWidth() / 100;
                Bitmap bitmap2 = Bitmap.createScaledBitmap(bitmap1, l, (j * l) / k, true);
                bitmap1.recycle();
                bitmap = bitmap2;
                fileoutputstream = phoneGap.openFileOutput(s2, Context.MODE_PRIVATE);
                bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 90, fileoutputstream);
                fileoutputstream.close();
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return bitmap;
    }
}
