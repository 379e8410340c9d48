package unnamed;

import android.graphics.Color;
import android.view.View;

import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.view.PersonDetailPageView;

/**
 * Binds loaded profile data to the person detail page views. It touches views, so it must run on
 * the UI thread.
 */
public final class PersonDetailBindRunnable implements Runnable
{
    
    private PersonDetailPageView view;
    private UserInfo data;
    final BaseActivity activity;
    
    public PersonDetailBindRunnable(PersonDetailPageView pageView, UserInfo userInfo, BaseActivity ca)
    {
        view = pageView;
        data = userInfo;
        activity = ca;
    }
    
    @Override
    public final void run()
    {
        // A null result leaves every view unchanged.
        if (data != null)
        {
            // Profile is dereferenced without a check, so only the detail may be null.
            ProfileDetail detals = data.profile.detail;
            if (detals != null)
            {
                PersonDetailPageView.getHeaderLayout(view).setVisibility(View.VISIBLE);
                if (detals != null)
                {
                    // Each text field is shown when non-empty and set to GONE when empty. This
                    // resets recycled state on a rebind.
                    if (!detals.avatar.equals(""))
                    {
                        PersonDetailPageView.getAvatar(view).setVisibility(View.VISIBLE);
                        // The avatar is requested at 64dp in pixels, for example 128px at density
                        // 2.0.
                        int avatarSize = DensityUtil.dpToPx(activity, 64.0f);
                        PersonDetailPageView.getActivity(view).imageLoader.displayImage(activity, LogUtil.getImageUrl(activity, detals.avatar, avatarSize, avatarSize), PersonDetailPageView.getAvatar(view), PersonDetailPageView.getActivity(view).defaultAvatar, avatarSize, avatarSize, null, 0);
                    }
                    else
                    {
                        PersonDetailPageView.getAvatar(view).setVisibility(View.GONE);
                    }
                    if (!detals.name.equals(""))
                    {
                        PersonDetailPageView.getLevelText(view).setVisibility(View.VISIBLE);
                        PersonDetailPageView.getLevelText(view).setText(detals.name);
                    }
                    else
                    {
                        PersonDetailPageView.getLevelText(view).setVisibility(View.GONE);
                    }
                    // The badge background depends only on the vip flag.
                    if (detals.vip)
                    {
                        PersonDetailPageView.getBadge(view).setBackgroundResource(R.drawable.profile_vip);
                    }
                    else
                    {
                        PersonDetailPageView.getBadge(view).setBackgroundResource(R.drawable.profile_badge);
                    }
                    if (!detals.level.equals(""))
                    {
                        PersonDetailPageView.getCountOne(view).setVisibility(View.VISIBLE);
                        PersonDetailPageView.getCountOne(view).setText(detals.level);
                    }
                    else
                    {
                        PersonDetailPageView.getCountOne(view).setVisibility(View.GONE);
                    }
                    if (!detals.badge.equals(""))
                    {
                        PersonDetailPageView.getCountTwo(view).setVisibility(View.VISIBLE);
                        PersonDetailPageView.getCountTwo(view).setText(detals.badge);
                    }
                    else
                    {
                        PersonDetailPageView.getCountTwo(view).setVisibility(View.GONE);
                    }
                    // Each of the three stat rows gets a third of the mode value minus 10px. For
                    // example, 720 gives 230px each.
                    PersonDetailPageView.getRowTwo(view).getLayoutParams().width = PersonDetailPageView.getMode(view) / 3 - 10;
                    PersonDetailPageView.getRowOne(view).getLayoutParams().width = PersonDetailPageView.getMode(view) / 3 - 10;
                    PersonDetailPageView.getRowThree(view).getLayoutParams().width = PersonDetailPageView.getMode(view) / 3 - 10;
                    // Label views get the numeric value and value views get the label text. The
                    // naming is swapped relative to the content.
                    PersonDetailPageView.getLabelTwo(view).setText(detals.first.value + "");
                    PersonDetailPageView.getValueTwo(view).setText(detals.first.label);
                    PersonDetailPageView.getLabelOne(view).setText(detals.second.value + "");
                    PersonDetailPageView.getValueOne(view).setText(detals.second.label);
                    PersonDetailPageView.getLabelThree(view).setText(detals.third.value + "");
                    PersonDetailPageView.getValueThree(view).setText(detals.third.label);
                    // Each row opens the url of its own detail entry (first, second, third).
                    PersonDetailPageView.getRowTwo(view).setOnClickListener(new ProfileLinkClickListener(this, detals));
                    PersonDetailPageView.getRowOne(view).setOnClickListener(new ProfileLinkClickListener2(this, detals));
                    PersonDetailPageView.getRowThree(view).setOnClickListener(new ProfileLinkClickListener3(this, detals));
                }
                // The primary link tag changes background and text colour by its active flag.
                ProfileLink profileLink = data.profile.primaryLink;
                if (profileLink != null)
                {
                    PersonDetailPageView.getNameText(view).setVisibility(View.VISIBLE);
                    PersonDetailPageView.getNameText(view).setText(profileLink.text);
                    if (profileLink.active)
                    {
                        PersonDetailPageView.getNameText(view).setBackgroundResource(R.drawable.tag_man_bg);
                        PersonDetailPageView.getNameText(view).setTextColor(Color.WHITE);
                    }
                    else
                    {
                        PersonDetailPageView.getNameText(view).setBackgroundResource(R.drawable.tag_unman_bg);
                        PersonDetailPageView.getNameText(view).setTextColor(view.getResources().getColor(R.color.gray));
                    }
                    PersonDetailPageView.getNameText(view).setOnClickListener(new TagClickListener(this, profileLink));
                }
                else
                {
                    PersonDetailPageView.getNameText(view).setVisibility(View.GONE);
                }
                ProfileLink idProfileLink = data.profile.secondaryLink;
                if (idProfileLink != null)
                {
                    PersonDetailPageView.getIdText(view).setVisibility(View.VISIBLE);
                    // An inactive secondary link is disabled and keeps its previous text and
                    // listener.
                    if (idProfileLink.active)
                    {
                        PersonDetailPageView.getIdText(view).setEnabled(true);
                        PersonDetailPageView.getIdText(view).setText(idProfileLink.text);
                        PersonDetailPageView.getIdText(view).setOnClickListener(new TagEnabledClickListener(this, idProfileLink));
                    }
                    else
                    {
                        PersonDetailPageView.getIdText(view).setEnabled(false);
                    }
                }
                else
                {
                    PersonDetailPageView.getIdText(view).setVisibility(View.GONE);
                }
            }
            else
            {
                PersonDetailPageView.getHeaderLayout(view).setVisibility(View.GONE);
            }
            // The section list and action button are hidden together when the section is absent.
            ProfileSection topicLists = data.section;
            if (topicLists != null)
            {
                PersonDetailPageView.getListView(view).setVisibility(View.VISIBLE);
                // A new adapter is created on every bind.
                PersonDetailAdapter adapter = new PersonDetailAdapter(view, activity, topicLists.items);
                PersonDetailPageView.getListView(view).setAdapter(adapter);
                if (topicLists.link != null)
                {
                    PersonDetailPageView.getActionButton(view).setVisibility(View.VISIBLE);
                    PersonDetailPageView.getActionButton(view).setOnClickListener(new ActivityLinkClickListener(this, topicLists));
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
