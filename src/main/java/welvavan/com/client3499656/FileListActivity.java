package welvavan.com.client3499656;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.FileBrowserLayout;
import unnamed.FileListAdapter;

/**
 * The app's file picker (a GET_CONTENT handler, offered when a web page uploads a file): browses
 * the folders from "/" and answers RESULT_OK with the chosen file's path as the Intent's action.
 */
public class FileListActivity extends Activity
{
  public ListView listView;
  /** The folder shown first, then its folders and files. */
  private ArrayList paths = new ArrayList();

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(new FileBrowserLayout(this, this));
  }

  /** Shows folder path with its files (no folder: an empty list). */
  public static void openDirectory(FileListActivity activity, String path, File[] files)
  {
    // The list is cleared in place because the adapter holds this same list, so
    // notifyDataSetChanged sees the new contents.
    activity.paths.clear();
    // A null path leaves the list empty. Otherwise the folder's own path is always the first
    // entry.
    if (path != null)
    {
      activity.paths.add(path);
      // With null files, the list shows only the path.
      if (files != null)
      {
        // Folders first, each group by name.
        Arrays.sort(files, (a, b) -> a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? -1 : 1) : a.getName().compareToIgnoreCase(b.getName()));
        for (File file : files)
          activity.paths.add(file.getAbsolutePath());
      }
    }
    // The adapter is created once, on the first call.
    if (activity.listView.getAdapter() == null)
      activity.listView.setAdapter(new FileListAdapter(activity, activity, activity.paths));
    else
      ((FileListAdapter)activity.listView.getAdapter()).notifyDataSetChanged();
  }

  public static ArrayList getPaths(FileListActivity activity)
  {
    return activity.paths;
  }
}
