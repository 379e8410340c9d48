package unnamed;

/**
 * A picture the server stored: the id that later requests name it by.
 */
public final class UploadedPic
{
  public long id;

  public UploadedPic(JsonObjectReader reader)
  {
    // 0 when the server sends no ID.
    this.id = reader.optLong("ID", 0L);
  }
}
