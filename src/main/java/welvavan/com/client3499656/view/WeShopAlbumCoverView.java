/*
 * Lists the photo albums on external storage for the user to pick from. The image store is queried
 * for distinct bucket names of JPEG, BMP, PNG and GIF files. For each bucket the mini thumbnails
 * of its images are collected behind a placeholder entry, and albums are filtered and ordered
 * before they go to AlbumListAdapter. The album list passed to init is kept separately and is what
 * getAlbums returns, not the list shown.
 */
package welvavan.com.client3499656.view;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AlbumInfo;
import unnamed.AlbumListAdapter;

public class WeShopAlbumCoverView extends LinearLayout 
{

	private BaseActivity activity;
	private ListView listView;
	/**
	 * Set from init's argument; the queried albums shown in the list are not stored here.
	 */
	private ArrayList albums;
	
	public static ArrayList getAlbums(WeShopAlbumCoverView view){
		return view.albums;
	}
	
	public WeShopAlbumCoverView(Context context)
	{
		super(context);
		inflate(context, R.layout.album_cover, this);
	}

	public final void init(BaseActivity activity, ArrayList albums)
	{
		this.activity = activity;
		this.albums = albums;

		this.listView = ((ListView)findViewById(R.id.album_list));
		// Both queries run on the thread that calls init, before the adapter is set.
		List list = queryAlbums();
		AlbumListAdapter adapter = new AlbumListAdapter(this, list, this.activity);
		this.listView.setAdapter(adapter);
		// headerRightView must already exist on the activity, or this throws.
		this.activity.headerRightView.setVisibility(View.INVISIBLE);
	}

	private List queryAlbums()
	{
		List list = new ArrayList();
		Uri imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		ContentResolver resolver = this.activity.getContentResolver();
		// The distinct keyword inside the projection makes each bucket name come back only once.
		String[] projection = { "distinct bucket_display_name" };
		// Four placeholders, filled in order by the four MIME types below.
		String selection="mime_type=? or mime_type=? or mime_type=? or mime_type=?";
		String[] mimeTypes={"image/jpeg","image/bmp","image/png","image/gif"};
		Cursor cursor = null;
		try
		{
			// A failed query leaves cursor null, and the method then returns an empty list.
			cursor = resolver.query(imagesUri, projection, selection, mimeTypes, "_data asc");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		if (cursor != null)
		{
			if (cursor.moveToFirst())
				do
				{
					AlbumInfo album = new AlbumInfo();
					String name = cursor.getString(cursor.getColumnIndex("bucket_display_name"));
					album.name = name;
					Uri thumbnailsUri = MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI;
					String[] thumbnailProjection = { "_id", "kind", "_data", "image_id" };
					String thumbnailSelection = "image_id in (select _id from images where bucket_display_name=?)";
					Cursor thumbnailCursor = null;
					try
					{
						// Thumbnails for images in this bucket, with the highest image id first.
						thumbnailCursor = resolver.query(thumbnailsUri, thumbnailProjection, thumbnailSelection, new String[] { name }, "image_id desc");
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
					if (thumbnailCursor != null)
					{
						// Index 0 holds a placeholder id 0 with a false flag, and selected is kept
						// the same length as imageIds.
						album.imageIds = new ArrayList();
						album.selected = new ArrayList();
						album.imageIds.add(Integer.valueOf(0));
						album.selected.add(Boolean.valueOf(false));
						if (thumbnailCursor.moveToFirst())
							do
							{
								int imageId = thumbnailCursor.getInt(thumbnailCursor.getColumnIndex("image_id"));
								// kind 1 is the mini thumbnail
								if (thumbnailCursor.getInt(thumbnailCursor.getColumnIndex("kind")) == 1)
								{
									album.imageIds.add(Integer.valueOf(imageId));
									album.selected.add(Boolean.valueOf(false));
								}
							}
							while (thumbnailCursor.moveToNext());
						thumbnailCursor.close();
					}
					// Camera is always placed first even with no images; other albums are kept
					// only if they hold at least one thumbnail beyond the placeholder. If the
					// thumbnail query failed, imageIds is unset and the album is left out.
					if ("Camera".equals(album.name) && (album.imageIds != null))
						list.add(0, album);
					else if ((album.imageIds != null) && (album.imageIds.size() > 1))
						list.add(album);
				}
				while (cursor.moveToNext());
			cursor.close();
		}
		return list;
	}


}
