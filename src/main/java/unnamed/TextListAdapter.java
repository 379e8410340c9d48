package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import welvavan.com.client3499656.view.CListGalleryView;

import java.util.ArrayList;

/**
 * List adapter for action items; the selected index is drawn in a different text color.
 */
public final class TextListAdapter extends BaseAdapter
{
    private ArrayList items;
    private LayoutInflater inflater;
    final CListGalleryView gridView;

    public TextListAdapter(CListGalleryView cLGV, ArrayList arraylist)
    {
        super();
        gridView = cLGV;
        items = arraylist;
        inflater = (LayoutInflater)CListGalleryView.getActivity(cLGV).getSystemService("layout_inflater");
    }

    @Override
    public final int getCount()
    {
        return items.size();
    }

    @Override
    public final Object getItem(int i)
    {
        return items.get(i);
    }

    @Override
    public final long getItemId(int i)
    {
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        ActionItem actionitem = (ActionItem)items.get(i);
        if(actionitem != null)
        {
            TextViewHolder textviewholder;
            // A recycled view without a holder tag is thrown away and inflated again.
            if(view != null && view.getTag() != null)
            {
                textviewholder = (TextViewHolder)view.getTag();
            } else
            {
                textviewholder = new TextViewHolder(this);
                view = inflater.inflate(R.layout.tab_row, null);
                textviewholder.title = (TextView)view.findViewById(R.id.option_title);
                textviewholder.icon = (ImageView)view.findViewById(R.id.tab_icon);
                view.setTag(textviewholder);
            }
            // Both colors are set each time because a recycled row may carry the other state.
            if(CListGalleryView.getSelectedIndex(gridView) == i)
                textviewholder.title.setTextColor(gridView.getResources().getColor(R.color.tab_selected));
            else
                textviewholder.title.setTextColor(gridView.getResources().getColor(R.color.tab_normal));
            // Types other than 10 and 11 keep whatever icon the recycled row had.
            if(actionitem.type == 10)
                textviewholder.icon.setImageResource(R.drawable.tab_icon_web);
            else
            if(actionitem.type == 11)
                textviewholder.icon.setImageResource(R.drawable.tab_icon_list);
            textviewholder.title.setText(actionitem.title);
            // Only the title is clickable; the listener is replaced on every bind.
            textviewholder.title.setOnClickListener(new TextItemClickListener(this, actionitem));
        }
        // A null item returns the recycled view unchanged, which may be null.
        return view;
    }

}
