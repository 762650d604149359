/*
 * Part of the stand-in server (see StandInServer): the self-care calls of a service's manage
 * screen on the app's ServiceApi, under the profile API base URL, kept in the state's "selfCare".
 * Top-up history: each prepaid service's top-ups ("topups", each made "daysAgo" days before the
 * request and valid "validDays" days), answered newest first in pages of "topupPageSize", over the
 * past months the request names.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class SelfCareRoutes {
    private final JsonObject state;
    private final AuthStore store;

    SelfCareRoutes(JsonObject state) {
        this.state = state;
        this.store = new AuthStore(state);
    }

    void register(Router router) {
        router.add("GET", "/profile/topupHistories/prepaid/{id}", AuthStore.guarded(this::topupHistory));
    }

    private JsonObject selfCare() {
        return state.getAsJsonObject("selfCare");
    }

    /** The signed-in user's service named by the path, or 404. */
    private String ownService(Router.Request request) {
        JsonObject user = store.requireUser(request);
        String serviceId = request.param(0);
        if (!AuthStore.hasService(user, serviceId)) {
            throw new AuthStore.Failure(404, "SERVICE_NOT_FOUND", "No such service");
        }
        return serviceId;
    }

    private Router.Response topupHistory(Router.Request request) {
        String serviceId = ownService(request);
        int page = Integer.parseInt(request.query.getOrDefault("page", "0"));
        int pastMonths = Integer.parseInt(request.query.getOrDefault("pastMonths", "0"));
        int pageSize = selfCare().get("topupPageSize").getAsInt();
        LocalDate today = LocalDate.now();
        List<JsonObject> topups = new ArrayList<>();
        for (JsonElement element : AuthStore.array(selfCare().getAsJsonObject("topups"), serviceId)) {
            JsonObject topup = element.getAsJsonObject();
            LocalDate date = today.minusDays(topup.get("daysAgo").getAsLong());
            if (pastMonths > 0 && date.isBefore(today.minusMonths(pastMonths))) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("date", date.toString());
            item.addProperty("amount", AuthStore.string(topup, "amount"));
            item.addProperty("currency", AuthStore.string(topup, "currency"));
            item.addProperty("channel", AuthStore.string(topup, "channel"));
            if (topup.has("validDays")) {
                item.addProperty("expiryDate", date.plusDays(topup.get("validDays").getAsLong()).toString());
            }
            topups.add(item);
        }
        topups.sort(Comparator.comparing((JsonObject item) -> item.get("date").getAsString()).reversed());
        JsonArray answer = new JsonArray();
        for (int i = page * pageSize; i < Math.min(topups.size(), (page + 1) * pageSize); i++) {
            answer.add(topups.get(i));
        }
        JsonObject body = new JsonObject();
        body.add("topupHistories", answer);
        body.addProperty("nextPage", (page + 1) * pageSize < topups.size() ? page + 1 : 0);
        return Router.Response.ok(body);
    }
}
