/*
 * Highlights a file row while it is pressed. Down sets the touch color, move keeps it, and any
 * other action restores the stripe color by position parity. Returning false lets the click
 * listener still fire.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import welvavan.com.client3499656.R;

final class RowTouchListener implements View.OnTouchListener
{
	private int position;
	
	RowTouchListener(FileListAdapter adapter, int position)
	{
		this.position = position;
	}
	
	public final boolean onTouch(View v,MotionEvent event)
	{
		if(event.getAction() == MotionEvent.ACTION_DOWN)
			v.setBackgroundColor(v.getResources().getColor(R.color.listrowtouch));
		else if(event.getAction() != MotionEvent.ACTION_MOVE)
		{
			if(position%2 == 1)
				v.setBackgroundColor(v.getResources().getColor(R.color.listrowleft));
			else
				v.setBackgroundColor(v.getResources().getColor(R.color.listrowright));
		}
		return false;
	}
}
