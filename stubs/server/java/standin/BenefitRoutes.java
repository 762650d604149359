/*
 * Part of the stand-in server (see StandInServer): the benefit calls of the app's BenefitService
 * under the profile API base URL (benefits/). The state's "benefits" holds each campaign with its
 * header (title, description, image), its banners and its tiles. A benefit past its "validUntil"
 * day is EXPIRED, one for paying users is DISABLE for a user who does not pay, any other ENABLE.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

final class BenefitRoutes {
    private final JsonObject state;
    private final AuthStore store;

    BenefitRoutes(JsonObject state) {
        this.state = state;
        this.store = new AuthStore(state);
    }

    void register(Router router) {
        router.add("POST", "/profile/benefits/campaign", AuthStore.guarded(this::campaign));
        router.add("GET", "/profile/benefits/{campaignId}", AuthStore.guarded(this::benefits));
    }

    private JsonObject campaignOf(String campaignId) {
        JsonElement campaign = state.getAsJsonObject("benefits").getAsJsonObject("campaigns").get(campaignId == null ? "" : campaignId);
        if (campaign == null) {
            throw new AuthStore.Failure(404, "CAMPAIGN_NOT_FOUND", "No benefit campaign " + campaignId);
        }
        return campaign.getAsJsonObject();
    }

    /** The campaign's header for the user's subscription, which must be one of the user's services. */
    private Router.Response benefits(Router.Request request) {
        JsonObject user = store.requireUser(request);
        JsonObject campaign = campaignOf(request.param(0));
        String subscriptionId = request.query.get("subscriptionId");
        boolean own = false;
        for (JsonElement id : AuthStore.array(user, "services")) {
            own |= id.getAsString().equals(subscriptionId);
        }
        if (!own) {
            throw new AuthStore.Failure(404, "SERVICE_NOT_FOUND", "No service " + subscriptionId + " of this user");
        }
        JsonObject answer = new JsonObject();
        for (String field : new String[]{"title", "description", "imageUrl"}) {
            answer.add(field, campaign.get(field));
        }
        return Router.Response.ok(answer);
    }

    /** The campaign's banners and tiles, each with its state for the user the parameters describe. */
    private Router.Response campaign(Router.Request request) {
        store.requireUser(request);
        JsonObject parameters = request.body.getAsJsonObject();
        JsonObject campaign = campaignOf(AuthStore.string(parameters, "campaignId"));
        boolean payingUser = parameters.has("payingUser") && parameters.get("payingUser").getAsBoolean();
        JsonObject answer = new JsonObject();
        answer.add("benefitBanners", withStates(campaign.getAsJsonArray("banners"), payingUser));
        answer.add("benefitTiles", withStates(campaign.getAsJsonArray("tiles"), payingUser));
        return Router.Response.ok(answer);
    }

    private static JsonArray withStates(JsonArray benefits, boolean payingUser) {
        JsonArray answer = new JsonArray();
        for (JsonElement element : benefits) {
            JsonObject benefit = element.getAsJsonObject().deepCopy();
            String state = "ENABLE";
            if (benefit.has("validUntil") && LocalDate.parse(benefit.get("validUntil").getAsString()).isBefore(LocalDate.now())) {
                state = "EXPIRED";
            } else if (benefit.has("forPayingUsers") && benefit.get("forPayingUsers").getAsBoolean() && !payingUser) {
                state = "DISABLE";
            }
            benefit.addProperty("state", state);
            answer.add(benefit);
        }
        return answer;
    }
}
