// Stand-in for the mobile pay service's check of an answer (see PayHelper): 1 when the answer
// can't be checked yet (it has no result), 0 once it can.
package unnamed;

public final class PayResult
{
  private final String reply;

  public PayResult(String reply)
  {
    this.reply = reply;
  }

  public int checkStatus(String payId)
  {
    return (this.reply.indexOf("result={") < 0) ? 1 : 0;
  }
}
