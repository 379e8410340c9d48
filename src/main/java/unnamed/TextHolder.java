package unnamed;

import android.widget.TextView;

/**
 * Row holder for the city list; it keeps the row's text view.
 */
final class TextHolder
{

	private TextHolder(CityListAdapter apt)
	{
	}
	/**
	 * The extra byte argument is ignored and only selects this constructor.
	 */
	TextHolder(CityListAdapter apt, byte byte0)
	{
        this(apt);
	}

	TextView textView;
}
