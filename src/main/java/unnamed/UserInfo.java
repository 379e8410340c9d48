package unnamed;

import java.io.Serializable;

/**
 * A person's profile page ("User"): the profile (details and two tag links) and the section of
 * topics with its "more" link.
 */
public final class UserInfo
  implements Serializable
{
  private static final long serialVersionUID = 1L;

  public static final class Profile
    implements Serializable
  {
    private static final long serialVersionUID = 1L;
    /** Null when the page shows no header. */
    public ProfileDetail detail;
    public ProfileLink primaryLink;
    public ProfileLink secondaryLink;
  }

  /**
   * Never null; only its fields may be.
   */
  public Profile profile = new Profile();
  /** Null when the page shows no topics. */
  public ProfileSection section;

  public UserInfo(JsonObjectReader reader)
    throws JsonParseException
  {
    // Each part is read only when its key is present; a missing part stays null, and the profile
    // object itself is still there.
    if (reader.has("Detail"))
      this.profile.detail = new ProfileDetail(reader.getObject("Detail"));
    if (reader.has("PrimaryLink"))
      this.profile.primaryLink = new ProfileLink(reader.getObject("PrimaryLink"));
    if (reader.has("SecondaryLink"))
      this.profile.secondaryLink = new ProfileLink(reader.getObject("SecondaryLink"));
    if (reader.has("Section"))
      this.section = new ProfileSection(reader.getObject("Section"));
  }
}
