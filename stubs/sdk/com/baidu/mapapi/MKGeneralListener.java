// Stand-in for Baidu's map SDK (com.baidu.mapapi), which this project can't use: the status
// listener that the SDK's manager reports network and key problems to.
package com.baidu.mapapi;

public interface MKGeneralListener
{
  void onGetNetworkState(int error);

  void onGetPermissionState(int error);
}
