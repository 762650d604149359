/*
 * Part of the stand-in server (see StandInServer): the manage-service calls of the app's ServiceApi
 * under the profile API base URL. The state's "manageServices" holds each service's details (its
 * tariff, whether it is prepaid, its multi-SIM group) and its value-added services with their state.
 * GET manageServices/product/{id}/details/ reads a service of the signed-in user, with its type,
 * whether a tariff order of it is pending and whether it has a data-share bucket, shared data, call
 * sequences and business calls; PATCH valueAddedServices/{vasId}/state/ switches one of the
 * user's value-added services on or off, and the next read shows the new state; GET
 * valueAddedServices/{id} lists a service's value-added services.
 * The add-ons: "addonCategories" name the add-ons of "addons" (each with its price, 0 for a free
 * one) that a service can take, and a service's "addons" are those active on it. GET
 * v2/manageServices/product/{id}/addons lists the categories with each add-on's state on the
 * service, and a category's "offers" (add-ons too) as offers while they are not active on it, as
 * add-ons once they are; GET manageServices/addon/{id} reads one, ACTIVE when it is active on a service of the
 * user; POST manageServices/orders adds a free add-on to the service or deletes one from it. A paid
 * add-on is paid through the payment provider, which never pays here: its order stays UNPAID and
 * nothing changes.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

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
        router.add("GET", "/profile/valueAddedServices/{id}", AuthStore.guarded(this::valueAddedServices));
        router.add("GET", "/profile/v2/manageServices/product/{id}/addons", AuthStore.guarded(this::addonCategories));
        router.add("GET", "/profile/manageServices/addon/{id}", AuthStore.guarded(this::addon));
        router.add("POST", "/profile/manageServices/orders", AuthStore.guarded(this::order));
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
        answer.addProperty("type", AuthStore.string(store.service(serviceId), "type"));
        answer.addProperty("pendingTariffOrder", state.getAsJsonObject("tariffs").getAsJsonObject("pending").has(serviceId));
        JsonObject selfCare = state.getAsJsonObject("selfCare");
        JsonObject callSettings = state.getAsJsonObject("callSettings");
        answer.addProperty("dataShare", selfCare.getAsJsonObject("dataShare").has(serviceId));
        answer.addProperty("sharedData", selfCare.getAsJsonObject("sharedData").has(serviceId));
        answer.addProperty("callSequences", callSettings.getAsJsonObject("callSequences").has(serviceId));
        answer.addProperty("businessCalls", callSettings.getAsJsonObject("manageBusiness").has(serviceId));
        // Asked with tariff offers, a service with plans to change to and no pending order has a tariff change.
        JsonObject tariffs = state.getAsJsonObject("tariffs");
        if ("true".equals(request.query.get("tariffOfferEnable")) && tariffs.getAsJsonObject("plans").has(serviceId)
                && !tariffs.getAsJsonObject("pending").has(serviceId)) {
            answer.add("tariffChange", new JsonObject());
        }
        return Router.Response.ok(answer);
    }

    /** The value-added services of one of the user's services, each with its state. */
    private Router.Response valueAddedServices(Router.Request request) {
        String serviceId = request.pathParams.get(0);
        if (!owns(store.requireUser(request), serviceId) || !products().has(serviceId)) {
            throw new AuthStore.Failure(404, "SERVICE_NOT_FOUND", "No such service");
        }
        JsonObject answer = new JsonObject();
        answer.add("valueAddedServices", products().getAsJsonObject(serviceId).get("valueAddedServices").deepCopy());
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

    private JsonObject addons() {
        return state.getAsJsonObject("manageServices").getAsJsonObject("addons");
    }

    /** The add-ons active on a service of the user (created empty for one that has none yet). */
    private JsonArray activeAddons(JsonObject user, String serviceId) {
        if (!owns(user, serviceId) || !products().has(serviceId)) {
            throw new AuthStore.Failure(404, "SERVICE_NOT_FOUND", "No such service");
        }
        JsonObject product = products().getAsJsonObject(serviceId);
        if (!product.has("addons")) {
            product.add("addons", new JsonArray());
        }
        return product.getAsJsonArray("addons");
    }

    private JsonObject addonOf(String addonId, boolean active) {
        if (!addons().has(addonId)) {
            throw new AuthStore.Failure(404, "ADDON_NOT_FOUND", "No such add-on");
        }
        JsonObject addon = addons().getAsJsonObject(addonId).deepCopy();
        addon.addProperty("id", addonId);
        addon.addProperty("state", active ? "ACTIVE" : "INACTIVE");
        return addon;
    }

    /** An add-on listed as an offer: its price is a Price (amount with tax), none when it is free. */
    private JsonObject offerOf(String addonId) {
        JsonObject offer = addonOf(addonId, false);
        double amount = offer.remove("price").getAsDouble();
        if (amount > 0) {
            JsonObject price = new JsonObject();
            price.addProperty("taxIncludedAmount", amount);
            price.addProperty("currencyCode", "EUR");
            offer.add("price", price);
        }
        return offer;
    }

    /** The add-on categories of one of the user's services, each add-on with its state on it. */
    private Router.Response addonCategories(Router.Request request) {
        JsonArray active = activeAddons(store.requireUser(request), request.pathParams.get(0));
        JsonArray categories = new JsonArray();
        for (JsonElement element : state.getAsJsonObject("manageServices").getAsJsonArray("addonCategories")) {
            JsonObject category = element.getAsJsonObject().deepCopy();
            JsonArray categoryAddons = new JsonArray();
            for (JsonElement addonId : AuthStore.array(category, "addons")) {
                categoryAddons.add(addonOf(addonId.getAsString(), active.contains(addonId)));
            }
            // An offer is listed as an offer until it is active on the service, then as an add-on.
            JsonArray offers = new JsonArray();
            for (JsonElement addonId : AuthStore.array(category, "offers")) {
                if (active.contains(addonId)) {
                    categoryAddons.add(addonOf(addonId.getAsString(), true));
                } else {
                    offers.add(offerOf(addonId.getAsString()));
                }
            }
            category.add("addons", categoryAddons);
            category.add("offers", offers);
            categories.add(category);
        }
        JsonObject answer = new JsonObject();
        answer.add("categories", categories);
        return Router.Response.ok(answer);
    }

    /** One add-on, ACTIVE when it is active on one of the user's services. */
    private Router.Response addon(Router.Request request) {
        JsonObject user = store.requireUser(request);
        String addonId = request.pathParams.get(0);
        boolean active = false;
        for (JsonElement service : AuthStore.array(user, "services")) {
            JsonObject product = products().getAsJsonObject(service.getAsString());
            active |= product != null && product.has("addons")
                    && product.getAsJsonArray("addons").contains(new JsonPrimitive(addonId));
        }
        return Router.Response.ok(addonOf(addonId, active));
    }

    /** Adds an add-on to one of the user's services (a paid one stays unpaid) or deletes it. */
    private Router.Response order(Router.Request request) {
        JsonObject body = request.body.getAsJsonObject();
        JsonArray active = activeAddons(store.requireUser(request), AuthStore.string(body, "productId"));
        String addonId = AuthStore.string(body, "addonId");
        JsonObject addon = addonOf(addonId, false);
        JsonObject answer = new JsonObject();
        answer.addProperty("id", AuthStore.token("order"));
        if (!"DELETE".equals(AuthStore.string(body, "action")) && addon.get("price").getAsDouble() > 0) {
            answer.addProperty("state", "UNPAID");
            return Router.Response.ok(answer);
        }
        active.remove(new JsonPrimitive(addonId));
        if (!"DELETE".equals(AuthStore.string(body, "action"))) {
            active.add(addonId);
        }
        answer.addProperty("state", "COMPLETED");
        return Router.Response.ok(answer);
    }
}
