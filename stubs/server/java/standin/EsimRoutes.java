/*
 * Part of the stand-in server (see StandInServer): the eSIM order of the app's ServiceApi under the
 * profile API base URL (POST manageServices/esimOrder). An order for one of the signed-in user's
 * services is kept in esim.orders by service id, with the activation code of its profile on the
 * state's SM-DP+ server (esim.smdpAddress), which the phone's eUICC downloads.
 */
package standin;

import com.google.gson.JsonObject;

import java.util.UUID;

final class EsimRoutes {
    private final JsonObject state;
    private final AuthStore store;

    EsimRoutes(JsonObject state) {
        this.state = state;
        this.store = new AuthStore(state);
    }

    void register(Router router) {
        router.add("POST", "/profile/manageServices/esimOrder", AuthStore.guarded(this::order));
    }

    /** Orders an eSIM for the service the body names ({"serviceId"}): {"status", "activationCode"}. */
    private Router.Response order(Router.Request request) {
        JsonObject user = store.requireUser(request);
        String serviceId = AuthStore.string(AuthStore.object(request.body), "serviceId");
        if (serviceId == null || !AuthStore.hasService(user, serviceId)) {
            return Router.Response.error(404, "SERVICE_NOT_FOUND", "The service is not one of the user's");
        }
        JsonObject esim = state.getAsJsonObject("esim");
        JsonObject order = new JsonObject();
        order.addProperty("status", "ORDERED");
        order.addProperty("activationCode", "1$" + AuthStore.string(esim, "smdpAddress") + "$" + UUID.randomUUID());
        esim.getAsJsonObject("orders").add(serviceId, order);
        return Router.Response.ok(order.deepCopy());
    }
}
