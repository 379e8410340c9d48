package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the views of one recycled article row.
 */
final class ArticleHolder
{
  TextView title;
  ImageView icon;
  TextView summary;
  TextView subtitle;
  View divider;

  /**
   * Fields start null until the adapter looks up the row's views.
   */
  ArticleHolder(ModuleItemAdapter2 adapter, byte unused)
  {
  }
}
