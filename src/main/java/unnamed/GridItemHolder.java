/*
 * Holds a grid cell's picture and check-mark image views; the constructor ignores its adapter
 * argument.
 */
package unnamed;

import android.widget.ImageView;

final class GridItemHolder {
    ImageView image;
    ImageView checkMark;

    GridItemHolder(AlbumGridAdapter adapter) {
    }
}
