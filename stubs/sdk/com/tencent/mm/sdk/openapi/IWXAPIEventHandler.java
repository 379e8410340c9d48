// Stand-in for WeChat's open SDK (see IWXAPI): told of WeChat's requests and responses.
package com.tencent.mm.sdk.openapi;

public interface IWXAPIEventHandler
{
  void onReq(BaseReq req);

  void onResp(BaseResp resp);
}
