package unnamed;

import java.io.Serializable;

/**
 * A topic row of a profile: avatar, title, subtitle, a big picture or else a summary, an extra
 * text, and the item it opens.
 */
public final class TopicInfo
  implements Serializable
{
  private static final long serialVersionUID = 1L;
  public String avatarUrl;
  public String title;
  public String subtitle;
  public String imageUrl;
  /** Null when the topic has none. */
  public ProfileSummary summary;
  public String extraText;
  /**
   * Null when the topic opens nothing.
   */
  public ActionItem action;

  public TopicInfo(JsonObjectReader reader)
    throws JsonParseException
  {
    this.avatarUrl = reader.optString("AvatarUrl", "");
    this.title = reader.optString("Title", "");
    this.subtitle = reader.optString("Subtitle", "");
    this.imageUrl = reader.optString("ImageUrl", "");
    // Summary and action stay null when their keys are absent; the string fields default to empty
    // instead.
    if (reader.has("Summary"))
      this.summary = new ProfileSummary(reader.getObject("Summary"));
    this.extraText = reader.optString("ExtraText", "");
    if (reader.has("Action"))
      this.action = new ActionItem(reader.getObject("Action"));
  }
}
