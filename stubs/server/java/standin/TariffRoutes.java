/*
 * Part of the stand-in server (see StandInServer): the tariff change calls of the app's ServiceApi
 * (manageOffer/...) under the profile API base URL. The state's "tariffs" holds each service's
 * eligibility and the plans it can change to (seed data) and the pending orders. POST upgradeOffer
 * stores a pending order for a plan of the service; GET fetchPendingOrder reads it (by service, or
 * the first of the user's services for the party); PATCH confirmOrder carries it out (the service's
 * tariff becomes the plan, as the next details read shows) and PATCH cancelOrder drops it.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class TariffRoutes {
    private final JsonObject state;
    private final AuthStore store;

    TariffRoutes(JsonObject state) {
        this.state = state;
        this.store = new AuthStore(state);
    }

    void register(Router router) {
        router.add("GET", "/profile/manageOffer/checkTariffEligibility/?", AuthStore.guarded(this::eligibility));
        router.add("POST", "/profile/manageOffer/fetchTariffDetails/?", AuthStore.guarded(this::plans));
        router.add("POST", "/profile/manageOffer/fetchOfferDetails/?", AuthStore.guarded(this::plans));
        router.add("POST", "/profile/manageOffer/upgradeOffer/?", AuthStore.guarded(this::upgrade));
        router.add("GET", "/profile/manageOffer/fetchPendingOrder/?", AuthStore.guarded(this::pending));
        router.add("PATCH", "/profile/manageOffer/confirmOrder/?", AuthStore.guarded(this::confirm));
        router.add("PATCH", "/profile/manageOffer/cancelOrder/?", AuthStore.guarded(this::cancel));
    }

    private JsonObject tariffs(String name) {
        return state.getAsJsonObject("tariffs").getAsJsonObject(name);
    }

    private String ownService(Router.Request request, String serviceId) {
        JsonObject user = store.requireUser(request);
        if (serviceId == null || !AuthStore.hasService(user, serviceId)) {
            throw new AuthStore.Failure(404, "SERVICE_NOT_FOUND", "No such service");
        }
        return serviceId;
    }

    private Router.Response eligibility(Router.Request request) {
        String serviceId = ownService(request, request.query.get("productId"));
        JsonObject answer = new JsonObject();
        answer.addProperty("eligible", tariffs("plans").has(serviceId) && !tariffs("pending").has(serviceId));
        return Router.Response.ok(answer);
    }

    private Router.Response plans(Router.Request request) {
        String serviceId = ownService(request, request.query.get("productId"));
        JsonObject answer = new JsonObject();
        answer.add("plans", tariffs("plans").has(serviceId) ? tariffs("plans").get(serviceId).deepCopy() : new JsonArray());
        return Router.Response.ok(answer);
    }

    private JsonObject plan(String serviceId, String offerId) {
        if (tariffs("plans").has(serviceId)) {
            for (JsonElement plan : tariffs("plans").getAsJsonArray(serviceId)) {
                if (offerId != null && offerId.equals(AuthStore.string(plan.getAsJsonObject(), "id"))) {
                    return plan.getAsJsonObject();
                }
            }
        }
        throw new AuthStore.Failure(404, "OFFER_NOT_FOUND", "No such plan for the service");
    }

    private Router.Response upgrade(Router.Request request) {
        JsonObject body = AuthStore.object(request.body);
        String serviceId = ownService(request, AuthStore.string(body, "serviceId"));
        JsonObject plan = plan(serviceId, AuthStore.string(body, "offerId")).deepCopy();
        plan.addProperty("productId", serviceId);
        String orderId = "ORD-" + serviceId + "-" + plan.get("id").getAsString();
        JsonObject offer = new JsonObject();
        offer.addProperty("offerId", plan.get("id").getAsString());
        JsonArray offers = new JsonArray();
        offers.add(offer);
        JsonObject order = new JsonObject();
        order.addProperty("id", orderId);
        order.add("productOffers", offers);
        JsonObject pending = new JsonObject();
        pending.addProperty("tariffChangeEnable", true);
        pending.add("newPlans", new JsonArray());
        pending.getAsJsonArray("newPlans").add(plan);
        pending.add("orders", new JsonArray());
        pending.getAsJsonArray("orders").add(order);
        tariffs("pending").add(serviceId, pending);
        JsonObject answer = new JsonObject();
        answer.addProperty("orderId", orderId);
        return Router.Response.ok(answer);
    }

    private Router.Response pending(Router.Request request) {
        JsonObject user = store.requireUser(request);
        String serviceId = request.query.get("productId");
        if (serviceId == null) {
            for (JsonElement service : AuthStore.array(user, "services")) {
                if (tariffs("pending").has(service.getAsString())) {
                    serviceId = service.getAsString();
                    break;
                }
            }
        } else {
            ownService(request, serviceId);
        }
        if (serviceId != null && tariffs("pending").has(serviceId)) {
            return Router.Response.ok(tariffs("pending").get(serviceId).deepCopy());
        }
        JsonObject none = new JsonObject();
        none.addProperty("tariffChangeEnable", false);
        none.add("newPlans", new JsonArray());
        none.add("orders", new JsonArray());
        return Router.Response.ok(none);
    }

    /** The user's service whose pending order has that id; null for none. */
    private String serviceOfOrder(JsonObject user, String orderId) {
        for (String serviceId : tariffs("pending").keySet()) {
            for (JsonElement order : tariffs("pending").getAsJsonObject(serviceId).getAsJsonArray("orders")) {
                if (AuthStore.hasService(user, serviceId) && orderId != null
                        && orderId.equals(AuthStore.string(order.getAsJsonObject(), "id"))) {
                    return serviceId;
                }
            }
        }
        return null;
    }

    private Router.Response confirm(Router.Request request) {
        JsonObject user = store.requireUser(request);
        JsonArray results = new JsonArray();
        for (JsonElement element : AuthStore.array(AuthStore.object(request.body), "orders")) {
            String serviceId = serviceOfOrder(user, AuthStore.string(element.getAsJsonObject(), "id"));
            if (serviceId == null) {
                throw new AuthStore.Failure(404, "ORDER_NOT_FOUND", "No such pending order");
            }
            for (JsonElement offer : AuthStore.array(element.getAsJsonObject(), "productOffers")) {
                JsonObject plan = plan(serviceId, AuthStore.string(offer.getAsJsonObject(), "offerId"));
                JsonObject products = state.getAsJsonObject("manageServices").getAsJsonObject("products");
                if (products.has(serviceId)) {
                    products.getAsJsonObject(serviceId).addProperty("tariffName", plan.get("name").getAsString());
                }
                JsonObject completion = new JsonObject();
                completion.addProperty("success", true);
                JsonObject result = new JsonObject();
                result.addProperty("offerId", plan.get("id").getAsString());
                result.addProperty("productId", serviceId);
                result.add("completion", completion);
                results.add(result);
            }
            tariffs("pending").remove(serviceId);
        }
        JsonObject answer = new JsonObject();
        answer.add("orders", results);
        return Router.Response.ok(answer);
    }

    private Router.Response cancel(Router.Request request) {
        JsonObject user = store.requireUser(request);
        String serviceId = serviceOfOrder(user, AuthStore.string(AuthStore.object(request.body), "orderId"));
        if (serviceId == null) {
            throw new AuthStore.Failure(404, "ORDER_NOT_FOUND", "No such pending order");
        }
        tariffs("pending").remove(serviceId);
        return Router.Response.ok(new JsonObject());
    }
}
