/*
 * Fills the shake view's result area from its current shake item. The item type picks one layout:
 * type 11 fills the share layout, 12 the post layout, 18 the music layout and 19 the picture
 * layout. Each case loads its image through the activity's image loader, sets its texts and
 * attaches a listener that dispatches the item's first action. After that the content layout is
 * made visible and the loading flag is cleared.
 */
package unnamed;

import android.view.View;

import welvavan.com.client3499656.view.CShakeView;

public final class ShakeUiUpdateTask implements Runnable
{
	/**
	 * Package-visible so the click listeners created here can reach the view.
	 */
	final CShakeView view;

	public ShakeUiUpdateTask(CShakeView view)
	{
		this.view = view;
	}

	@Override
	public final void run()
	{
		// While no item is stored, nothing is shown and the loading flag stays set.
		if (CShakeView.getShakeItem(view) != null)
		{
			// the item type decides which result layout gets filled
			switch (CShakeView.getItemType(view))
			{
			case 11:
				// The share image is requested at the view's image size for both width and height,
				// both in the URL and in the loader call.
				CShakeView.getActivity(view).imageLoader.displayImage(CShakeView.getActivity(view), LogUtil.getImageUrl(CShakeView.getActivity(view), CShakeView.getShakeItem(view).content.share.imageUrl, CShakeView.getImageSize(view), CShakeView.getImageSize(view)), CShakeView.getShareImage(view), CShakeView.getActivity(view).defaultImage, CShakeView.getImageSize(view), CShakeView.getImageSize(view), null, 0);
				CShakeView.getShareTitle(view).setText(CShakeView.getShakeItem(view).content.share.title);
				// The sharer's name is appended after the localized shareby prefix.
				CShakeView.getShareUser(view).setText(CShakeView.getActivity(view).getString(R.string.main_center_shareby) + CShakeView.getShakeItem(view).content.share.sharer);
				CShakeView.getShareLayout(view).setOnClickListener(new TitleClickListener(this));
				break;
			case 12:
				// Post icons use a fixed 32 dp square, converted to pixels for this display, for
				// both the URL and the loader.
				int iconSize = DensityUtil.dpToPx(CShakeView.getActivity(view), 32.0F);
				CShakeView.getActivity(view).imageLoader.displayImage(CShakeView.getActivity(view), LogUtil.getImageUrl(CShakeView.getActivity(view), CShakeView.getShakeItem(view).content.post.iconUrl, iconSize, iconSize), CShakeView.getPostIcon(view), CShakeView.getActivity(view).defaultImage, iconSize, iconSize, null, 0);
				CShakeView.getPostName(view).setText(CShakeView.getShakeItem(view).content.post.name + ":");
				CShakeView.getPostText(view).setText(CShakeView.getShakeItem(view).content.post.text);
				// An empty image URL hides the post image with GONE, so the layout keeps no space
				// for it.
				if (!CShakeView.getShakeItem(view).content.post.imageUrl.equals(""))
				{
					CShakeView.getPostImage(view).setVisibility(View.VISIBLE);
					CShakeView.getActivity(view).imageLoader.displayImage(CShakeView.getActivity(view), LogUtil.getImageUrl(CShakeView.getActivity(view), CShakeView.getShakeItem(view).content.post.imageUrl, CShakeView.getImageSize(view), CShakeView.getImageSize(view)), CShakeView.getPostImage(view), CShakeView.getActivity(view).defaultImage, CShakeView.getImageSize(view), CShakeView.getImageSize(view), null, 0);
				}
				else
				{
					CShakeView.getPostImage(view).setVisibility(View.GONE);
				}
				CShakeView.getPostLayout(view).setOnClickListener(new ImageClickListener3(this));
				break;
			case 18:
				CShakeView.getActivity(view).imageLoader.displayImage(CShakeView.getActivity(view), LogUtil.getImageUrl(CShakeView.getActivity(view), CShakeView.getShakeItem(view).content.music.imageUrl, CShakeView.getImageSize(view), CShakeView.getImageSize(view)), CShakeView.getMusicImage(view), CShakeView.getActivity(view).defaultImage, CShakeView.getImageSize(view), CShakeView.getImageSize(view), null, 0);
				CShakeView.getMusicTitle(view).setText(CShakeView.getShakeItem(view).content.music.title);
				// A playing track shows img_play; any other state shows img_pausing.
				if (CShakeView.getShakeItem(view).content.music.playing)
					CShakeView.getMusicState(view).setImageResource(R.drawable.img_play);
				else
					CShakeView.getMusicState(view).setImageResource(R.drawable.img_pausing);
				CShakeView.getMusicSubtitle(view).setText(CShakeView.getShakeItem(view).content.music.subtitle);
				CShakeView.getMusicDescription(view).setText(CShakeView.getShakeItem(view).content.music.description);
				CShakeView.getMusicLayout(view).setOnClickListener(new ActionClickListener3(this));
				break;
			case 19:
				CShakeView.getActivity(view).imageLoader.displayImage(CShakeView.getActivity(view), LogUtil.getImageUrl(CShakeView.getActivity(view), CShakeView.getShakeItem(view).content.post.imageUrl, CShakeView.getImageSize(view), CShakeView.getImageSize(view)), CShakeView.getPictureImage(view), CShakeView.getActivity(view).defaultImage, CShakeView.getImageSize(view), CShakeView.getImageSize(view), null, 0);
				CShakeView.getPictureLayout(view).setOnClickListener(new ButtonClickListener(this));
				break;
			// Any other type fills no layout, but the content layout is still shown and loading is
			// still cleared.
			default:
			}
			// Shown only after the selected case has filled its views.
			CShakeView.getContentLayout(view).setVisibility(View.VISIBLE);
			CShakeView.setLoading(view, false);
		}
	}
}
