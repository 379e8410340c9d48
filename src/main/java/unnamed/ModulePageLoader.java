/*
 * Loads a module page's data and routes the outcome. A successful result is posted for layout, a
 * failed result goes to the choice dialog, and an exception goes to the error dialog. In each of
 * these three outcomes the loading dialog is dismissed.
 */
package unnamed;

import welvavan.com.client3499656.view.ModulePageView;

public final class ModulePageLoader implements Runnable {
    final ModulePageView view;

    public ModulePageLoader(ModulePageView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            // The loading flag guards against overlapping loads. A run that starts while the flag
            // is set does nothing, and it does not dismiss the loading dialog either.
            if (!ModulePageView.isLoading(this.view)) {
                ModulePageView.setLoading(this.view, true);
                ModulePageView.setData(this.view, LogUtil.fetchModulePage(ModulePageView.getActivity(this.view), ModulePageView.getPageId(this.view), ModulePageView.getUrl(this.view)));
                // A failed result is handed to the choice dialog on the UI thread and the method
                // returns, skipping the layout post.
                if (!ModulePageView.getData(this.view).result.success) {
                    ActionResult result = ModulePageView.getData(this.view).result;
                    ModulePageView.setLoading(this.view, false);
                    ModulePageView.getLoadingDialog(this.view).dismiss();
                    ModulePageView.getUiHandler(this.view).post(new ModulePageResultPoster(this, result));
                    return;
                }
                ModulePageView.postLayout(this.view);
                ModulePageView.getLoadingDialog(this.view).dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ModulePageView.setLoading(this.view, false);
            ModulePageView.getLoadingDialog(this.view).dismiss();
            ModulePageView.getHandler(this.view).post(new ModulePageErrorDialog(this, e));
        }
    }
}
