/*
 * Caches the single TextView of a city list row; the adapter argument is not kept.
 */
package unnamed;

import android.widget.TextView;

final class TextHolder
{

	TextHolder(CityListAdapter adapter)
	{
	}

	TextView textView;
}
