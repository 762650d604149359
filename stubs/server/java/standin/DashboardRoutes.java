/*
 * Part of the stand-in server (see StandInServer): the services' dashboard of the app's ServiceApi
 * under the profile API base URL. The state's "dashboard" holds each service's consumption (what
 * is used of each unit's total), each service's daily cost, and the services whose dashboard is
 * unavailable (their reads fail). GET dashboard/product/{id}/ (HgwRoutes) adds the consumption of
 * the service through addConsumption; GET dashboard/extraData lists the daily costs of the
 * profile's services.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

final class DashboardRoutes {
    private final JsonObject state;
    private final AuthStore store;

    DashboardRoutes(JsonObject state) {
        this.state = state;
        this.store = new AuthStore(state);
    }

    void register(Router router) {
        router.add("GET", "/profile/dashboard/extraData", AuthStore.guarded(this::extraData));
    }

    /**
     * Adds to a service's dashboard answer what is left of each of its units; a service whose
     * dashboard is unavailable fails.
     */
    static void addConsumption(JsonObject state, String serviceId, JsonObject answer) {
        JsonObject dashboard = state.getAsJsonObject("dashboard");
        for (JsonElement unavailable : AuthStore.array(dashboard, "unavailable")) {
            if (serviceId.equals(unavailable.getAsString())) {
                throw new AuthStore.Failure(503, "DASHBOARD_UNAVAILABLE", "The service's consumption cannot be read now");
            }
        }
        JsonArray consumptions = new JsonArray();
        JsonObject units = dashboard.getAsJsonObject("consumptions");
        for (JsonElement element : AuthStore.array(units, serviceId)) {
            JsonObject unit = element.getAsJsonObject();
            BigDecimal total = unit.get("total").getAsBigDecimal();
            JsonObject consumption = new JsonObject();
            consumption.addProperty("name", AuthStore.string(unit, "name"));
            consumption.addProperty("priority", AuthStore.string(unit, "priority"));
            consumption.addProperty("remaining", total.subtract(unit.get("used").getAsBigDecimal()).stripTrailingZeros().toPlainString());
            consumption.addProperty("total", total.stripTrailingZeros().toPlainString());
            consumption.addProperty("unit", AuthStore.string(unit, "unit"));
            consumptions.add(consumption);
        }
        answer.add("consumptions", consumptions);
    }

    /** The daily cost of each of the profile's services that has one. */
    private Router.Response extraData(Router.Request request) {
        JsonObject user = store.requireUser(request);
        store.requireOwnProfile(user, request.query.get("profileId"));
        JsonObject costs = state.getAsJsonObject("dashboard").getAsJsonObject("dailyCosts");
        JsonArray answer = new JsonArray();
        for (JsonElement service : AuthStore.array(user, "services")) {
            String serviceId = service.getAsString();
            if (costs.has(serviceId)) {
                JsonObject extra = new JsonObject();
                extra.addProperty("productId", serviceId);
                extra.add("dailyCost", costs.get(serviceId));
                answer.add(extra);
            }
        }
        return Router.Response.ok(answer);
    }
}
