/*
 * Loads a person detail page's profile and routes the outcome. A failed result goes to the choice
 * dialog, a success binds the profile's user, and an exception goes to the error dialog; each
 * dialog is posted through the view's handler.
 */
package unnamed;

import welvavan.com.client3499656.view.PersonDetailPageView;

public final class PersonDetailLoader implements Runnable {
    final PersonDetailPageView view;

    public PersonDetailLoader(PersonDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // The flag check and set sit outside the try, so an overlapping run exits at once and
        // leaves the loading dialog as it is.
        if (!PersonDetailPageView.isLoading(this.view)) {
            PersonDetailPageView.setLoading(this.view, true);
            LogUtil.log("ZhuiDebug", "StartLoadingHtml");
            try {
                // The profile is stored on the view before its result is checked, so the success
                // path and the refresh callback both read it from the view.
                PersonDetailPageView.setProfile(this.view, LogUtil.loadContentInfo(PersonDetailPageView.getActivity(this.view), PersonDetailPageView.getItem(this.view).type, PersonDetailPageView.getItem(this.view).id, PersonDetailPageView.getItem(this.view).url, "", 1, 0, "", "", 200, PersonDetailPageView.getItem(this.view), true));
                LogUtil.log("ZhuiDebug", "EndLoadingHtml");
                // A failed result shows the choice dialog and returns early, with the loading flag
                // cleared and the dialog closed so that its retry can load again.
                if (!PersonDetailPageView.getProfile(this.view).actionResult.success) {
                    ActionResult result = PersonDetailPageView.getProfile(this.view).actionResult;
                    PersonDetailPageView.setLoading(this.view, false);
                    PersonDetailPageView.getLoadingDialog(this.view).dismiss();
                    PersonDetailPageView.getHandler(this.view).post(new PersonDetailResultPoster(this, result));
                    return;
                }
                // On success the user is bound and loading cleared.
                PersonDetailPageView.requestBindUser(this.view, PersonDetailPageView.getActivity(this.view), PersonDetailPageView.getProfile(this.view).detail.user);
                PersonDetailPageView.setLoading(this.view, false);
                PersonDetailPageView.getLoadingDialog(this.view).dismiss();
            } catch (Exception e) {
                e.printStackTrace();
                PersonDetailPageView.setLoading(this.view, false);
                PersonDetailPageView.getLoadingDialog(this.view).dismiss();
                PersonDetailPageView.getHandler(this.view).post(new PersonDetailErrorDialog(this, e));
            }
        }
    }
}
