package unnamed;

/**
 * The model a list view hands to its row adapters along with its activity and rows.
 */
public final class ListModel
{
}
