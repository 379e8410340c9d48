package welvavan.com.client3499656;

import android.app.Activity;

/**
 * The album screen (issue 10's): the goods page opens it with "isExtends" and the pictures in
 * "piclist". This placeholder only lets that page be built before the album is joined.
 */
public class AlbumActivity extends Activity
{
}
