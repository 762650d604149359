/*
 * Converts the campaign-fetch HTTP response into a SyncResult. A missing or non-200 response, or
 * any exception, gives a failed result. A null body, or no messagesInfo array, gives success with
 * null campaigns. Otherwise each message's "data" object is flattened into a string map, tagged
 * with its source and with the response-level app-open flag.
 */
package app.resources;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseParser2
{
    private static String KEY_ON_APP_OPEN = "on_app_open";
    private static String KEY_DATA = "data";
    private static String KEY_MESSAGES_INFO = "messagesInfo";

    ResponseParser2() {}
    
    public static SyncResult parseSyncResponse2(HttpResponse response)
    {
        boolean isResponsePresent = false;
        try
        {
            // Only status 200 counts; for example, 204 and 500 both give SyncResult(false).
            if ((response != null) && (response.statusCode == 200)) {
                isResponsePresent = true;
            }
            if (!isResponsePresent)
            {
                Logger.error("PushAmp_3.0.01_ResponseParser parseSyncResponse() : Sync Failed.");
                return new SyncResult(false);
            }
            if (response.body == null)
            {
                Logger.error("PushAmp_3.0.01_ResponseParser parseSyncResponse() :  No response campaigns to show.");
                // A null campaign list here differs from an empty messagesInfo array, which yields
                // success with an empty list.
                return new SyncResult(true);
            }
            JSONObject responseJson = new JSONObject(response.body);
            // The flag defaults to false when absent and is copied into every campaign map.
            boolean onAppOpen = responseJson.optBoolean(KEY_ON_APP_OPEN, false);
            if (!responseJson.has(KEY_MESSAGES_INFO)) {
                return new SyncResult(true);
            }
            JSONArray messages = responseJson.getJSONArray(KEY_MESSAGES_INFO);
            List<Map<String, String>> campaigns = new ArrayList<>();
            for (int i = 0; i < messages.length(); i++)
            {
                // A message without "data", or one that fails to parse, yields null and is dropped
                // while the other messages are kept.
                Map<String, String> localMap = jsonPayloadToMap2(messages.getJSONObject(i), onAppOpen);
                if (localMap != null) {
                    campaigns.add(localMap);
                }
            }
            return new SyncResult(true, campaigns);
        }
        catch (Exception e)
        {
            Logger.error("PushAmp_3.0.01_ResponseParser parseSyncResponse() : Exception ", e);
        }
        return new SyncResult(false);
    }

  /**
   * Copies each key of the "data" object as a string; a JSONException on any key drops the whole
   * message.
   */
  private static Map<String,String> jsonPayloadToMap2(JSONObject paramJSONObject, boolean paramBoolean)
  {
    try
    {
      if (!paramJSONObject.has(KEY_DATA)) {
    	  return null;
      }
      paramJSONObject = paramJSONObject.getJSONObject(KEY_DATA);
      Map<String, String> localHashMap = new HashMap<String,String>(paramJSONObject.length());
      Iterator<String> localIterator = paramJSONObject.keys();
      while (localIterator.hasNext())
      {
        String str = localIterator.next();
        localHashMap.put(str, paramJSONObject.getString(str));
      }
    // These keys are added after the copy, so they overwrite any same-named keys from the payload.
    localHashMap.put("moe_push_source", "remote_inbox");
    localHashMap.put("from_appOpen", Boolean.toString(paramBoolean));
      return localHashMap;
    }
    catch (JSONException e)
    {
      Logger.error("PushAmp_3.0.01_ResponseParser jsonPayloadToMap() : Exception ", e);
    }
    return null;
  }
}
