/*
 * Holds a row's icon, title and optional badge views, found once at inflation and kept as the
 * view's tag so ModuleItemAdapter can reuse them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

//item里控件的容器，以提高效率
final class ViewHolder {
	ImageView icon;
	TextView title;
	View badge;

	private ViewHolder(ModuleItemAdapter adapter) {
	}

	ViewHolder(ModuleItemAdapter adapter, byte unused) {
		this(adapter);
	}
}
