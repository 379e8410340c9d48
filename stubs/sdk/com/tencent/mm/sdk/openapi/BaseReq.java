// Stand-in for WeChat's open SDK (see IWXAPI): a request from WeChat.
package com.tencent.mm.sdk.openapi;

public class BaseReq
{
}
