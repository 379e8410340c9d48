/*
 * Handles a tap on one file list row. Row 0 moves up to the parent directory and a directory row
 * opens that directory. A file row asks for confirmation before PickFileListener returns the file
 * as the chosen one.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import welvavan.com.client3499656.FileListActivity;
import welvavan.com.client3499656.R;

import java.io.File;

final class FileItemClickListener implements View.OnClickListener
{
	final FileListAdapter adapter;
	private int position;
	
	FileItemClickListener(FileListAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}
	
	public final void onClick(View v)
	{
		// A tap on a position past the end of the activity's path list is ignored.
		if(FileListActivity.getPaths(adapter.activity).size() > position)
		{
			if(position == 0)
			{
				File file = new File((String) FileListActivity.getPaths(adapter.activity).get(position));
				// At the root "/", getParent is null, so tapping the up row does nothing there.
				if(file.getParent() != null)
					FileListActivity.openDirectory(adapter.activity, file.getParent(), file.getParentFile().listFiles());
			}
			else
			{
				File file = new File((String) FileListActivity.getPaths(adapter.activity).get(position));
				if(file.isDirectory())
					FileListActivity.openDirectory(adapter.activity, file.getAbsolutePath(), file.listFiles());
				else
				{
					final String filename = (String) FileListActivity.getPaths(adapter.activity).get(position);	
					new AlertDialog.Builder(v.getContext())
						.setIcon(R.drawable.ic_launcher)
						.setTitle(R.string.strPrompt)
						.setMessage(R.string.pickfileprompt)
						.setPositiveButton(R.string.yes, new PickFileListener(this, filename))
						.setNegativeButton(R.string.no, new CancelPickListener(this))
						.show();
				}
			}
		}
	}

}
