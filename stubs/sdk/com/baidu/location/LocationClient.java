// Stand-in for Baidu's location SDK (com.baidu.location), which this project can't use: the
// device's position is what a run or a test sets with setPosition (none at first). A started
// client reports it to its listeners on the main thread when asked, and again each time it is set.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class LocationClient
{
  private static BDLocation position;
  private static final List<LocationClient> started = new ArrayList<LocationClient>();
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();

  public LocationClient(Context context)
  {
  }

  /** Sets the device's position (null: no fix); every started client reports the new one. */
  public static synchronized void setPosition(BDLocation location)
  {
    position = location;
    for (LocationClient client : new ArrayList<LocationClient>(started))
      client.report();
  }

  public void registerLocationListener(BDLocationListener listener)
  {
    this.listeners.add(listener);
  }

  public void start()
  {
    synchronized (LocationClient.class)
    {
      if (!started.contains(this))
        started.add(this);
    }
  }

  public void stop()
  {
    synchronized (LocationClient.class)
    {
      started.remove(this);
    }
  }

  public boolean isStarted()
  {
    synchronized (LocationClient.class)
    {
      return started.contains(this);
    }
  }

  /** 0 when the position will be reported, 1 when the client is not started. */
  public int requestLocation()
  {
    if (!isStarted())
      return 1;
    report();
    return 0;
  }

  private void report()
  {
    final BDLocation fix = position;
    if (fix == null)
      return;
    this.handler.post(new Runnable()
    {
      public void run()
      {
        if (isStarted())
          for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners))
            listener.onReceiveLocation(fix);
      }
    });
  }
}
