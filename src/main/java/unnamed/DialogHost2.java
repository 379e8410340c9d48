package unnamed;

/**
 * The close button's view of its dialog.
 */
final class DialogHost2
{
  /**
   * The host whose dialog holds the close button.
   */
  final DialogHost owner;

  DialogHost2(DialogHost owner)
  {
    this.owner = owner;
  }
}
