/*
 * Sends an HTTPS POST to the inbox-messages endpoint, on a host chosen by the configured data
 * region. The request's parameter JSON gets the app-open flag, the device model and the
 * last-update time, and is then wrapped under "query_params". Any exception is logged, and null is
 * returned instead of a response.
 */
package app.resources;

import android.net.Uri;
import android.os.Build;

import org.json.JSONObject;

public final class CampaignApi
{
  CampaignApi() {}

  public static HttpResponse fetchCampaigns(CampaignFetchRequest paramCampaignFetchRequest)
  {
    try
    {
      HttpRequest request = ApiUrls.buildRequest(new Uri.Builder().scheme("https").encodedAuthority(ApiUrls.hostForRegion(SdkConfig.getInstance().dataRegion)).appendEncodedPath("v1/getAndroidInboxMessages").build(), HttpRequest.HttpMethod.POST, paramCampaignFetchRequest.appId);
      RequestParams params = paramCampaignFetchRequest.params;
      boolean bool = paramCampaignFetchRequest.onAppOpen;
      // These puts change the caller's params JSON in place, so the keys stay on that object after
      // the call.
      params.json.put("on_app_open", bool);
      params.json.put("model", Build.MODEL);
      params.json.put("last_updated", Long.toString(paramCampaignFetchRequest.lastUpdated));
      JSONObject body = new JSONObject();
      body.put("query_params", params.json);
      request.body = body;
      return new HttpClient(request.build()).execute();
    }
    catch (Exception e)
    {
      Logger.error("PushAmp_3.0.01_ApiManager fetchCampaignsFromServer() : Exception ", e);
    }
    return null;
  }
}
