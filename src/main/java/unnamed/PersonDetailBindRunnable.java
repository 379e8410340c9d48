/*
 * Fills the person detail page from a loaded UserInfo: the header with avatar, name, badge, level,
 * three stat rows and two link tags, and the topic list with an optional action button. It only
 * changes views, so it has to run on the UI thread; the page's views are reached through static
 * accessors on PersonDetailPageView. Each tappable part gets a small listener holding this
 * runnable and its data item, which passes a link to ActionDispatcher.dispatch with the
 * package-visible activity. A new PersonDetailAdapter is built on each run over the section's
 * items.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.view.PersonDetailPageView;

public final class PersonDetailBindRunnable implements Runnable
{
    
    private PersonDetailPageView view;
    private UserInfo user;
    /**
     * Package-private so the listeners created here can pass it to ActionDispatcher.dispatch.
     */
    final BaseActivity activity;
    
    public PersonDetailBindRunnable(PersonDetailPageView pageView, UserInfo userInfo, BaseActivity activity)
    {
        view = pageView;
        user = userInfo;
        this.activity = activity;
    }
    
    @Override
    public final void run()
    {
        // A null user leaves every view as it was.
        if (user != null)
        {
            ProfileDetail detail = user.profile.detail;
            // Without a detail the whole header is hidden, and the two link tags, which are set
            // only inside this branch, are not touched.
            if (detail != null)
            {
                // The header is made visible before filling, so a header hidden by an earlier run
                // without detail comes back.
                PersonDetailPageView.getHeaderLayout(view).setVisibility(View.VISIBLE);
                if (detail != null)
                {
                    // The text fields are compared with equals, so avatar, name, level and badge
                    // must be non-null.
                    if (!detail.avatar.equals(""))
                    {
                        PersonDetailPageView.getAvatar(view).setVisibility(View.VISIBLE);
                        // The 64 dp pixel size is used as both width and height in the requested
                        // URL and in displayImage.
                        int avatarSize = DensityUtil.dpToPx(activity, 64.0f);
                        PersonDetailPageView.getActivity(view).imageLoader.displayImage(activity, LogUtil.getImageUrl(activity, detail.avatar, avatarSize, avatarSize), PersonDetailPageView.getAvatar(view), PersonDetailPageView.getActivity(view).defaultAvatar, avatarSize, avatarSize, null, 0);
                    }
                    else
                    {
                        PersonDetailPageView.getAvatar(view).setVisibility(View.GONE);
                    }
                    if (!detail.name.equals(""))
                    {
                        PersonDetailPageView.getNameText(view).setVisibility(View.VISIBLE);
                        PersonDetailPageView.getNameText(view).setText(detail.name);
                    }
                    else
                    {
                        PersonDetailPageView.getNameText(view).setVisibility(View.GONE);
                    }
                    // Only the badge's background drawable depends on vip; the badge view's
                    // visibility is not changed here.
                    if (detail.vip)
                    {
                        PersonDetailPageView.getBadge(view).setBackgroundResource(R.drawable.profile_vip);
                    }
                    else
                    {
                        PersonDetailPageView.getBadge(view).setBackgroundResource(R.drawable.profile_badge);
                    }
                    if (!detail.level.equals(""))
                    {
                        PersonDetailPageView.getLevelText(view).setVisibility(View.VISIBLE);
                        PersonDetailPageView.getLevelText(view).setText(detail.level);
                    }
                    else
                    {
                        PersonDetailPageView.getLevelText(view).setVisibility(View.GONE);
                    }
                    if (!detail.badge.equals(""))
                    {
                        PersonDetailPageView.getBadgeText(view).setVisibility(View.VISIBLE);
                        PersonDetailPageView.getBadgeText(view).setText(detail.badge);
                    }
                    else
                    {
                        PersonDetailPageView.getBadgeText(view).setVisibility(View.GONE);
                    }
                    // Each of the three stat rows gets a third of the screen width minus 10px. For
                    // example, 720 gives 230px each.
                    PersonDetailPageView.getRowTwo(view).getLayoutParams().width = PersonDetailPageView.getScreenWidth(view) / 3 - 10;
                    PersonDetailPageView.getRowOne(view).getLayoutParams().width = PersonDetailPageView.getScreenWidth(view) / 3 - 10;
                    PersonDetailPageView.getRowThree(view).getLayoutParams().width = PersonDetailPageView.getScreenWidth(view) / 3 - 10;
                    // Values are turned into text by string concatenation; the first entry feeds
                    // row two and the second feeds row one, matching the listeners below.
                    PersonDetailPageView.getValueTwo(view).setText(detail.first.value + "");
                    PersonDetailPageView.getLabelTwo(view).setText(detail.first.label);
                    PersonDetailPageView.getValueOne(view).setText(detail.second.value + "");
                    PersonDetailPageView.getLabelOne(view).setText(detail.second.label);
                    PersonDetailPageView.getValueThree(view).setText(detail.third.value + "");
                    PersonDetailPageView.getLabelThree(view).setText(detail.third.label);
                    // Each row's listener dispatches the url of the same entry whose value and
                    // label it shows, so rows and links stay paired.
                    PersonDetailPageView.getRowTwo(view).setOnClickListener(new ProfileLinkClickListener(this, detail));
                    PersonDetailPageView.getRowOne(view).setOnClickListener(new ProfileLinkClickListener2(this, detail));
                    PersonDetailPageView.getRowThree(view).setOnClickListener(new ProfileLinkClickListener3(this, detail));
                }
                ProfileLink primaryLink = user.profile.primaryLink;
                if (primaryLink != null)
                {
                    PersonDetailPageView.getTagText(view).setVisibility(View.VISIBLE);
                    PersonDetailPageView.getTagText(view).setText(primaryLink.text);
                    // The tag gets a click listener whether active or not; active only switches
                    // between the filled background with white text and the other background with
                    // gray text.
                    if (primaryLink.active)
                    {
                        PersonDetailPageView.getTagText(view).setBackgroundResource(R.drawable.tag_man_bg);
                        PersonDetailPageView.getTagText(view).setTextColor(Color.WHITE);
                    }
                    else
                    {
                        PersonDetailPageView.getTagText(view).setBackgroundResource(R.drawable.tag_unman_bg);
                        PersonDetailPageView.getTagText(view).setTextColor(view.getResources().getColor(R.color.gray));
                    }
                    PersonDetailPageView.getTagText(view).setOnClickListener(new TagClickListener(this, primaryLink));
                }
                else
                {
                    PersonDetailPageView.getTagText(view).setVisibility(View.GONE);
                }
                ProfileLink secondaryLink = user.profile.secondaryLink;
                if (secondaryLink != null)
                {
                    PersonDetailPageView.getIdTagText(view).setVisibility(View.VISIBLE);
                    // An inactive secondary tag is only disabled, so taps do not fire, and its
                    // text and listener are left as set by an earlier run.
                    if (secondaryLink.active)
                    {
                        PersonDetailPageView.getIdTagText(view).setEnabled(true);
                        PersonDetailPageView.getIdTagText(view).setText(secondaryLink.text);
                        PersonDetailPageView.getIdTagText(view).setOnClickListener(new TagEnabledClickListener(this, secondaryLink));
                    }
                    else
                    {
                        PersonDetailPageView.getIdTagText(view).setEnabled(false);
                    }
                }
                else
                {
                    PersonDetailPageView.getIdTagText(view).setVisibility(View.GONE);
                }
            }
            else
            {
                PersonDetailPageView.getHeaderLayout(view).setVisibility(View.GONE);
            }
            ProfileSection section = user.section;
            if (section != null)
            {
                // The list is shown and a fresh adapter built over section.items even when that
                // list is empty.
                PersonDetailPageView.getListView(view).setVisibility(View.VISIBLE);
                PersonDetailAdapter adapter = new PersonDetailAdapter(view, activity, section.items);
                PersonDetailPageView.getListView(view).setAdapter(adapter);
                // The action button appears only when the section has a link, because its listener
                // dispatches that link.
                if (section.link != null)
                {
                    PersonDetailPageView.getActionButton(view).setVisibility(View.VISIBLE);
                    PersonDetailPageView.getActionButton(view).setOnClickListener(new ActivityLinkClickListener(this, section));
                }
                else
                {
                    PersonDetailPageView.getActionButton(view).setVisibility(View.GONE);
                }
            }
            else
            {
                PersonDetailPageView.getListView(view).setVisibility(View.GONE);
                PersonDetailPageView.getActionButton(view).setVisibility(View.GONE);
            }
        }
    }
}
