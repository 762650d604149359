/*
 * Stand-in for the MoEngage SDK's HTTP client, written from its callers in src/main/java
 * (CampaignApi, GeofenceApi). MoEngage's servers are not here: a request is not sent and gets no
 * answer, which the callers read as a failed call.
 */
package app.resources;

public final class HttpClient {
    private final HttpRequest request;

    public HttpClient(HttpRequest request) {
        this.request = request;
    }

    public HttpResponse execute() {
        Logger2.log("HttpClient execute() : MoEngage's servers are not here, not sent: " + request.uri);
        return null;
    }
}
