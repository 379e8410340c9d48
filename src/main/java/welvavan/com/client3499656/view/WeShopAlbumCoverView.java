package welvavan.com.client3499656.view;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.LinearLayout;
import android.widget.ListView;

import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AlbumInfo;
import unnamed.AlbumListAdapter;

/**
 * Lists image albums from shared storage, each with its mini-thumbnail image ids.
 */
public class WeShopAlbumCoverView extends LinearLayout 
{

	private BaseActivity activity;
	private ListView listView;
	private ArrayList albums;
	
	public static ArrayList getAlbums(WeShopAlbumCoverView paramAlbumCoverView){
		return paramAlbumCoverView.albums;
	}
	
	public WeShopAlbumCoverView(Context context)
	{
		super(context);
		inflate(context, R.layout.album_cover, this);
	}

	public final void init(BaseActivity paramActivity, ArrayList paramAlbums)
	{
		this.activity = paramActivity;
		this.albums = paramAlbums;

		this.listView = ((ListView)findViewById(R.id.album_list));
		List localList = queryAlbums();
		AlbumListAdapter localAlbumListAdapter = new AlbumListAdapter(this, localList,  this.activity);
		this.listView.setAdapter(localAlbumListAdapter);
		this.activity.headerRightView.setVisibility(4);
	}

	private List queryAlbums()
	{
		List localList = new ArrayList();
		Uri filesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		ContentResolver localContentResolver = this.activity.getContentResolver();
		// The distinct keyword in the projection collapses rows to one per album name.
		String[] arrayOfString = { "distinct bucket_display_name" };
		String mimeUrl="mime_type=? or mime_type=? or mime_type=? or mime_type=?";
		String[] type1={"image/jpeg","image/bmp","image/png","image/gif"};
		Cursor localCursor = null;
		try
		{
			localCursor = localContentResolver.query(filesUri, arrayOfString, mimeUrl, type1, "_data asc");
		}
		catch (Exception localException)
		{
			localException.printStackTrace();
		}
		// A failed query leaves the cursor null and the method returns an empty list.
		if (localCursor != null)
		{
			if (localCursor.moveToFirst())
				do
				{
					AlbumInfo localAlbumInfo = new AlbumInfo();
					String str1 = localCursor.getString(localCursor.getColumnIndex("bucket_display_name"));
					localAlbumInfo.name = str1;
					Uri localUri3 = MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI;
					String[] arrayOfString2 = { "_id", "kind", "_data", "image_id" };
					String str3 = "image_id in (select _id from images where bucket_display_name=?)";
					Cursor localCursor3 = null;
					try
					{
						localCursor3 = localContentResolver.query(localUri3, arrayOfString2, str3, new String[] { str1 }, "image_id desc");
					}
					catch (Exception localException2)
					{
						localException2.printStackTrace();
					}
					if (localCursor3 != null)
					{
						// Index 0 is a placeholder id 0 with an unselected flag, so imageIds and
						// selected stay the same length and an album with real images has size
						// above 1.
						localAlbumInfo.imageIds = new ArrayList();
						localAlbumInfo.selected = new ArrayList();
						localAlbumInfo.imageIds.add(Integer.valueOf(0));
						localAlbumInfo.selected.add(Boolean.valueOf(false));
						if (localCursor3.moveToFirst())
							do
							{
								int i = localCursor3.getInt(localCursor3.getColumnIndex("image_id"));
								// kind 1 is the mini thumbnail
								if (localCursor3.getInt(localCursor3.getColumnIndex("kind")) == 1)
								{
									localAlbumInfo.imageIds.add(Integer.valueOf(i));
									localAlbumInfo.selected.add(Boolean.valueOf(false));
								}
							}
							while (localCursor3.moveToNext());
						localCursor3.close();
					}
					// Camera is always placed first even with no images; other albums are kept
					// only if they hold at least one thumbnail beyond the placeholder. If the
					// thumbnail query failed, imageIds is unset and the album is left out.
					if ("Camera".equals(localAlbumInfo.name) && (localAlbumInfo.imageIds != null))
						localList.add(0, localAlbumInfo);
					else if ((localAlbumInfo.imageIds != null) && (localAlbumInfo.imageIds.size() > 1))
						localList.add(localAlbumInfo);
				}
				while (localCursor.moveToNext());
			localCursor.close();
		}
		return localList;
	}


}
