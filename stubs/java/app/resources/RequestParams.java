/*
 * Stand-in for the MoEngage SDK's request parameters, written from their callers in src/main/java
 * (CampaignApi, GeofenceApi): the JSON object that a request sends as its query_params.
 */
package app.resources;

import org.json.JSONObject;

public final class RequestParams {
    public final JSONObject json;

    public RequestParams(JSONObject json) {
        this.json = json;
    }
}
