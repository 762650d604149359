/*
 * Part of the stand-in server (see StandInServer): the TV PIN calls of the app's ServiceApi under
 * the profile API base URL (TVPin/). A profile has a TV PIN when one of its user's services is a TV
 * service (type "TV", or "TV" among the service's "products"). The state of each profile's TV PIN
 * is kept in auth.tvPins by profile id ("status", and the PIN last sent); a profile not listed
 * there has an ACTIVE PIN.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;

final class TvPinRoutes {
    static final String ACTIVE = "ACTIVE";
    static final String RESET_REQUESTED = "RESET_REQUESTED";
    private static final int PIN_LENGTH = 4;
    private static final SecureRandom RANDOM = new SecureRandom();

    private final AuthStore store;

    TvPinRoutes(JsonObject state) {
        this.store = new AuthStore(state);
    }

    void register(Router router) {
        router.add("GET", "/profile/TVPin/status", AuthStore.guarded(this::status));
        router.add("POST", "/profile/TVPin/recovery", AuthStore.guarded(this::recovery));
    }

    /** The state of the TV PIN of the signed-in user's own profile (query profileId): {"status"}. */
    private Router.Response status(Router.Request request) {
        JsonObject user = store.requireUser(request);
        String profileId = request.query.get("profileId");
        store.requireOwnProfile(user, profileId);
        requireTvService(user);
        JsonObject pin = tvPins().getAsJsonObject(profileId);
        String status = pin == null ? null : AuthStore.string(pin, "status");
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status != null ? status : ACTIVE);
        return Router.Response.ok(answer);
    }

    /**
     * Resets the TV PIN of the profile the body names ({"profileId"}): a new PIN is sent by SMS to
     * the contact of the TV service (the outbox keeps it) and the state becomes RESET_REQUESTED.
     */
    private Router.Response recovery(Router.Request request) {
        JsonObject user = store.requireUser(request);
        String profileId = AuthStore.string(AuthStore.object(request.body), "profileId");
        store.requireOwnProfile(user, profileId);
        JsonObject service = requireTvService(user);
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < PIN_LENGTH; i++) {
            code.append(RANDOM.nextInt(10));
        }
        JsonObject pin = new JsonObject();
        pin.addProperty("status", RESET_REQUESTED);
        pin.addProperty("serviceId", AuthStore.string(service, "id"));
        pin.addProperty("pin", code.toString());
        pin.addProperty("requestedAt", store.now());
        tvPins().add(profileId, pin);
        String contact = AuthStore.string(service, "contact");
        store.send("SMS", contact != null ? contact : AuthStore.string(user, "msisdn"),
                "Your new TV PIN for " + AuthStore.string(service, "name") + " is " + code + ".", code.toString());
        return Router.Response.noContent();
    }

    /** The user's first TV service; 404 when the user has none. */
    private JsonObject requireTvService(JsonObject user) {
        for (JsonElement id : AuthStore.array(user, "services")) {
            JsonObject service = store.service(id.getAsString());
            if (service != null && isTv(service)) {
                return service;
            }
        }
        throw new AuthStore.Failure(404, "TV_SERVICE_NOT_FOUND", "The profile has no TV service");
    }

    private static boolean isTv(JsonObject service) {
        if ("TV".equals(AuthStore.string(service, "type"))) {
            return true;
        }
        JsonElement products = service.get("products");
        if (products instanceof JsonArray) {
            for (JsonElement product : products.getAsJsonArray()) {
                if ("TV".equals(product.getAsString())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The TV PIN states by profile id; a missing map is added empty. */
    private JsonObject tvPins() {
        JsonObject auth = store.auth();
        if (!(auth.get("tvPins") instanceof JsonObject)) {
            auth.add("tvPins", new JsonObject());
        }
        return auth.getAsJsonObject("tvPins");
    }
}
