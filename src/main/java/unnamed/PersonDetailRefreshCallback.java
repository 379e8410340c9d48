/*
 * On a refresh, passes the view's currently stored profile to the activity's updateDetail, so the
 * screen shows the latest load.
 */
package unnamed;

import welvavan.com.client3499656.view.PersonDetailPageView;

public final class PersonDetailRefreshCallback implements GridRefreshListener {
    private PersonDetailPageView view;

    public PersonDetailRefreshCallback(PersonDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onRefresh() {
        PersonDetailPageView.getActivity(this.view).updateDetail(PersonDetailPageView.getProfile(this.view));
    }
}
