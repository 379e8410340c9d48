package unnamed;

import java.util.ArrayList;

/**
 * The answer to a picture upload: its status and the stored pictures' ids.
 */
public final class UploadResponse
{
  public ActionResult status;
  /**
   * A raw list of UploadedPic; it stays empty when the answer has no Pics.
   */
  public ArrayList pics = new ArrayList();

  public UploadResponse(JsonObjectReader reader)
    throws JsonParseException
  {
    this.status = new ActionResult(reader.getObject("StatusInfo"));
    if (reader.has("Pics"))
    {
      JsonArrayReader array = reader.getArray("Pics");
      for (int i = 0; i < array.values.size(); i++)
        this.pics.add(new UploadedPic(array.getObject(i)));
    }
  }
}
