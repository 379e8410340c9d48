/*
 * Runs a search on click. The input text is URL-encoded and put into the module's search URL
 * template. The result is turned into an ActionItem through JsonObjectReader and dispatched on the
 * host activity.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import welvavan.com.client3499656.component.ModulePageLayout;

import java.net.URLEncoder;

public final class SearchClickListener implements OnClickListener {
	private EditFieldLayout holder;
	private ModuleInfo info;
	final ModulePageLayout layout;

	public SearchClickListener(ModulePageLayout layout, EditFieldLayout holder, ModuleInfo info) {
		this.layout = layout;
		this.holder = holder;
		this.info = info;
	}

	@Override
	public final void onClick(View view) {
		try {
			// The one-argument encode uses the platform default charset.
			String word = URLEncoder.encode(holder.input.getText().toString());
			String url = info.searchUrl.replace("{zhuiword}", word);
			JsonObjectReader reader = new JsonObjectReader(url);
			ActionItem actionItem = new ActionItem(reader);
			ActionDispatcher.dispatch(ModulePageLayout.getHostActivity(layout), actionItem, null);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
