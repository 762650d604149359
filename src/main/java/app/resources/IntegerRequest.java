/*
 * Wraps an Integer as a list item with the true flag and the NUMBER type.
 */
package app.resources;

public final class IntegerRequest
  extends BaseItem<Integer>
{
  public IntegerRequest(Integer value)
  {
    super(value, true);
    setType(ItemTypes.Type.NUMBER);
  }
}
