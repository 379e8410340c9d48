package unnamed;

import welvavan.com.client3499656.OptionListActivity;

public final class OptionItem
{

    public OptionItem(OptionListActivity optionlistactivity, String s, int i)
    {
        title = "";
        id = 0;
        title = s;
        id = i;
    }

    String title;
    int id;
}
