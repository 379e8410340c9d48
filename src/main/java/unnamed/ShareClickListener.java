/*
 * Opens ShareActivity for the shown post. The intent carries the view's post as "ActionItem";
 * "Title" is str_share_title formatted with the author's name, or "" when there is no user;
 * "ImageURL" is the image URL, or ""; and "Description" is the text of every block joined with no
 * separator.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import welvavan.com.client3499656.R;
import welvavan.com.client3499656.ShareActivity;
import welvavan.com.client3499656.view.WeiboDetailPageView;

import java.util.ArrayList;

final class ShareClickListener implements View.OnClickListener {
    private DetailBinder owner;

    ShareClickListener(final DetailBinder owner) {
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(final View v) {
        Intent share = new Intent(this.owner.activity, ShareActivity.class);
        share.putExtra("ActionItem", WeiboDetailPageView.getPost(this.owner.view));
        share.putExtra("Title", String.format(WeiboDetailPageView.getActivity(this.owner.view).getString(R.string.str_share_title), new Object[] { this.owner.data.post.user == null ? "" : this.owner.data.post.user.name }));
        String image = "";
        if (this.owner.data.post.image != null) {
            image = this.owner.data.post.image.url;
        }
        share.putExtra("ImageURL", image);
        StringBuffer buffer = new StringBuffer();
        // The blocks must be non-null. For example, blocks "Hi " and "there" give the description
        // "Hi there".
        for (TextBlock block : (ArrayList<TextBlock>) this.owner.data.post.blocks) {
            buffer.append(block.text);
        }
        share.putExtra("Description", buffer.toString());
        WeiboDetailPageView.getActivity(this.owner.view).startActivity(share);
    }
}
