/*
 * One row of PairListAdapter: a left and a right item, where a null right hides the right tile.
 */
package unnamed;

import welvavan.com.client3499656.view.WeShopPersonalCenterView;

public final class PairItem
{

    public ItemInfo left;
    public ItemInfo right;

    public PairItem(WeShopPersonalCenterView view)
    {
    }
}
