package unnamed;

/**
 * A shop card in a list, whose rows keep their views in an ItemViewHolder4.
 */
public class ShopCardOuter
{
}
