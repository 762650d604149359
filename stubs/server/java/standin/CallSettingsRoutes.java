/*
 * Part of the stand-in server (see StandInServer): the call settings calls of the app's ServiceApi
 * under the profile API base URL. The state's "callSettings.callSequences" holds, per service, its
 * call sequences (id, name, description, state ACTIVE or INACTIVE). GET
 * manageServices/callSequence/{serviceId}/details lists those of a service of the user; PATCH
 * manageServices/callSequence/{id} sets the state the body carries on one of them, and the next read
 * shows it. The state's "callSettings.manageBusiness" holds, per service, its business calls
 * (phoneNumbers, valueAddedServices with their serviceStateRules): GET
 * manageServices/manageBusiness/{serviceId}/details reads them; PATCH
 * manageServices/manageBusiness/{serviceId} stores the body's services, a new rule getting an id.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class CallSettingsRoutes {
    private final JsonObject state;
    private final AuthStore store;

    CallSettingsRoutes(JsonObject state) {
        this.state = state;
        this.store = new AuthStore(state);
    }

    void register(Router router) {
        router.add("GET", "/profile/manageServices/callSequence/{id}/details", AuthStore.guarded(this::sequences));
        router.add("PATCH", "/profile/manageServices/callSequence/{id}", AuthStore.guarded(this::changeSequence));
        router.add("GET", "/profile/manageServices/manageBusiness/{id}/details", AuthStore.guarded(this::businessCalls));
        router.add("PATCH", "/profile/manageServices/manageBusiness/{id}", AuthStore.guarded(this::changeBusinessCalls));
    }

    private JsonObject callSequences() {
        return state.getAsJsonObject("callSettings").getAsJsonObject("callSequences");
    }

    /** The call sequences of a service of the user. */
    private Router.Response sequences(Router.Request request) {
        String serviceId = request.pathParams.get(0);
        if (!AuthStore.hasService(store.requireUser(request), serviceId) || !callSequences().has(serviceId)) {
            throw new AuthStore.Failure(404, "SERVICE_NOT_FOUND", "No such service");
        }
        JsonObject answer = new JsonObject();
        answer.add("callSequences", callSequences().getAsJsonArray(serviceId).deepCopy());
        return Router.Response.ok(answer);
    }

    /** Switches one of the user's call sequences on or off. */
    private Router.Response changeSequence(Router.Request request) {
        JsonObject user = store.requireUser(request);
        String id = request.pathParams.get(0);
        String newState = AuthStore.string(request.body.getAsJsonObject(), "state");
        if (!"ACTIVE".equals(newState) && !"INACTIVE".equals(newState)) {
            throw new AuthStore.Failure(400, "INVALID_STATE", "The state must be ACTIVE or INACTIVE");
        }
        for (String serviceId : callSequences().keySet()) {
            if (!AuthStore.hasService(user, serviceId)) {
                continue;
            }
            for (JsonElement element : callSequences().getAsJsonArray(serviceId)) {
                JsonObject sequence = element.getAsJsonObject();
                if (id.equals(AuthStore.string(sequence, "id"))) {
                    sequence.addProperty("state", newState);
                    return Router.Response.ok(sequence);
                }
            }
        }
        throw new AuthStore.Failure(404, "SEQUENCE_NOT_FOUND", "No such call sequence");
    }

    /** The business calls of a service of the user. */
    private JsonObject businessCallsOf(Router.Request request) {
        String serviceId = request.pathParams.get(0);
        JsonObject all = state.getAsJsonObject("callSettings").getAsJsonObject("manageBusiness");
        if (!AuthStore.hasService(store.requireUser(request), serviceId) || !all.has(serviceId)) {
            throw new AuthStore.Failure(404, "SERVICE_NOT_FOUND", "No such service");
        }
        return all.getAsJsonObject(serviceId);
    }

    private Router.Response businessCalls(Router.Request request) {
        return Router.Response.ok(businessCallsOf(request).deepCopy());
    }

    /** Stores the services the body sends with their rules; a rule without an id gets one. */
    private Router.Response changeBusinessCalls(Router.Request request) {
        JsonObject stored = businessCallsOf(request);
        com.google.gson.JsonArray services = request.body.getAsJsonObject().getAsJsonArray("valueAddedServices");
        if (services == null) {
            throw new AuthStore.Failure(400, "INVALID_REQUEST", "No services sent");
        }
        for (JsonElement service : services) {
            com.google.gson.JsonArray rules = service.getAsJsonObject().getAsJsonArray("serviceStateRules");
            for (int i = 0; rules != null && i < rules.size(); i++) {
                if (!rules.get(i).getAsJsonObject().has("id")) {
                    rules.get(i).getAsJsonObject().addProperty("id", "RULE-" + request.pathParams.get(0) + "-" + (i + 1));
                }
            }
        }
        stored.add("valueAddedServices", services.deepCopy());
        return Router.Response.ok(stored.deepCopy());
    }
}
