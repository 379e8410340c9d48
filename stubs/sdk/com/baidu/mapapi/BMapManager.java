// Stand-in for Baidu's map SDK (com.baidu.mapapi), which this project can't use: the manager the
// app starts with its key. Like any licence check without its server, it refuses every key.
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager
{
  /** What the SDK reports for a key it does not accept, as the app's listener reads it. */
  public static final int PERMISSION_DENIED = 0;
  private MKGeneralListener listener;

  public BMapManager(Context context)
  {
  }

  public boolean init(String key, MKGeneralListener listener)
  {
    this.listener = listener;
    listener.onGetPermissionState(PERMISSION_DENIED);
    return true;
  }

  public MKGeneralListener getListener()
  {
    return this.listener;
  }
}
