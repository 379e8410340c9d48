/*
 * Runnable the loader posts through the view's handler to show the choice dialog for a failed
 * profile result on the page's activity.
 */
package unnamed;

import welvavan.com.client3499656.view.PersonDetailPageView;

final class PersonDetailResultPoster implements Runnable {
    private PersonDetailLoader loader;
    private ActionResult result;

    PersonDetailResultPoster(PersonDetailLoader loader, ActionResult result) {
        this.loader = loader;
        this.result = result;
    }

    @Override
    public final void run() {
        this.loader.view.showChoiceDialog(PersonDetailPageView.getActivity(this.loader.view), this.result);
    }
}
