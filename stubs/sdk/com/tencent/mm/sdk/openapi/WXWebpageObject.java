// Stand-in for WeChat's open SDK (see IWXAPI): a web page that a message links to.
package com.tencent.mm.sdk.openapi;

public class WXWebpageObject
{
  public String webpageUrl;
}
