package unnamed;

import java.io.Serializable;

/**
 * A receiver address. address is "province city district street"; region is its first three
 * parts, regionId the district's code (its city's and province's codes are it rounded to 100 and
 * 10000).
 */
public final class ReceiverInfo
  implements Serializable
{
  private static final long serialVersionUID = 1L;
  public int id;
  public String receiverName;
  public String phone;
  public String address;
  public String street;
  public String region;
  public int regionId;
  public int cityId;
  public String postcode;
  public boolean isDefault;

  /**
   * A missing key reads as 0, "" or false.
   */
  public ReceiverInfo(JsonObjectReader reader)
  {
    this.id = reader.optInt("ReceiverID", 0);
    this.receiverName = reader.optString("Name", "");
    this.phone = reader.optString("Phone", "");
    this.address = reader.optString("Address", "");
    this.street = reader.optString("Street", "");
    this.region = reader.optString("Region", "");
    this.regionId = reader.optInt("RegionID", 0);
    // cityId comes from its own key and is not worked out from regionId here.
    this.cityId = reader.optInt("CityID", 0);
    this.postcode = reader.optString("Postcode", "");
    this.isDefault = reader.optBoolean("IsDefault", false);
  }
}
