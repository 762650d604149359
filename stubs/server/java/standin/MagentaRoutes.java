/*
 * Part of the stand-in server (see StandInServer): the Magenta upgrade calls of the app's ServiceApi
 * and MagentaApi under the profile API base URL (magenta/). The state's "magenta" holds the offers of
 * each product offer, each service's eligibility for a product offer (QUALIFIED, ALTERNATE with the
 * plan it takes the offer with, or NOT_QUALIFIED with why) and the upgrades made. A service that was
 * upgraded to a product offer no longer qualifies for it, and the user's offer shows as the one the
 * user has.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class MagentaRoutes {
    private final JsonObject state;
    private final AuthStore store;

    MagentaRoutes(JsonObject state) {
        this.state = state;
        this.store = new AuthStore(state);
    }

    void register(Router router) {
        router.add("GET", "/profile/magenta/upgradeplans", AuthStore.guarded(this::offers));
        router.add("GET", "/profile/magenta/services", AuthStore.guarded(this::services));
        router.add("POST", "/profile/magenta/eligibility", AuthStore.guarded(this::eligibility));
        router.add("POST", "/profile/magenta/upgradeOffers", AuthStore.guarded(request -> upgrade(request, false)));
        router.add("POST", "/profile/magenta/upgradeServices", AuthStore.guarded(request -> upgrade(request, true)));
    }

    private JsonObject magenta() {
        return state.getAsJsonObject("magenta");
    }

    /** The offers of the product offer; the one the user was upgraded to is no longer new. */
    private Router.Response offers(Router.Request request) {
        JsonObject user = store.requireUser(request);
        String productOfferId = request.query.get("id");
        JsonElement offers = magenta().getAsJsonObject("offers").get(productOfferId == null ? "" : productOfferId);
        if (offers == null) {
            throw new AuthStore.Failure(404, "OFFER_NOT_FOUND", "No Magenta offer " + productOfferId);
        }
        JsonArray answer = new JsonArray();
        for (JsonElement offer : offers.getAsJsonArray()) {
            JsonObject copy = offer.getAsJsonObject().deepCopy();
            copy.addProperty("newMagenta", upgradeOf(user, productOfferId) == null);
            answer.add(copy);
        }
        return Router.Response.ok(answer);
    }

    /** The user's services, which may be selected for the product offer. */
    private Router.Response services(Router.Request request) {
        JsonObject user = store.requireUser(request);
        JsonArray answer = new JsonArray();
        for (JsonElement id : AuthStore.array(user, "services")) {
            JsonObject asset = store.asset(id.getAsString());
            JsonObject service = new JsonObject();
            service.addProperty("id", id.getAsString());
            service.addProperty("label", AuthStore.string(asset, "name"));
            service.addProperty("name", id.getAsString());
            answer.add(service);
        }
        return Router.Response.ok(answer);
    }

    /**
     * The eligibility of the selected services: QUALIFIED when all qualify, NOT_QUALIFIED when none
     * can take the offer, else ALTERNATE.
     */
    private Router.Response eligibility(Router.Request request) {
        JsonObject user = store.requireUser(request);
        JsonObject body = AuthStore.object(request.body);
        String productOfferId = AuthStore.string(body, "productOfferId");
        JsonArray ids = AuthStore.array(body, "services");
        if (ids.size() == 0) {
            throw new AuthStore.Failure(400, "NO_SERVICES", "Select at least one service");
        }
        JsonArray services = new JsonArray();
        int qualified = 0;
        int notQualified = 0;
        for (JsonElement id : ids) {
            JsonObject service = eligibilityOf(user, productOfferId, id.getAsString());
            String status = AuthStore.string(service, "status");
            qualified += "QUALIFIED".equals(status) ? 1 : 0;
            notQualified += "NOT_QUALIFIED".equals(status) ? 1 : 0;
            services.add(service);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", qualified == ids.size() ? "QUALIFIED" : notQualified == ids.size() ? "NOT_QUALIFIED" : "ALTERNATE");
        answer.add("services", services);
        return Router.Response.ok(answer);
    }

    /** One service with its eligibility, in the field names of the app's MagentaOfferService. */
    private JsonObject eligibilityOf(JsonObject user, String productOfferId, String serviceId) {
        if (!AuthStore.hasService(user, serviceId)) {
            throw new AuthStore.Failure(403, "NOT_YOUR_SERVICE", "The service " + serviceId + " is not in your profile");
        }
        JsonObject asset = store.asset(serviceId);
        JsonObject service = new JsonObject();
        service.addProperty("id", serviceId);
        service.addProperty("name", serviceId);
        service.addProperty("label", AuthStore.string(asset, "name"));
        service.addProperty("contactNumber", AuthStore.string(store.service(serviceId), "contact"));
        JsonArray description = new JsonArray();
        JsonObject upgrade = upgradeOf(user, productOfferId);
        JsonObject rules = magenta().getAsJsonObject("eligibility").getAsJsonObject(productOfferId);
        JsonObject rule = rules == null || !rules.has(serviceId) ? null : rules.getAsJsonObject(serviceId);
        if (upgrade != null && hasId(AuthStore.array(upgrade, "services"), serviceId)) {
            service.addProperty("status", "NOT_QUALIFIED");
            description.add("This service already has this offer");
        } else if (rule == null) {
            service.addProperty("status", "NOT_QUALIFIED");
            description.add("This service cannot take this offer");
        } else {
            service.addProperty("status", AuthStore.string(rule, "status"));
            if (rule.has("description")) {
                description.add(AuthStore.string(rule, "description"));
            }
            if (rule.has("proposal")) {
                JsonObject proposal = rule.getAsJsonObject("proposal");
                service.addProperty("alternateProductOfferProposalSelected", AuthStore.string(proposal, "id"));
                service.addProperty("alternateProductOfferProposalSelectedName", AuthStore.string(proposal, "name"));
            }
        }
        service.add("statusDescription", description);
        return service;
    }

    /**
     * Upgrades the services to the product offer. Every service must be the user's and eligible;
     * with plans, a service that needs an alternate plan must name the one it was offered.
     */
    private Router.Response upgrade(Router.Request request, boolean withPlans) {
        JsonObject user = store.requireUser(request);
        JsonObject body = AuthStore.object(request.body);
        String productOfferId = AuthStore.string(body, "productOfferId");
        if (!magenta().getAsJsonObject("offers").has(productOfferId == null ? "" : productOfferId)) {
            throw new AuthStore.Failure(404, "OFFER_NOT_FOUND", "No Magenta offer " + productOfferId);
        }
        JsonArray services = AuthStore.array(body, "services");
        if (services.size() == 0) {
            throw new AuthStore.Failure(400, "NO_SERVICES", "Select at least one service");
        }
        JsonArray upgraded = new JsonArray();
        for (JsonElement element : services) {
            JsonObject requested = element.getAsJsonObject();
            JsonObject service = eligibilityOf(user, productOfferId, AuthStore.string(requested, "id"));
            String status = AuthStore.string(service, "status");
            boolean planMatches = AuthStore.string(service, "alternateProductOfferProposalSelected") != null
                    && AuthStore.string(service, "alternateProductOfferProposalSelected").equals(AuthStore.string(requested, "productOfferProposal"));
            if ("NOT_QUALIFIED".equals(status) || ("ALTERNATE".equals(status) && !(withPlans && planMatches))) {
                throw new AuthStore.Failure(422, "NOT_ELIGIBLE", "The service " + AuthStore.string(service, "label") + " cannot take this offer");
            }
            upgraded.add(AuthStore.string(service, "id"));
        }
        JsonObject upgrade = upgradeOf(user, productOfferId);
        if (upgrade == null) {
            upgrade = new JsonObject();
            upgrade.addProperty("userId", AuthStore.string(user, "id"));
            upgrade.addProperty("productOfferId", productOfferId);
            upgrade.add("services", new JsonArray());
            magenta().getAsJsonArray("upgrades").add(upgrade);
        }
        upgrade.getAsJsonArray("services").addAll(upgraded);
        JsonObject answer = new JsonObject();
        answer.addProperty("orderId", "order-" + magenta().getAsJsonArray("upgrades").size() + "-" + upgrade.getAsJsonArray("services").size());
        answer.addProperty("productOfferId", productOfferId);
        answer.addProperty("userPartyId", AuthStore.string(body, "userPartyId"));
        return Router.Response.ok(answer);
    }

    private JsonObject upgradeOf(JsonObject user, String productOfferId) {
        for (JsonElement upgrade : magenta().getAsJsonArray("upgrades")) {
            if (AuthStore.string(user, "id").equals(AuthStore.string(upgrade.getAsJsonObject(), "userId"))
                    && String.valueOf(productOfferId).equals(AuthStore.string(upgrade.getAsJsonObject(), "productOfferId"))) {
                return upgrade.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean hasId(JsonArray ids, String id) {
        for (JsonElement element : ids) {
            if (element.getAsString().equals(id)) {
                return true;
            }
        }
        return false;
    }
}
