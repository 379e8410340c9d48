package unnamed;

/**
 * What a new-content notification carries to AlarmAlert.
 */
public final class ContentInfo
{
  /**
   * A plain holder: until set, each field is null or 0.
   */
  public String newContent;
  public long newLastId;
  public int scid;
  public int softId;
  public int zhuiType;
  public int zhuiId;
}
