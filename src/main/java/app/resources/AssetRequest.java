/*
 * Wraps an Asset as a list item with the true flag and the CONSENT type.
 */
package app.resources;

public final class AssetRequest
  extends BaseItem<Asset>
{
  public AssetRequest(Asset asset)
  {
    super(asset, true);
    setType(ItemTypes.Type.CONSENT);
  }
}
