/*
 * Fills the commodity detail page from one parsed CommodityDetail. It first stores each section's
 * action, the picture list and the image items on the page view, then binds the picture, texts,
 * buttons, entry sections, image list and share button. Every click listener it attaches (album,
 * goods button, text entry, button entry, icon entry, share) keeps a reference to this updater and
 * reads these stored values when clicked. The loading dialog is closed at the end of each run.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;

import welvavan.com.client3499656.view.CommodityDetailPageView;

public final class CommodityDetailUpdater
  implements Runnable
{
  /**
   * Context used for image loading and action dispatch; the click listeners read it through this
   * package-visible field.
   */
  final Activity activity;
  /**
   * The parsed detail to show; it may be null, in which case only the loading dialog is closed.
   */
  final CommodityDetail data;
  /**
   * Owns the views and the stored actions, and both run and the click listeners read them.
   */
  final CommodityDetailPageView detailView;

  public CommodityDetailUpdater(CommodityDetailPageView detailView, CommodityDetail data, Activity activity)
  {
    this.detailView = detailView;
    this.data = data;
    this.activity = activity;
  }

  /**
   * Posted as a Runnable, and it touches views throughout, so it has to run on the thread that
   * owns them.
   */
  @Override
  public final void run()
  {
    if (this.data != null)
    {
      // The actions must be stored before any listener is attached, because every listener fetches
      // its action from the page view at click time rather than capturing it here.
      CommodityDetailPageView.setGoodsButtonAction(this.detailView, this.data.goods.action);
      CommodityDetailPageView.setTextEntryAction(this.detailView, this.data.textEntry.action);
      CommodityDetailPageView.setPictures(this.detailView, this.data.goods.pictures);
      CommodityDetailPageView.setButtonEntryAction(this.detailView, this.data.buttonEntry.action);
      CommodityDetailPageView.setIconEntryAction(this.detailView, this.data.iconEntry.action);
      // ImageListAdapter2 later reads this stored list when it is built.
      CommodityDetailPageView.setImageItems(this.detailView, this.data.images);
      if (this.data.goods != null)
      {
        // The first picture drives the main image. No pictures (as when the goods object is
        // missing) or an empty first URL leave the image view untouched.
        if ((CommodityDetailPageView.getPictures(this.detailView).length > 0) && !CommodityDetailPageView.getPictures(this.detailView)[0].equals(""))
        {
          // The main picture is a square 95% of the screen width, using integer math: a 1080 px
          // screen gives 1080 * 95 / 100 = 1026.
          int size = CommodityDetailPageView.getActivity(this.detailView).screenWidth * 95 / 100;
          // Width and height are set to the same size so the picture view is square before the
          // image arrives.
          CommodityDetailPageView.getPictureView(this.detailView).getLayoutParams().width = size;
          CommodityDetailPageView.getPictureView(this.detailView).getLayoutParams().height = size;
          // The image URL is built for the same square size, and the default image shows until the
          // load finishes.
          CommodityDetailPageView.getActivity(this.detailView).imageLoader.displayImage(this.activity, LogUtil.getImageUrl(this.activity, CommodityDetailPageView.getPictures(this.detailView)[0], size, size), CommodityDetailPageView.getPictureView(this.detailView), CommodityDetailPageView.getActivity(this.detailView).defaultImage, size, size, null, 0);
          CommodityDetailPageView.getPictureView(this.detailView).setOnClickListener(new AlbumClickListener2(this));
        }
        // Empty title, subtitle or summary strings leave the view's current text as it is, rather
        // than clearing it.
        if (!this.data.goods.title.equals(""))
          CommodityDetailPageView.getTitleView(this.detailView).setText(this.data.goods.title);
        if (!this.data.goods.subtitle.equals(""))
          CommodityDetailPageView.getSubtitleView(this.detailView).setText(this.data.goods.subtitle);
        if (!this.data.goods.summary.equals(""))
          CommodityDetailPageView.getSummaryView(this.detailView).setText(this.data.goods.summary);
        // setFlags replaces the paint's whole flag set, so the struck text is drawn with only the
        // strike-through flag.
        if (!this.data.goods.struckText.equals(""))
        {
          CommodityDetailPageView.getStruckTextView(this.detailView).setVisibility(View.VISIBLE);
          CommodityDetailPageView.getStruckTextView(this.detailView).setText(this.data.goods.struckText);
          CommodityDetailPageView.getStruckTextView(this.detailView).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
        else
        {
          CommodityDetailPageView.getStruckTextView(this.detailView).setVisibility(View.GONE);
        }
        // Tag, label and remark each follow the same rule: a non-empty string shows the view with
        // that text, an empty one hides it so no old value stays on screen.
        if (!this.data.goods.tagText.equals(""))
        {
          CommodityDetailPageView.getTagTextView(this.detailView).setVisibility(View.VISIBLE);
          CommodityDetailPageView.getTagTextView(this.detailView).setText(this.data.goods.tagText);
        }
        else
        {
          CommodityDetailPageView.getTagTextView(this.detailView).setVisibility(View.GONE);
        }
        if (!this.data.goods.labelText.equals(""))
        {
          CommodityDetailPageView.getLabelTextView(this.detailView).setVisibility(View.VISIBLE);
          CommodityDetailPageView.getLabelTextView(this.detailView).setText(this.data.goods.labelText);
        }
        else
        {
          CommodityDetailPageView.getLabelTextView(this.detailView).setVisibility(View.GONE);
        }
        if (!this.data.goods.remarkText.equals(""))
        {
          CommodityDetailPageView.getRemarkTextView(this.detailView).setVisibility(View.VISIBLE);
          CommodityDetailPageView.getRemarkTextView(this.detailView).setText(this.data.goods.remarkText);
        }
        else
        {
          CommodityDetailPageView.getRemarkTextView(this.detailView).setVisibility(View.GONE);
        }
        // The goods button is shown only when both the button data and its stored action exist;
        // otherwise it is hidden.
        if ((this.data.goods.button != null) && (CommodityDetailPageView.getGoodsButtonAction(this.detailView) != null))
        {
          if (this.data.goods.button.visible)
          {
            CommodityDetailPageView.getGoodsButton(this.detailView).setVisibility(View.VISIBLE);
            CommodityDetailPageView.getGoodsButton(this.detailView).setClickable(true);
            CommodityDetailPageView.getGoodsButtonText(this.detailView).setText(this.data.goods.button.text);
            // A disabled button gets the style0 background and no click listener here. An enabled
            // button gets the drawable for style 0, 1 or 2, while any other style keeps its
            // current background.
            if (!this.data.goods.button.disabled)
            {
              switch (this.data.goods.button.style)
              {
              case 0:
                CommodityDetailPageView.getGoodsButton(this.detailView).setBackgroundResource(R.drawable.button_style0);
                break;
              case 1:
                CommodityDetailPageView.getGoodsButton(this.detailView).setBackgroundResource(R.drawable.button_style1);
                break;
              case 2:
                CommodityDetailPageView.getGoodsButton(this.detailView).setBackgroundResource(R.drawable.button_style2);
                break;
              default:
                break;
              }
              // A tap dispatches the goods action stored at the start of run.
              CommodityDetailPageView.getGoodsButton(this.detailView).setOnClickListener(new StatusClickListener2(this));
            }
            else
            {
              CommodityDetailPageView.getGoodsButton(this.detailView).setBackgroundResource(R.drawable.button_style0);
            }
          }
          else
          {
            CommodityDetailPageView.getGoodsButton(this.detailView).setVisibility(View.GONE);
          }
        }
        else
        {
          CommodityDetailPageView.getGoodsButton(this.detailView).setVisibility(View.GONE);
        }
        // An empty title hides the whole text entry section, whatever its subtitle and detail
        // hold.
        if (this.data.textEntry.title.equals(""))
        {
          CommodityDetailPageView.getTextEntryLayout(this.detailView).setVisibility(View.GONE);
        }
        else
        {
          CommodityDetailPageView.getTextEntryLayout(this.detailView).setVisibility(View.VISIBLE);
          if (!this.data.textEntry.title.equals(""))
            CommodityDetailPageView.getTextEntryTitleView(this.detailView).setText(this.data.textEntry.title);
          if (!this.data.textEntry.subtitle.equals(""))
            CommodityDetailPageView.getTextEntrySubtitleView(this.detailView).setText(this.data.textEntry.subtitle);
          if (!this.data.textEntry.detail.equals(""))
            CommodityDetailPageView.getTextEntryDetailView(this.detailView).setText(this.data.textEntry.detail);
          // The section is made clickable only when a text entry action was stored.
          if (CommodityDetailPageView.getTextEntryAction(this.detailView) != null)
            CommodityDetailPageView.getTextEntryLayout(this.detailView).setOnClickListener(new TagClickListener2(this));
        }
        // The button entry follows the same show, style and disable rules as the goods button, but
        // a tap dispatches the button entry action.
        if ((this.data.buttonEntry.button != null) && (CommodityDetailPageView.getButtonEntryAction(this.detailView) != null))
        {
          if (this.data.buttonEntry.button.visible)
          {
            CommodityDetailPageView.getEntryButton(this.detailView).setVisibility(View.VISIBLE);
            CommodityDetailPageView.getEntryButton(this.detailView).setClickable(true);
            CommodityDetailPageView.getEntryButtonText(this.detailView).setText(this.data.buttonEntry.button.text);
            if (!this.data.buttonEntry.button.disabled)
            {
              switch (this.data.buttonEntry.button.style)
              {
              case 0:
                CommodityDetailPageView.getEntryButton(this.detailView).setBackgroundResource(R.drawable.button_style0);
                break;
              case 1:
                CommodityDetailPageView.getEntryButton(this.detailView).setBackgroundResource(R.drawable.button_style1);
                break;
              case 2:
                CommodityDetailPageView.getEntryButton(this.detailView).setBackgroundResource(R.drawable.button_style2);
                break;
              default:
                break;
              }
              CommodityDetailPageView.getEntryButton(this.detailView).setOnClickListener(new PromoClickListener(this));
            }
            else
            {
              CommodityDetailPageView.getEntryButton(this.detailView).setBackgroundResource(R.drawable.button_style0);
            }
          }
          else
          {
            CommodityDetailPageView.getEntryButton(this.detailView).setVisibility(View.GONE);
          }
        }
        else
        {
          CommodityDetailPageView.getEntryButton(this.detailView).setVisibility(View.GONE);
        }
        // The icon entry section is hidden when its text is empty, even if it has an image or
        // icon.
        if (this.data.iconEntry.text.equals(""))
        {
          CommodityDetailPageView.getIconEntryLayout(this.detailView).setVisibility(View.GONE);
        }
        else
        {
          CommodityDetailPageView.getIconEntryLayout(this.detailView).setVisibility(View.VISIBLE);
          if (!this.data.iconEntry.imageUrl.equals(""))
          {
            // The requested image size comes from DensityUtil.dpToPx applied to the image view's
            // current width, used for both sides.
            int iconSize = DensityUtil.dpToPx(this.activity, (float)CommodityDetailPageView.getIconEntryImageView(this.detailView).getWidth());
            CommodityDetailPageView.getActivity(this.detailView).imageLoader.displayImage(this.activity, LogUtil.getImageUrl(this.activity, this.data.iconEntry.imageUrl, iconSize, iconSize), CommodityDetailPageView.getIconEntryImageView(this.detailView), CommodityDetailPageView.getActivity(this.detailView).defaultImage, iconSize, iconSize, null, 0);
          }
          if (!this.data.iconEntry.text.equals(""))
            CommodityDetailPageView.getIconEntryTextView(this.detailView).setText(this.data.iconEntry.text);
          if (!this.data.iconEntry.iconName.equals(""))
          {
            // 0 means no bundled drawable, so the icon is loaded as an image
            int iconId = DensityUtil.getResourceId(CommodityDetailPageView.getActivity(this.detailView), this.data.iconEntry.iconName);
            if (iconId == 0)
              CommodityDetailPageView.getActivity(this.detailView).imageLoader.displayImage(this.activity, this.data.iconEntry.iconName, CommodityDetailPageView.getIconEntryIconView(this.detailView), CommodityDetailPageView.getActivity(this.detailView).defaultImage, CommodityDetailPageView.getIconEntryIconView(this.detailView).getWidth(), CommodityDetailPageView.getIconEntryIconView(this.detailView).getHeight(), "png", 1);
            else
              CommodityDetailPageView.getIconEntryIconView(this.detailView).setImageResource(iconId);
          }
          // The section is made clickable only when an icon entry action was stored.
          if (CommodityDetailPageView.getIconEntryAction(this.detailView) != null)
            CommodityDetailPageView.getIconEntryLayout(this.detailView).setOnClickListener(new ServiceClickListener2(this));
        }
        // The image list is shown only when the list exists, is non-empty and its first item has a
        // non-empty URL; a later item's URL is not checked here.
        if ((this.data.images != null) && (this.data.images.size() != 0) && (!((ImageItem2)this.data.images.get(0)).imageUrl.equals("")))
        {
          CommodityDetailPageView.getImagesLayout(this.detailView).setVisibility(View.VISIBLE);
          CommodityDetailPageView.getImagesListView(this.detailView).setAdapter(new ImageListAdapter2(this.detailView, CommodityDetailPageView.getActivity(this.detailView)));
        }
        else
        {
          CommodityDetailPageView.getImagesLayout(this.detailView).setVisibility(View.GONE);
        }
        CommodityDetailPageView.getShareButton(this.detailView).setImageResource(R.drawable.share_icon);
        // The share listener reads the goods title and pictures from this updater's data when
        // tapped.
        CommodityDetailPageView.getShareButton(this.detailView).setOnClickListener(new ShareClickListener4(this));
      }
    }
    // This sits outside the null check, so a null detail still closes the progress dialog.
    CommodityDetailPageView.getActivity(this.detailView).dismissLoading(CommodityDetailPageView.getProgressDialog(this.detailView));
  }
}
