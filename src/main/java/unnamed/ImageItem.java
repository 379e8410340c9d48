/*
 * Feed item subtype. ListUpdateTask drops one found at the end of the feed list before it appends
 * a page.
 */
package unnamed;

public final class ImageItem extends FeedItem
{

    private static final long serialVersionUID = -892905031929311426L;

}
