/*
 * Pairs a row title with an id; OptionAdapter uses the id to choose the row's click handler.
 */
package unnamed;

import welvavan.com.client3499656.OptionListActivity;

public final class OptionItem
{

    public OptionItem(OptionListActivity activity, String title, int id)
    {
        this.title = title;
        this.id = id;
    }

    String title;
    int id;
}
