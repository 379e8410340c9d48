/*
 * Robolectric tests of the shake screen, opened from home item 16000 on a device given a shadow
 * accelerometer. open adds the sensor, dispatches the item and sets up the activity it starts;
 * move sends one reading to every registered listener. Each shake should make one
 * "/content/Shake?" request to the stub server, and successive shakes show the server's shakeItems
 * in order: share, post, music, picture. shakeUp hides the content layout before shaking and waits
 * for it to show again, because the update task makes it visible last.
 */
package welvavan.com.client3499656;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import welvavan.com.client3499656.view.CShakeView;

public class ShakeTest extends Harness
{
  /**
   * The same sensor instance is added, sent with events and used in the listener checks, so they
   * all refer to one sensor.
   */
  private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
  /**
   * Kept so tests can drive the activity's lifecycle after open.
   */
  private ActivityController<BaseActivity> controller;

  private static SensorManager sensors()
  {
    return (SensorManager)RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
  }

  /** Opens the home's shake screen on a device with an accelerometer. */
  private CShakeView open() throws Exception
  {
    shadowOf(sensors()).addSensor(this.accelerometer);
    ActionDispatcher.dispatch(RuntimeEnvironment.getApplication(), homeItem(16000), null);
    // dispatch records the intent it starts; building and setting up that intent creates, starts
    // and resumes the activity.
    this.controller = Robolectric.buildActivity(BaseActivity.class, started()).setup();
    return (CShakeView)this.controller.get().contentContainer.getChildAt(0);
  }

  /** The device moves with this acceleration (m/s²). */
  private void move(float x, float y, float z)
  {
    shadowOf(sensors()).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(this.accelerometer).setValues(new float[] {x, y, z}).build());
  }

  private void shake()
  {
    // A reading of 25, 5, 9.8 has a magnitude of about 27.3 m/s², nearly three times the 9.8 of a
    // device lying still.
    move(25, 5, 9.8F);
  }

  private java.util.List<String> shakeRequests()
  {
    // The log is read and copied under the server's lock, the lock the server is synchronized on
    // while requests are logged.
    synchronized (this.server)
    {
      return this.server.log.stream().filter(line -> line.startsWith("/content/Shake?")).collect(java.util.stream.Collectors.toList());
    }
  }

  /** Shakes and waits until the next item shows (the update task shows the content last). */
  private void shakeUp(CShakeView view)
  {
    // Without hiding it first, the wait could pass on the item already shown.
    CShakeView.getContentLayout(view).setVisibility(View.GONE);
    shake();
    waitFor(() -> CShakeView.getContentLayout(view).getVisibility() == View.VISIBLE);
  }

  private static String text(android.widget.TextView view)
  {
    return view.getText().toString();
  }

  @Test
  public void listensWhileTheScreenIsInFrontOnly() throws Exception
  {
    CShakeView view = open();
    // Registered while resumed, unregistered after pause and stop, and registered again after
    // restart and resume.
    assertTrue(shadowOf(sensors()).hasListener(CShakeView.getShakeDetector(view), this.accelerometer));
    this.controller.pause().stop();
    assertFalse(shadowOf(sensors()).hasListener(CShakeView.getShakeDetector(view)));
    this.controller.restart().resume();
    assertTrue(shadowOf(sensors()).hasListener(CShakeView.getShakeDetector(view)));
  }

  @Test
  public void aShakeFetchesOneResultAndNotAnotherWhileItLoads() throws Exception
  {
    CShakeView view = open();
    // A resting reading, then two shakes in a row: the second comes while the first is loading and
    // makes no request.
    move(0, 0, 9.8F);
    shake();
    shake();
    waitFor(() -> CShakeView.getContentLayout(view).getVisibility() == View.VISIBLE);
    // Gives a second request time to appear before counting.
    later(500);
    assertEquals(1, shakeRequests().size());
    // The request asks for images in the view's own image size.
    assertTrue(shakeRequests().get(0).contains("ImageSize=" + CShakeView.getImageSize(view)));
    shakeUp(view);
    // A later shake is served again and shows the second item, of type 12.
    assertEquals(12, CShakeView.getItemType(view));
  }

  @Test
  public void showsEachResultInTheLayoutOfItsType() throws Exception
  {
    CShakeView view = open();
    shakeUp(view);
    assertEquals("Red shoes", text(CShakeView.getShareTitle(view)));
    assertEquals(this.controller.get().getString(R.string.main_center_shareby) + "alice", text(CShakeView.getShareUser(view)));
    shakeUp(view);
    assertEquals("bob:", text(CShakeView.getPostName(view)));
    assertEquals("Our new branch is open", text(CShakeView.getPostText(view)));
    // A post without a picture hides its image, and the share layout of the earlier item is
    // hidden.
    assertEquals(View.GONE, CShakeView.getPostImage(view).getVisibility());
    assertEquals(View.GONE, CShakeView.getShareLayout(view).getVisibility());
    shakeUp(view);
    assertEquals("Summer song", text(CShakeView.getMusicTitle(view)));
    // The music item shows the play icon while nothing plays.
    assertEquals(R.drawable.img_play, shadowOf(CShakeView.getMusicState(view).getDrawable()).getCreatedFromResId());
    assertEquals("Playing in the shop this week", text(CShakeView.getMusicDescription(view)));
    shakeUp(view);
    assertEquals(View.VISIBLE, CShakeView.getPictureLayout(view).getVisibility());
    assertEquals(View.GONE, CShakeView.getMusicLayout(view).getVisibility());
    // The picture is loaded after its layout shows, so the test waits for a drawable.
    waitFor(() -> CShakeView.getPictureImage(view).getDrawable() != null);
  }

  @Test
  public void aTapOpensTheFirstActionOfWhatWasShakenUp() throws Exception
  {
    CShakeView view = open();
    View[] layouts = {CShakeView.getShareLayout(view), CShakeView.getPostLayout(view), CShakeView.getMusicLayout(view), CShakeView.getPictureLayout(view)};
    JSONArray items = this.server.data.getJSONArray("shakeItems");
    for (int i = 0; i < layouts.length; i++)
    {
      shakeUp(view);
      click(layouts[i]);
      Intent intent = started();
      String url = items.getJSONObject(i).getJSONArray("Actions").getJSONObject(0).getString("Url");
      ActionItem item = (ActionItem)intent.getSerializableExtra("ActionItem");
      // A tap starts either an app screen, whose ActionItem url matches, or a view intent whose
      // data string matches the item's first action Url.
      assertEquals(url, item == null ? intent.getDataString() : item.url);
    }
  }

  @Test
  public void aFailedShakeSaysSoAndTheNextShakeTriesAgain() throws Exception
  {
    CShakeView view = open();
    JSONArray items = this.server.data.getJSONArray("shakeItems");
    // With no items to serve, the shake fails; the list is put back before the next shake.
    this.server.data.put("shakeItems", new JSONArray());
    shake();
    waitFor(() -> dialog() != null);
    assertEquals(this.controller.get().getString(R.string.network_error), shadowOf(dialog()).getMessage().toString());
    press(AlertDialog.BUTTON_NEGATIVE);
    this.server.data.put("shakeItems", items);
    // The next shake succeeds and serves the first item again.
    shakeUp(view);
    assertEquals("Red shoes", text(CShakeView.getShareTitle(view)));
  }
}
