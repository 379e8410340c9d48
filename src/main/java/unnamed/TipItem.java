/*
 * Feed entry with no fields of its own; the post adapter draws it as a reload row.
 */
package unnamed;

public final class TipItem extends FeedItem
{
  private static final long serialVersionUID = -7839830289773029825L;
}
