package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import welvavan.com.client3499656.view.CShakeView;

/**
 * Listens to the accelerometer between start() and stop(), and tells the shake view of each
 * movement strong enough to be a shake.
 */
public final class ShakeDetector
  implements SensorEventListener
{
  /** Acceleration, in multiples of gravity, above which a movement is a shake. */
  private static final double THRESHOLD = 2.0D;
  private final SensorManager sensorManager;
  private final CShakeView view;

  public ShakeDetector(Context context, CShakeView view)
  {
    this.sensorManager = (SensorManager)context.getSystemService(Context.SENSOR_SERVICE);
    this.view = view;
  }

  public void start()
  {
    // The sensor stays registered until stop(), and SENSOR_DELAY_UI samples at a rate suited to
    // the UI.
    this.sensorManager.registerListener(this, this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
  }

  public void stop()
  {
    this.sensorManager.unregisterListener(this);
  }

  @Override
  public void onSensorChanged(SensorEvent event)
  {
    // Dividing by gravity makes a device at rest read about 1. For example, 20 m/s² on one axis is
    // about 2.04, a shake.
    double x = event.values[0] / SensorManager.GRAVITY_EARTH;
    double y = event.values[1] / SensorManager.GRAVITY_EARTH;
    double z = event.values[2] / SensorManager.GRAVITY_EARTH;
    // Fires for every sample over the threshold, so one shake can call onShake several times.
    if (Math.sqrt(x * x + y * y + z * z) > THRESHOLD)
      this.view.onShake();
  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy)
  {
  }
}
