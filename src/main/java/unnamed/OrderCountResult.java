package unnamed;

/**
 * How many of the user's orders are in each of the five states ("Counts", first state first).
 */
public final class OrderCountResult
{
  public ActionResult status;
  public int firstCount;
  public int secondCount;
  public int thirdCount;
  public int fourthCount;
  public int fifthCount;

  public OrderCountResult(JsonObjectReader reader)
    throws JsonParseException
  {
    this.status = new ActionResult(reader.getObject("StatusInfo"));
    // Counts must hold at least five numbers; a shorter array or a non-number fails here. Without
    // Counts, all five are 0.
    if (reader.has("Counts"))
    {
      JsonArrayReader counts = reader.getArray("Counts");
      this.firstCount = ((Number)counts.values.get(0)).intValue();
      this.secondCount = ((Number)counts.values.get(1)).intValue();
      this.thirdCount = ((Number)counts.values.get(2)).intValue();
      this.fourthCount = ((Number)counts.values.get(3)).intValue();
      this.fifthCount = ((Number)counts.values.get(4)).intValue();
    }
  }
}
