/*
 * Confirms a picked file. The path travels back to the calling activity as the action of the
 * result intent with RESULT_OK, and the file list activity then finishes.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

final class PickFileListener implements DialogInterface.OnClickListener
{
	private FileItemClickListener parent;
	private String path;
	
	PickFileListener(FileItemClickListener listener, String path)
	{
		this.parent = listener;
		this.path = path;
	}
	
	public final void onClick(DialogInterface dialog, int which)
	{
		final Intent intent = new Intent().setAction(path);
		parent.adapter.activity.setResult(Activity.RESULT_OK, intent);
		parent.adapter.activity.finish();
	}
}
