package unnamed;

/**
 * One file of an upload: its file name, its bytes, the form field it goes under and its type.
 */
public final class UploadFile
{
  public final String name;
  public final byte[] data;
  public final String id;
  public final String mime;

  public UploadFile(String name, byte[] data, String id, String mime)
  {
    this.name = name;
    // The fields are final, but the array is stored as given, not copied.
    this.data = data;
    this.id = id;
    this.mime = mime;
  }
}
