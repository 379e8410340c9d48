/*
 * Pairs a payment channel's display name with the id that picks its logo and payment flow.
 */
package unnamed;

import welvavan.com.client3499656.PaylistActivity;

public final class PayChannel {
  String name;
  int channelId;

  public PayChannel(PaylistActivity activity, String name, int channelId) {
    this.name = name;
    this.channelId = channelId;
  }
}
