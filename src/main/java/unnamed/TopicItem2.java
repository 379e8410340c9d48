/*
 * Gallery item subtype. ListUpdateTask drops one found at the end of the gallery list before it
 * appends a page.
 */
package unnamed;

public final class TopicItem2 extends GalleryItem
{
    private static final long serialVersionUID = 8604898584680726441L;
}
