/*
 * Extends a base request, copied through the superclass constructor, with the last-update
 * timestamp and app-open flag sent by the campaign fetch.
 */
package app.resources;

public final class CampaignFetchRequest
  extends BaseRequest
{
  public final long lastUpdated;
  public final boolean onAppOpen;
  
  public CampaignFetchRequest(BaseRequest baseRequest, long paramLong, boolean paramBoolean)
  {
    super(baseRequest);
    lastUpdated = paramLong;
    onAppOpen = paramBoolean;
  }
}
