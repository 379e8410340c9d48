/*
 * Adds or edits one receiver address. init registers this view as the activity's result listener,
 * and when editing it feeds the launching intent through ReceiverResultHandler as if the picker
 * had returned it. Any of the three place fields opens the city picker, whose returned path is
 * handled here and sets regionId, while every other result goes on to the handler. save builds a
 * request URL from the form, sends it on a worker thread, and uses the main-thread handler to
 * either show a toast or return the saved receiver and close the screen.
 */
package welvavan.com.client3499656.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.net.URLEncoder;
import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.ActivityResultListener;
import unnamed.ApiConfig;
import unnamed.CityItem;
import unnamed.HttpClientUtil;
import unnamed.JsonObjectReader;
import unnamed.ReceiverInfo;
import unnamed.ReceiverResultHandler;
import welvavan.com.client3499656.BaseActivity;
import welvavan.com.client3499656.R;

/**
 * A receiver address to add (type 211; "IsFirst" makes it the default) or to edit (type 200004,
 * "ReceiverInfo"). Its place comes from the city picker; once saved, the screen gives it back
 * with result 10003.
 */
public class WeShopReceiverAddressDetailView extends LinearLayout
  implements ActivityResultListener
{
  /**
   * Supplied by init; save needs it for the URL, the strings and the result, so init must run
   * first.
   */
  private BaseActivity activity;
  /**
   * Decides ReceiverID in save: null sends 0, which adds a new address; otherwise the receiver's
   * id is sent, which edits that receiver.
   */
  private ReceiverInfo receiverInfo;
  private ReceiverResultHandler resultHandler;
  /**
   * The district id from the last step of the picker's path, or the edited receiver's region; it
   * stays 0 until either one sets it.
   */
  private int regionId;
  /**
   * Starts from the intent's "IsFirst" flag and is replaced by the edited receiver's own value;
   * string concatenation sends it as "true" or "false".
   */
  private boolean isDefault;
  /**
   * Bound to the main looper, so the worker thread in save can hand its reply to code that touches
   * the activity.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());

  public WeShopReceiverAddressDetailView(Context context)
  {
    super(context);
    inflate(context, R.layout.weshop_receiver_detail, this);
  }

  public final void init(final BaseActivity activity, ActionItem item)
  {
    this.activity = activity;
    this.resultHandler = new ReceiverResultHandler(this);
    // From here on, the activity passes its results to onActivityResult below.
    activity.setActivityResultListener(this);
    this.isDefault = activity.getIntent().getBooleanExtra("IsFirst", false);
    if (item.type == 200004)
    {
      // The receiver to edit fills the form as a returned one does.
      this.resultHandler.onActivityResult(60234, 10001, activity.getIntent());
      // Reads receiverInfo, so the call above must already have set it through setReceiverInfo.
      this.regionId = this.receiverInfo.regionId;
      this.isDefault = this.receiverInfo.isDefault;
    }
    // One listener is shared by the province, city and district fields; it opens the picker
    // without a "level" extra, so the picker starts at provinces. The request code 60234 is what
    // onActivityResult checks for.
    View.OnClickListener pickPlace = new View.OnClickListener()
    {
      public void onClick(View view)
      {
        ActionItem picker = new ActionItem();
        picker.type = 200005;
        picker.title = activity.getString(R.string.receiver_place);
        activity.startActivityForResult(new Intent(activity, BaseActivity.class).putExtra("ActionItem", picker), 60234);
      }
    };
    getProvinceView(this).setOnClickListener(pickPlace);
    getCityView(this).setOnClickListener(pickPlace);
    getDistrictView(this).setOnClickListener(pickPlace);
    findViewById(R.id.receiver_save).setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        save();
      }
    });
  }

  /** The city picker's path (province, city, district) sets the place; other results fill the form. */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // The picker returns result 10000 with three CityItems in order: province, city, district. For
    // a path [P, C, D], the fields show P, C and D, and regionId becomes D's id.
    if ((requestCode == 60234) && (resultCode == 10000))
    {
      ArrayList path = data.getParcelableArrayListExtra("preCity");
      getProvinceView(this).setText(((CityItem)path.get(0)).name);
      getCityView(this).setText(((CityItem)path.get(1)).name);
      getDistrictView(this).setText(((CityItem)path.get(2)).name);
      this.regionId = ((CityItem)path.get(2)).id;
      // Returning here keeps the picker's path away from resultHandler.
      return;
    }
    // Every other result goes to resultHandler, including the 10001 that init sends when editing.
    this.resultHandler.onActivityResult(requestCode, resultCode, data);
  }

  /** Saves the address on the server and gives it back (result 10003). */
  private void save()
  {
    // Each text field is URL-encoded; the region id, the default flag and the receiver id are
    // numbers or booleans, so they are appended as they are.
    final String url = ApiConfig.getBaseUrl(this.activity, "") + "/weshop/user/WsReceiverSave." + ApiConfig.extension + "?ReceiverID=" + (this.receiverInfo == null ? 0 : this.receiverInfo.id)
      + "&Name=" + URLEncoder.encode(getNameView(this).getText().toString()) + "&Phone=" + URLEncoder.encode(getPhoneView(this).getText().toString())
      + "&Street=" + URLEncoder.encode(getStreetView(this).getText().toString()) + "&Postcode=" + URLEncoder.encode(getPostcodeView(this).getText().toString())
      + "&RegionID=" + this.regionId + "&IsDefault=" + this.isDefault + ApiConfig.getCommonParams(this.activity);
    new Thread()
    {
      public void run()
      {
        // Stays null if the request or its parsing throws, and that choice picks the network-error
        // message below.
        ActionResult status = null;
        // Set only when the server reports success, so null means either a failure or a refusal.
        ReceiverInfo saved = null;
        try
        {
          JsonObjectReader reply = HttpClientUtil.request(activity, url, 0, true, true);
          status = new ActionResult(reply.getObject("StatusInfo"));
          if (status.success)
            saved = new ReceiverInfo(reply.getObject("Receiver"));
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
        // With no status, the local network-error string is shown; otherwise the server's own
        // message is shown.
        final String message = (status == null) ? activity.getString(R.string.neterror) : status.message;
        final ReceiverInfo receiver = saved;
        handler.post(new Runnable()
        {
          public void run()
          {
            // Failure keeps the user on the form with what was typed still in place.
            if (receiver == null)
            {
              Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
              return;
            }
            // The receiver returned is the server's copy, not the form's values.
            activity.setResult(10003, new Intent().putExtra("ReceiverInfo", receiver));
            activity.finish();
          }
        });
      }
    }.start();
  }

  /**
   * Setting null here makes the next save add a new address rather than edit one.
   */
  public static void setReceiverInfo(WeShopReceiverAddressDetailView view, ReceiverInfo info)
  {
    view.receiverInfo = info;
  }

  /**
   * This and the finders below look up the view by id on every call; nothing is cached.
   */
  public static TextView getProvinceView(WeShopReceiverAddressDetailView view)
  {
    return (TextView)view.findViewById(R.id.receiver_province);
  }

  public static TextView getCityView(WeShopReceiverAddressDetailView view)
  {
    return (TextView)view.findViewById(R.id.receiver_city);
  }

  public static TextView getDistrictView(WeShopReceiverAddressDetailView view)
  {
    return (TextView)view.findViewById(R.id.receiver_district);
  }

  public static EditText getStreetView(WeShopReceiverAddressDetailView view)
  {
    return (EditText)view.findViewById(R.id.receiver_street);
  }

  public static EditText getNameView(WeShopReceiverAddressDetailView view)
  {
    return (EditText)view.findViewById(R.id.receiver_name_input);
  }

  public static EditText getPhoneView(WeShopReceiverAddressDetailView view)
  {
    return (EditText)view.findViewById(R.id.receiver_phone);
  }

  public static EditText getPostcodeView(WeShopReceiverAddressDetailView view)
  {
    return (EditText)view.findViewById(R.id.receiver_postcode);
  }

}
