/*
 * Part of the stand-in server (see StandInServer): the app's HeaderEnrichmentApi under the
 * header-enrichment base URL. On a mobile network the operator tells the server the caller's
 * number; here the state's auth.mobileNetwork maps the caller's address to that msisdn (remove the
 * entry to be off the mobile network). The answer's nonce lets login/ sign that number's user in.
 */
package standin;

import com.google.gson.JsonObject;

final class HeaderEnrichmentRoutes {
    private final AuthStore store;

    HeaderEnrichmentRoutes(JsonObject state) {
        this.store = new AuthStore(state);
    }

    void register(Router router) {
        router.add("POST", "/header-enrichment/header-enrichment/", AuthStore.guarded(this::recognize));
    }

    /**
     * A LoginRequest of type HEADER_ENRICHMENT; the number the app expects, if any, comes as the
     * device's push token and must be the caller's. Answers the MsisdnRecognitionResponse.
     */
    private Router.Response recognize(Router.Request request) {
        store.requireClient(request);
        JsonObject body = AuthStore.object(request.body);
        String msisdn = AuthStore.string(store.auth().getAsJsonObject("mobileNetwork"), request.remoteAddress);
        String expected = AuthStore.string(AuthStore.object(body.get("device")), "pushToken");
        if (msisdn == null || (expected != null && !expected.isEmpty() && !AuthStore.sameMsisdn(expected, msisdn))) {
            throw new AuthStore.Failure(404, "MSISDN_NOT_RECOGNIZED", "The mobile number could not be recognised");
        }
        String nonce = AuthStore.token("he");
        JsonObject issued = new JsonObject();
        issued.addProperty("msisdn", msisdn);
        issued.addProperty("expiresAt", store.now() + store.auth().get("pinSeconds").getAsInt() * 1000L);
        store.auth().getAsJsonObject("headerEnrichmentNonces").add(nonce, issued);
        JsonObject answer = new JsonObject();
        answer.addProperty("msisdn", msisdn);
        answer.addProperty("nonce", nonce);
        return Router.Response.ok(answer);
    }
}
