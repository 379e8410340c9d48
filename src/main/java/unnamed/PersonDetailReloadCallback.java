/*
 * On a load request, starts the person detail page load again through the view, using the view's
 * own activity.
 */
package unnamed;

import welvavan.com.client3499656.view.PersonDetailPageView;

public final class PersonDetailReloadCallback implements GridLoadCallback {
    private PersonDetailPageView view;

    public PersonDetailReloadCallback(PersonDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onLoad() {
        PersonDetailPageView.startLoad(this.view, PersonDetailPageView.getActivity(this.view));
    }
}
