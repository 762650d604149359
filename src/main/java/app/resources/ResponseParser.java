/*
 * Turns HTTP responses from the geofence endpoints into result objects. Each parser treats a null
 * response, a status other than 200, an empty body or any exception as failure. In those cases it
 * returns an empty FetchResult or HitResult(false) instead of null. Each fence in a fetch response
 * goes through campaignFromJson2, which maps the transition name to a number and drops fences it
 * cannot build.
 */
package app.resources;

import com.moe.pushlibrary.models.GeoLocation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ResponseParser {

    public static FetchResult parseFetchResponse2(HttpResponse response) {
        try {
            // A null response is what GeofenceApi returns after an exception, so that case ends
            // here as a failure.
            if (response == null || response.statusCode != 200) {
                return new FetchResult();
            }

            if (StringUtils.isNullOrEmpty(response.body)) {
                return new FetchResult();
            }

            JSONObject responseBody = new JSONObject(response.body);
            // getString throws if "result" is missing, and the catch then returns an empty
            // FetchResult.
            String result = responseBody.getString("result");

            if (!"OK".equals(result)) {
                return new FetchResult();
            }

            // The fence list is read from the top level of the same body, next to "result".
            JSONObject resultBody = new JSONObject(response.body);
            JSONArray fencesJsonArray = resultBody.getJSONArray("fencesInfo");

            // An OK response with no fences is a success with an empty list, which is distinct
            // from the failure result.
            if (fencesJsonArray.length() == 0) {
                return new FetchResult(true, new ArrayList<Geofence2>());
            }

            List<Geofence2> fences = new ArrayList<>();

            // A fence that fails to parse comes back as null and is skipped, so one bad entry does
            // not discard the rest.
            for (int i = 0; i < fencesJsonArray.length(); i += 1) {
                Geofence2 geofence2 = campaignFromJson2(fencesJsonArray.getJSONObject(i));
                if (geofence2 != null) {
                    fences.add(geofence2);
                }
            }

            return new FetchResult(true, fences);

        } catch (Exception e) {
            Logger2.log("ResponseParser parseFetchResponse() : ", e);
        }

        return new FetchResult();
    }

    public static HitResult parseHitResponse2(HttpResponse response) {
        try {
            if (response == null || response.statusCode != 200) {
                return new HitResult(false);
            }

            if (StringUtils.isNullOrEmpty(response.body)) {
                return new HitResult(false);
            }

            JSONObject responseBody = new JSONObject(response.body);
            String result = responseBody.getString("result");

            // Success depends only on "result" being exactly "OK".
            return new HitResult("OK".equals(result));

        } catch (Exception e) {
            Logger2.log("ResponseParser parseHitResponse() : ", e);
            return new HitResult(false);
        }
    }
    /**
     * Creates campaign from json object
     *
     * @param campaignJson json form of a campaign.
     * @return a campaign if valid json else null
     */
    private static Geofence2 campaignFromJson2(JSONObject campaignJson) {
        try {
            int transitionType;
            String geofenceTransitionType = campaignJson.getString("transitionType");
            // Only "enter", "exit" and "dwell" are accepted, mapping to 1, 2 and 4. Any other
            // name, or a missing key, throws, and the catch drops the fence.
            switch (geofenceTransitionType) {
                case "enter":
                    transitionType = 1;
                    break;
                case "exit":
                    transitionType = 2;
                    break;
                case "dwell":
                    transitionType = 4;
                    break;
                default:
                    throw new IllegalArgumentException("Not a valid transition type");
            }

            double latitude = campaignJson.getDouble("lat");
            double longitude = campaignJson.getDouble("lng");
            GeoLocation location = new GeoLocation(latitude, longitude);
            float distance = (float) campaignJson.getDouble("distance");
            // A missing "expiry" or "ldelay" becomes -1. Expiry is read as a long. A missing
            // "responsiveness_time" becomes 0.
            long expiration = campaignJson.optLong("expiry", -1);
            int loiteringDelay = campaignJson.optInt("ldelay", -1);
            int notificationId = campaignJson.optInt("responsiveness_time");
            // geoId is required while cid is optional. extraInfo joins them with a colon, so geoId
            // g1 and cid c9 give "g1:c9".
            String fenceId = campaignJson.getString("geoId");
            String campaignId = campaignJson.optString("cid");
            String extraInfo = campaignJson.getString("geoId") + ":" +
                    campaignJson.optString("cid");

            Geofence2 geofence = new Geofence2(transitionType, location, distance, expiration,
                    loiteringDelay, notificationId, fenceId, campaignId, extraInfo);

            // a dwell fence without a loitering delay is not usable
            if (geofence.transitionType == 4 &&
                    geofence.loiteringDelay == -1) {
                return null;
            } else {
                return geofence;
            }

        } catch (Exception e) {
            Logger2.log("ResponseParser campaignFromJson() : ", e);
        }

        return null;
    }
}
