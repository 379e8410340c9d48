// Stand-in for WeChat's open SDK (com.tencent.mm.sdk.openapi), which is not part of this project:
// the API object the app holds. WeChat counts as installed when its package is on the device; an
// Intent from WeChat carries its answer as the int extra "errCode" (a response), else it is a request.
// What the app sends to WeChat is kept (lastRequest) for a run to read, and sent nowhere.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

public class IWXAPI
{
  /** WeChat's package name. */
  public static final String PACKAGE = "com.tencent.mm";
  private final Context context;
  /** What sendReq was handed last. */
  public BaseReq lastRequest;

  public IWXAPI(Context context)
  {
    this.context = context;
  }

  public boolean isWXAppInstalled()
  {
    try
    {
      this.context.getPackageManager().getPackageInfo(PACKAGE, 0);
      return true;
    }
    catch (Exception e)
    {
      return false;
    }
  }

  public boolean sendReq(BaseReq request)
  {
    this.lastRequest = request;
    return true;
  }

  /** Hands WeChat's Intent to handler: onResp for a response, onReq for a request. */
  public boolean handleIntent(Intent intent, IWXAPIEventHandler handler)
  {
    if ((intent == null) || (handler == null))
      return false;
    if (intent.hasExtra("errCode"))
    {
      BaseResp resp = new BaseResp();
      resp.errCode = intent.getIntExtra("errCode", 0);
      handler.onResp(resp);
    }
    else
    {
      handler.onReq(new BaseReq());
    }
    return true;
  }
}
