// Stand-in for Baidu's location SDK (com.baidu.location), which this project can't use: told of
// each position a LocationClient finds.
package com.baidu.location;

public interface BDLocationListener
{
  void onReceiveLocation(BDLocation location);

  void onReceivePoi(BDLocation location);
}
