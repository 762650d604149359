/*
 * Part of the stand-in server (see StandInServer): the multi-SIM calls of the app's ServiceApi under
 * the profile API base URL. The state's "slaveSim" holds, per slave SIM service, the service of the
 * user it belongs to ("owner") and its SIM card instances (id, name, label, state "active" or
 * "inactive"). GET manageServices/slaveSim/{id}/details lists them; PATCH
 * manageServices/slaveSim/instance/{id} sets the name, label or state the body carries on one of
 * the user's instances, and the next read shows it.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class SlaveSimRoutes {
    private final JsonObject state;
    private final AuthStore store;

    SlaveSimRoutes(JsonObject state) {
        this.state = state;
        this.store = new AuthStore(state);
    }

    void register(Router router) {
        router.add("GET", "/profile/manageServices/slaveSim/{id}/details", AuthStore.guarded(this::details));
        router.add("PATCH", "/profile/manageServices/slaveSim/instance/{id}", AuthStore.guarded(this::update));
    }

    private JsonObject slaveSims() {
        return state.getAsJsonObject("slaveSim");
    }

    /** The slave SIM cards of a service of the user. */
    private Router.Response details(Router.Request request) {
        JsonObject user = store.requireUser(request);
        String id = request.pathParams.get(0);
        if (!slaveSims().has(id) || !AuthStore.hasService(user, AuthStore.string(slaveSims().getAsJsonObject(id), "owner"))) {
            throw new AuthStore.Failure(404, "SERVICE_NOT_FOUND", "No such service");
        }
        JsonObject answer = new JsonObject();
        answer.add("instanceServices", AuthStore.array(slaveSims().getAsJsonObject(id), "instanceServices").deepCopy());
        return Router.Response.ok(answer);
    }

    /** Changes the name, label or state of one of the user's SIM card instances. */
    private Router.Response update(Router.Request request) {
        JsonObject user = store.requireUser(request);
        String instanceId = request.pathParams.get(0);
        JsonObject body = request.body.getAsJsonObject();
        for (String id : slaveSims().keySet()) {
            if (!AuthStore.hasService(user, AuthStore.string(slaveSims().getAsJsonObject(id), "owner"))) {
                continue;
            }
            for (JsonElement element : AuthStore.array(slaveSims().getAsJsonObject(id), "instanceServices")) {
                JsonObject instance = element.getAsJsonObject();
                if (instanceId.equals(AuthStore.string(instance, "id"))) {
                    for (String field : new String[]{"name", "label", "state"}) {
                        if (AuthStore.string(body, field) != null) {
                            instance.addProperty(field, AuthStore.string(body, field));
                        }
                    }
                    return Router.Response.ok(instance);
                }
            }
        }
        throw new AuthStore.Failure(404, "INSTANCE_NOT_FOUND", "No such SIM card");
    }
}
