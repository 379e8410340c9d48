/*
 * Builds the file picker view. It inflates the list layout into itself, hands the list view to the
 * activity, then opens the filesystem root.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import welvavan.com.client3499656.FileListActivity;
import welvavan.com.client3499656.R;

import java.io.File;

// 文件浏览器的view创建
public final class FileBrowserLayout extends RelativeLayout
{
	public FileBrowserLayout(FileListActivity activity,Context context)
	{
		super(context);
		inflate(context, R.layout.view_filelist, this);
		// 配置目录列表view
		activity.listView = (ListView)findViewById(R.id.lvFiles);
		// This first call passes no path and no listing; the root listing follows it.
		FileListActivity.openDirectory(activity,null,null);
		// 从根目录开始浏览
		FileListActivity.openDirectory(activity,"/",new File("/").listFiles());
	}
}
