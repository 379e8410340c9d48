// Stand-in for zxing's barcode scanner activity (com.google.zxing.client.android.CaptureActivity),
// which is not part of this project: the app only opens it. This plain screen scans nothing.
package com.google.zxing.client.android;

import android.app.Activity;

public class CaptureActivity extends Activity
{
}
