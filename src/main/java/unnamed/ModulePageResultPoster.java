package unnamed;

import welvavan.com.client3499656.view.ModulePageView;

/**
 * Carries a result from the loader thread to the UI thread, where the choice dialog is shown.
 */
final class ModulePageResultPoster implements Runnable {
    private ModulePageLoader loader;
    private ActionResult result;

    ModulePageResultPoster(ModulePageLoader loader, ActionResult result) {
        this.loader = loader;
        this.result = result;
    }

    @Override
    public final void run() {
        this.loader.view.showChoiceDialog(ModulePageView.getActivity(this.loader.view), this.result);
    }
}
