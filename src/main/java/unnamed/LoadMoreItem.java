/*
 * Gallery entry with no fields of its own, recognised by its type as a list's last entry.
 */
package unnamed;

public final class LoadMoreItem extends GalleryItem
{
  private static final long serialVersionUID = -2381610036765268920L;
}
