/*
 * Stand-in for the MoEngage SDK's request builder, written from its callers in src/main/java
 * (CampaignApi, GeofenceApi, RemoteRepositoryImpl): the address, the method, the app id that the
 * request names and the JSON body.
 */
package app.resources;

import android.net.Uri;

import org.json.JSONObject;

public final class HttpRequest {
    public enum HttpMethod { GET, POST }

    public final Uri uri;
    public final HttpMethod method;
    public final String appId;
    public JSONObject body;

    public HttpRequest(Uri uri, HttpMethod method, String appId) {
        this.uri = uri;
        this.method = method;
        this.appId = appId;
    }

    public HttpRequest build() {
        return this;
    }
}
