/*
 * Part of the stand-in server (see StandInServer): the self-care calls of a service's manage
 * screen on the app's ServiceApi, under the profile API base URL, kept in the state's "selfCare".
 * Top-up history: each prepaid service's top-ups ("topups", each made "daysAgo" days before the
 * request and valid "validDays" days), answered newest first in pages of "topupPageSize", over the
 * past months the request names.
 * Call list: a billing account's cycles ("billingCycles", newest first, as many as the request's
 * size), and a service's calls in a cycle ("calls", each with its "billingCycleId"), only with the
 * nonce of the user's PIN confirmed (billing.pins, see BillingRoutes) in X-OTP, else 401; the calls
 * are those of the direction, type and location the request names (comma-separated; none: all),
 * in pages of the request's size.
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
        router.add("GET", "/profile/manageServices/billingCycles/{id}", AuthStore.guarded(this::billingCycles));
        router.add("GET", "/profile/manageServices/product/{id}/usages", AuthStore.guarded(this::usages));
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

    private Router.Response billingCycles(Router.Request request) {
        store.requireUser(request);
        JsonArray cycles = AuthStore.array(selfCare().getAsJsonObject("billingCycles"), request.param(0));
        int size = Integer.parseInt(request.query.getOrDefault("size", "0"));
        JsonArray answer = new JsonArray();
        for (int i = 0; i < Math.min(cycles.size(), size); i++) {
            answer.add(cycles.get(i));
        }
        JsonObject body = new JsonObject();
        body.add("billingCycles", answer);
        return Router.Response.ok(body);
    }

    /** Whether the value is one of the comma-separated ones asked for; true when none are. */
    private static boolean asked(String wanted, String value) {
        return wanted == null || java.util.Arrays.asList(wanted.split(",")).contains(value);
    }

    private Router.Response usages(Router.Request request) {
        String serviceId = ownService(request);
        JsonObject user = store.requireUser(request);
        JsonObject pins = state.getAsJsonObject("billing").getAsJsonObject("pins");
        JsonObject pin = pins == null ? null : pins.getAsJsonObject(AuthStore.string(user, "id"));
        if (pin == null || !AuthStore.bool(pin, "accepted") || !AuthStore.string(pin, "nonce").equals(request.header("X-OTP"))) {
            throw new AuthStore.Failure(401, "OTP_REQUIRED", "The PIN is not confirmed");
        }
        List<JsonElement> calls = new ArrayList<>();
        for (JsonElement element : AuthStore.array(selfCare().getAsJsonObject("calls"), serviceId)) {
            JsonObject call = element.getAsJsonObject();
            if (AuthStore.string(call, "billingCycleId").equals(request.query.get("billingCycleId"))
                    && asked(request.query.get("direction"), AuthStore.string(call, "direction"))
                    && asked(request.query.get("type"), AuthStore.string(call, "type"))
                    && asked(request.query.get("location"), AuthStore.string(call, "location"))) {
                calls.add(call);
            }
        }
        int page = Integer.parseInt(request.query.getOrDefault("page", "0"));
        int size = Integer.parseInt(request.query.getOrDefault("size", "20"));
        JsonArray items = new JsonArray();
        for (int i = page * size; i < Math.min(calls.size(), (page + 1) * size); i++) {
            items.add(calls.get(i));
        }
        JsonObject body = new JsonObject();
        body.add("items", items);
        if ((page + 1) * size < calls.size()) {
            body.addProperty("nextPage", page + 1);
        }
        return Router.Response.ok(body);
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
