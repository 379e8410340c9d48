package unnamed;

import android.app.AlertDialog;
import android.view.View;

import welvavan.com.client3499656.FileListActivity;
import welvavan.com.client3499656.R;

import java.io.File;

final class FileItemClickListener implements android.view.View.OnClickListener
{
	final FileListAdapter adapter;
	private int position;
	
	FileItemClickListener(FileListAdapter fia, int p)
	{
		adapter = fia;
		position = p;
	}
	
	public final void onClick(View v)
	{
		int pos = position;

		if(FileListActivity.getPaths(adapter.activity).size() > position)
		{
			if(position == 0)
			{
				File sf = new File((String) FileListActivity.getPaths(adapter.activity).get(pos));
				if(sf.getParent() != null)
					FileListActivity.openDirectory(adapter.activity, sf.getParent(), sf.getParentFile().listFiles());
			}
			else
			{
				File sf = new File((String) FileListActivity.getPaths(adapter.activity).get(pos));
				if(sf.isDirectory())
					FileListActivity.openDirectory(adapter.activity, sf.getAbsolutePath(), sf.listFiles());
				else
				{
					final String filename = (String) FileListActivity.getPaths(adapter.activity).get(pos);	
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
