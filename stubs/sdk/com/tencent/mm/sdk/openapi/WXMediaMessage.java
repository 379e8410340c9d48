// Stand-in for WeChat's open SDK (see IWXAPI): what a message shows, and the page it links to.
package com.tencent.mm.sdk.openapi;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class WXMediaMessage
{
  public String title;
  public String description;
  /** The picture, as PNG. */
  public byte[] thumbData;
  public WXWebpageObject mediaObject;

  public WXMediaMessage(WXWebpageObject mediaObject)
  {
    this.mediaObject = mediaObject;
  }

  public void setThumbImage(Bitmap image)
  {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    image.compress(Bitmap.CompressFormat.PNG, 100, out);
    this.thumbData = out.toByteArray();
  }
}
