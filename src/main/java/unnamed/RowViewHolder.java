/*
 * Holds the child views of one person-detail row, so a recycled row needs no repeated lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 个人详情列表行视图的ViewHolder缓存，保存各控件引用以避免重复查找
 */
final class RowViewHolder
{
    ImageView avatar;
    TextView countText;
    RelativeLayout container;
    ImageView image;
    TextView extraText;
    TextView label;
    TextView summary;
    TextView subtitle;
    TextView title;
    ImageView icon;
    TextView timeText;

    private RowViewHolder(PersonDetailAdapter host)
    {
    }

    /**
     * This package-visible constructor forwards to the private one; neither constructor uses its
     * arguments.
     */
    RowViewHolder(PersonDetailAdapter host, byte b)
    {
        this(host);
    }
}
