// Stand-in for the push service cn.zhui.push.TuisongService, which is not part of this project: the
// app only starts and stops it in "socket" mode. This plain service receives nothing.
package cn.zhui.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class TuisongService extends Service
{
  @Override
  public IBinder onBind(Intent intent)
  {
    return null;
  }
}
