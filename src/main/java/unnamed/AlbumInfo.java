package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One photo album of the device: its name, its pictures' MediaStore ids (index 0 is the camera
 * tile's 0) and, index for index, whether each is picked.
 */
public final class AlbumInfo
  implements Serializable
{
  private static final long serialVersionUID = 1L;
  public String name;
  /**
   * Both lists start null. Whoever fills imageIds must fill selected to the same size.
   */
  public ArrayList imageIds;
  public ArrayList selected;
}
