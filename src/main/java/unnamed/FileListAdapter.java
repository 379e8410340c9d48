/*
 * Adapter for the file picker list. Position 0 is the up-directory entry, and every other row is a
 * folder or file showing its name, plus date and size for files. Rows alternate two stripe colors
 * and get a RowTouchListener for press highlight and a FileItemClickListener for taps. Rows past 0
 * read their File from the activity's path list at the same index, so that list and files must
 * stay in the same order.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import welvavan.com.client3499656.FileListActivity;
import welvavan.com.client3499656.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class FileListAdapter extends BaseAdapter
{
	final FileListActivity activity;
	private LayoutInflater inflater;
	private int rowLayout;
	/**
	 * Row entries are path strings. A null entry returns the row as inflated or recycled, with no
	 * content or listeners set.
	 */
	private ArrayList files;
	
	public FileListAdapter(FileListActivity activity,Context context,ArrayList files)
	{
		this.activity = activity;
		this.files = files;
		rowLayout = R.layout.row_filelist;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount()
	{
		return files.size();
	}
	
	public final Object getItem(int position)
	{
		return files.get(position);
	}
	
	public final long getItemId(int position)
	{
		return position;
	}
	
	public final View getView(int position,View convertView,ViewGroup parent)
	{
		// 复用原先的view实例
		View v = convertView!=null ? convertView : inflater.inflate(rowLayout, parent, false);
		String path = (String) files.get(position);
		if(path!=null)
		{
			// Odd positions get listrowleft and even positions get listrowright. RowTouchListener
			// uses the same rule to restore the color after a press.
			if(position%2 == 1)
				v.setBackgroundColor(v.getResources().getColor(R.color.listrowleft));
			else
				v.setBackgroundColor(v.getResources().getColor(R.color.listrowright));
			// 按下时高亮行背景
			v.setOnTouchListener(new RowTouchListener(this,position)); 
			TextView filename = (TextView)v.findViewById(R.id.tvContent);
			filename.setVisibility(View.VISIBLE);
			if(position > 0)
			{
				File file = new File((String) FileListActivity.getPaths(activity).get(position));
				if(file.isDirectory())
				{
					((ImageView)v.findViewById(R.id.ivIcon)).setImageDrawable(v.getResources().getDrawable(R.drawable.p_folder));
					// The info line is hidden for folders, because a recycled row that showed a
					// file would otherwise keep its date and size visible.
					v.findViewById(R.id.tvUrl).setVisibility(View.GONE);
				}
				else
				{
					((ImageView)v.findViewById(R.id.ivIcon)).setImageDrawable(v.getResources().getDrawable(R.drawable.p_file));
					TextView fileinfo = (TextView)v.findViewById(R.id.tvUrl);
					Date datetime = new Date(file.lastModified());
					Calendar cal = Calendar.getInstance();
					cal.setTime(datetime);
					// Formats the last modified time as year-month-day hour:minute, adding 1
					// because Calendar months start at 0.
					String fileinfotext = String.format("%1$4d-%2$02d-%3$02d %4$02d:%5$02d",
							cal.get(Calendar.YEAR),
							cal.get(Calendar.MONTH) + 1,
							cal.get(Calendar.DATE),
							cal.get(Calendar.HOUR_OF_DAY),
							cal.get(Calendar.MINUTE));
					// 显示文件大小，B,KB,MB等
					long size = file.length();
					String filesize = "";
					// Sizes use whole units by integer division: 900 stays in bytes, 1536 shows as
					// 1KB and 3145728 as 3MB.
					if(size < 1024)
						filesize = String.format("%d字节",size);
					else if(size >= 1024 && size < 1024*1024)
						filesize = String.format("%dKB",size/1024);
					else if(size >= 1024*1024)
						filesize = String.format("%dMB",size/1024/1024);
					fileinfotext+="    " + filesize;
					fileinfo.setText(fileinfotext);
					fileinfo.setVisibility(View.VISIBLE);
				}
				filename.setText(file.getName());
			}
			else
			{
				((ImageView)v.findViewById(R.id.ivIcon)).setImageDrawable(v.getResources().getDrawable(R.drawable.p_folderup));
				filename.setText(R.string.updir);
				v.findViewById(R.id.tvUrl).setVisibility(View.GONE);
			}
			filename.setMinLines(2);
			v.findViewById(R.id.ivAppIcon).setVisibility(View.GONE);
			v.setOnClickListener(new FileItemClickListener(this, position));
		}
		return v;
	}
}
