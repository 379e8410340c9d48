// Stand-in for WeChat's open SDK (see IWXAPI): WeChat's answer; errCode 0 sent, -2 cancelled by the
// user, -4 denied, anything else failed.
package com.tencent.mm.sdk.openapi;

public class BaseResp
{
  public int errCode;
}
