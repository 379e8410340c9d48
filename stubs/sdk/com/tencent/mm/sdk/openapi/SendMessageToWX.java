// Stand-in for WeChat's open SDK (see IWXAPI): a message that the app sends to WeChat.
package com.tencent.mm.sdk.openapi;

public class SendMessageToWX
{
  public static class Req
    extends BaseReq
  {
    /** Where WeChat shows it: a chat, or the moments. */
    public static final int WXSceneSession = 0;
    public static final int WXSceneTimeline = 1;
    public String transaction;
    public WXMediaMessage message;
    public int scene;
  }
}
