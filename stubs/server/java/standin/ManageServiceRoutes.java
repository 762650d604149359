/*
 * Part of the stand-in server (see StandInServer): the manage-service calls of the app's ServiceApi
 * under the profile API base URL. The state's "manageServices" holds each service's details (its
 * tariff) and its value-added services with their state. GET manageServices/product/{id}/details/
 * reads a service of the signed-in user; PATCH valueAddedServices/{vasId}/state/ switches one of the
 * user's value-added services on or off, and the next read shows the new state.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ManageServiceRoutes {
    private final JsonObject state;
    private final AuthStore store;

    ManageServiceRoutes(JsonObject state) {
        this.state = state;
        this.store = new AuthStore(state);
    }

    void register(Router router) {
        router.add("GET", "/profile/manageServices/product/{id}/details/?", AuthStore.guarded(this::details));
        router.add("PATCH", "/profile/valueAddedServices/{vasId}/state/?", AuthStore.guarded(this::switchVas));
    }

    private JsonObject products() {
        return state.getAsJsonObject("manageServices").getAsJsonObject("products");
    }

    private static boolean owns(JsonObject user, String serviceId) {
        for (JsonElement service : AuthStore.array(user, "services")) {
            if (service.getAsString().equals(serviceId)) {
                return true;
            }
        }
        return false;
    }

    /** The details of one of the user's services, with its value-added services. */
    private Router.Response details(Router.Request request) {
        JsonObject user = store.requireUser(request);
        String serviceId = request.pathParams.get(0);
        if (!owns(user, serviceId) || !products().has(serviceId)) {
            throw new AuthStore.Failure(404, "SERVICE_NOT_FOUND", "No such service");
        }
        JsonObject answer = products().getAsJsonObject(serviceId).deepCopy();
        answer.addProperty("id", serviceId);
        return Router.Response.ok(answer);
    }

    /** Sets the state (ACTIVE or INACTIVE) of a value-added service of one of the user's services. */
    private Router.Response switchVas(Router.Request request) {
        JsonObject user = store.requireUser(request);
        String vasId = request.pathParams.get(0);
        String newState = AuthStore.string(request.body.getAsJsonObject(), "state");
        if (!"ACTIVE".equals(newState) && !"INACTIVE".equals(newState)) {
            throw new AuthStore.Failure(400, "INVALID_STATE", "The state must be ACTIVE or INACTIVE");
        }
        for (String serviceId : products().keySet()) {
            if (!owns(user, serviceId)) {
                continue;
            }
            for (JsonElement element : AuthStore.array(products().getAsJsonObject(serviceId), "valueAddedServices")) {
                JsonObject vas = element.getAsJsonObject();
                if (vasId.equals(AuthStore.string(vas, "id"))) {
                    vas.addProperty("state", newState);
                    return Router.Response.ok(vas);
                }
            }
        }
        throw new AuthStore.Failure(404, "VAS_NOT_FOUND", "No such value-added service");
    }
}
