package unnamed;

import welvavan.com.client3499656.view.PersonDetailPageView;

/**
 * Reload starts a fresh profile fetch for this page.
 */
public final class PersonDetailReloadCallback implements GridLoadCallback {
    private PersonDetailPageView view;

    public PersonDetailReloadCallback(PersonDetailPageView view2) {
        this.view = view2;
    }

    @Override
    public final void onLoad() {
        PersonDetailPageView.startLoad(this.view, PersonDetailPageView.getActivity(this.view));
    }
}
