/*
 * Holds a city-picker place's id and name, read from the ID and Name keys. It can travel between
 * screens either as a Parcel or through Java serialization.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A province, city or district of the city picker.
 */
public final class CityItem
  implements Parcelable, Serializable
{
  private static final long serialVersionUID = 1L;
  public int id;
  public String name;

  public CityItem(JsonObjectReader reader)
  {
    this.id = reader.optInt("ID", 0);
    this.name = reader.optString("Name", "");
  }

  private CityItem(Parcel in)
  {
    this.id = in.readInt();
    this.name = in.readString();
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags)
  {
    // The id-then-name order must match the reads in the Parcel constructor; changing one side
    // alone would mix up the fields.
    out.writeInt(this.id);
    out.writeString(this.name);
  }

  /**
   * Android looks this up by name to rebuild a CityItem from a Parcel; the raw type hands back
   * Object, so callers cast.
   */
  public static final Parcelable.Creator CREATOR = new Parcelable.Creator()
  {
    public Object createFromParcel(Parcel in)
    {
      return new CityItem(in);
    }

    public Object[] newArray(int size)
    {
      return new CityItem[size];
    }
  };
}
