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
                view = inflater.inflate(0x7f030031, null);
                textviewholder.title = (TextView)view.findViewById(0x7f0a0055);
                textviewholder.icon = (ImageView)view.findViewById(0x7f0a00e1);
                view.setTag(textviewholder);
            }
            // Both colors are set each time because a recycled row may carry the other state.
            if(CListGalleryView.getSelectedIndex(gridView) == i)
                textviewholder.title.setTextColor(gridView.getResources().getColor(0x7f080064));
            else
                textviewholder.title.setTextColor(gridView.getResources().getColor(0x7f080063));
            // Types other than 10 and 11 keep whatever icon the recycled row had.
            if(actionitem.type == 10)
                textviewholder.icon.setImageResource(0x7f02000b);
            else
            if(actionitem.type == 11)
                textviewholder.icon.setImageResource(0x7f02000a);
            textviewholder.title.setText(actionitem.title);
            // Only the title is clickable; the listener is replaced on every bind.
            textviewholder.title.setOnClickListener(new TextItemClickListener(this, actionitem));
        }
        // A null item returns the recycled view unchanged, which may be null.
        return view;
    }

}
