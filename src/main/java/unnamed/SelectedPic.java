package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of a picture selection: a picture (type 1, id = its MediaStore id) or the trailing
 * "add" slot (type 3).
 */
public final class SelectedPic
  implements Parcelable
{
  public String id;
  public int type;
  public int selected;
  /** How much of the picture is uploaded, in percent (100: done). */
  public int progress;
  /** 1 when its upload failed, to be tried again. */
  public int failed;

  public static final Parcelable.Creator<SelectedPic> CREATOR = new Parcelable.Creator<SelectedPic>()
  {
    // Reads the fields in exactly the order writeToParcel writes them. The two must change
    // together, or values land in the wrong fields.
    public SelectedPic createFromParcel(Parcel in)
    {
      SelectedPic pic = new SelectedPic();
      pic.id = in.readString();
      pic.type = in.readInt();
      pic.selected = in.readInt();
      pic.progress = in.readInt();
      pic.failed = in.readInt();
      return pic;
    }

    public SelectedPic[] newArray(int size)
    {
      return new SelectedPic[size];
    }
  };

  @Override
  public int describeContents()
  {
    // 0 because the parcel holds no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags)
  {
    out.writeString(this.id);
    out.writeInt(this.type);
    out.writeInt(this.selected);
    out.writeInt(this.progress);
    out.writeInt(this.failed);
  }
}
