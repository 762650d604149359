/*
 * Part of the stand-in server (see StandInServer): the self-care calls of a service's manage
 * screen on the app's ServiceApi, under the profile API base URL, kept in the state's "selfCare".
 * Top-up history: each prepaid service's top-ups ("topups", each made "daysAgo" days before the
 * request and valid "validDays" days), answered newest first in pages of "topupPageSize", over the
 * past months the request names.
 * Data transfer: each service's data-share bucket ("dataShare", keyed by the service): what is left
 * of its data ("dataPack"), the amounts a transfer can take ("dataRange"), the services it can give
 * to ("recipients") and its transfers ("buckets"). A transfer made takes its amount from what is
 * left and is listed (recurring kept); a changed one takes or gives back the difference; an ended
 * one gives its amount back.
 * Shared data: each service's shared data option ("sharedData", keyed by the service) and the
 * services it is shared with, each switched on (ACTIVE) or off by the option's id.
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
        router.add("GET", "/profile/transferData/existingBuckets/{id}", AuthStore.guarded(this::existingBuckets));
        router.add("GET", "/profile/transferData/availableRecipients/{id}", AuthStore.guarded(this::recipients));
        router.add("POST", "/profile/transferData/createBucket", AuthStore.guarded(this::createBucket));
        router.add("PATCH", "/profile/transferData/editBucket/{id}", AuthStore.guarded(this::editBucket));
        router.add("DELETE", "/profile/transferData/deleteBucket/{id}", AuthStore.guarded(this::deleteBucket));
        router.add("GET", "/profile/manageServices/v2/manageSharedData/{id}", AuthStore.guarded(this::sharedData));
        router.add("POST", "/profile/manageServices/v2/updateSharedData/{id}", AuthStore.guarded(this::updateSharedData));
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

    /** The data-share bucket of one of the user's services, or 404. */
    private JsonObject share(Router.Request request, String serviceId) {
        JsonObject user = store.requireUser(request);
        JsonObject shares = selfCare().getAsJsonObject("dataShare");
        if (!AuthStore.hasService(user, serviceId) || !shares.has(serviceId)) {
            throw new AuthStore.Failure(404, "BUCKET_NOT_FOUND", "No such data-share bucket");
        }
        return shares.getAsJsonObject(serviceId);
    }

    private Router.Response existingBuckets(Router.Request request) {
        JsonObject answer = share(request, request.param(0)).deepCopy();
        answer.remove("recipients");
        answer.addProperty("id", request.param(0));
        return Router.Response.ok(answer);
    }

    private Router.Response recipients(Router.Request request) {
        JsonObject answer = new JsonObject();
        answer.add("recipients", share(request, request.param(0)).get("recipients").deepCopy());
        return Router.Response.ok(answer);
    }

    /** Takes the amount (in GB or MB, as the range) from what is left of the bucket, or 400 when it is more. */
    private static void take(JsonObject share, double amount) {
        JsonObject available = share.getAsJsonObject("dataPack").getAsJsonObject("available");
        double left = available.get("value").getAsDouble() - amount;
        if (left < 0) {
            throw new AuthStore.Failure(400, "NOT_ENOUGH_DATA", "Not enough data left to transfer");
        }
        available.addProperty("value", left);
    }

    private static double amount(JsonObject body, JsonObject share) {
        JsonObject amount = body.getAsJsonObject("amount");
        double value = amount.get("value").getAsDouble();
        JsonObject range = share.getAsJsonObject("dataRange");
        boolean inRange = false;
        for (JsonElement step : range.getAsJsonArray("values")) {
            inRange |= step.getAsDouble() == value;
        }
        if (!inRange || !AuthStore.string(range, "unit").equals(AuthStore.string(amount, "unit"))) {
            throw new AuthStore.Failure(400, "INVALID_AMOUNT", "The amount is not one of the range");
        }
        return value;
    }

    private Router.Response createBucket(Router.Request request) {
        JsonObject body = request.body.getAsJsonObject();
        JsonObject share = share(request, AuthStore.string(body, "dataShareBucketId"));
        JsonObject recipient = null;
        for (JsonElement element : share.getAsJsonArray("recipients")) {
            if (AuthStore.string(element.getAsJsonObject(), "id").equals(AuthStore.string(body, "recipientId"))) {
                recipient = element.getAsJsonObject();
            }
        }
        if (recipient == null) {
            throw new AuthStore.Failure(400, "INVALID_RECIPIENT", "Data cannot be transferred to this service");
        }
        double value = amount(body, share);
        take(share, value);
        int next = selfCare().get("nextBucketId").getAsInt();
        selfCare().addProperty("nextBucketId", next + 1);
        JsonObject bucket = new JsonObject();
        bucket.addProperty("id", "CB-" + next);
        bucket.add("recipient", recipient.deepCopy());
        bucket.add("amount", body.get("amount").deepCopy());
        bucket.addProperty("recurring", AuthStore.bool(body, "recurring"));
        share.getAsJsonArray("buckets").add(bucket);
        return Router.Response.noContent();
    }

    /** The user's transfer with the id, with its data-share bucket, or 404. */
    private JsonObject[] bucket(Router.Request request) {
        JsonObject user = store.requireUser(request);
        JsonObject shares = selfCare().getAsJsonObject("dataShare");
        for (String serviceId : shares.keySet()) {
            for (JsonElement element : shares.getAsJsonObject(serviceId).getAsJsonArray("buckets")) {
                if (AuthStore.hasService(user, serviceId) && AuthStore.string(element.getAsJsonObject(), "id").equals(request.param(0))) {
                    return new JsonObject[] {shares.getAsJsonObject(serviceId), element.getAsJsonObject()};
                }
            }
        }
        throw new AuthStore.Failure(404, "BUCKET_NOT_FOUND", "No such transfer");
    }

    private Router.Response editBucket(Router.Request request) {
        JsonObject body = request.body.getAsJsonObject();
        JsonObject[] found = bucket(request);
        double value = amount(body, found[0]);
        take(found[0], value - found[1].getAsJsonObject("amount").get("value").getAsDouble());
        found[1].add("amount", body.get("amount").deepCopy());
        found[1].addProperty("recurring", AuthStore.bool(body, "recurring"));
        return Router.Response.noContent();
    }

    private Router.Response deleteBucket(Router.Request request) {
        JsonObject[] found = bucket(request);
        take(found[0], -found[1].getAsJsonObject("amount").get("value").getAsDouble());
        found[0].getAsJsonArray("buckets").remove(found[1]);
        return Router.Response.noContent();
    }

    private Router.Response sharedData(Router.Request request) {
        JsonObject shared = selfCare().getAsJsonObject("sharedData");
        if (!shared.has(ownService(request))) {
            throw new AuthStore.Failure(404, "SHARED_DATA_NOT_FOUND", "The service shares no data");
        }
        return Router.Response.ok(shared.get(request.param(0)));
    }

    /** Sets the state of each service named in the body that the user's option is shared with. */
    private Router.Response updateSharedData(Router.Request request) {
        JsonObject user = store.requireUser(request);
        JsonObject shared = selfCare().getAsJsonObject("sharedData");
        for (String serviceId : shared.keySet()) {
            JsonObject option = shared.getAsJsonObject(serviceId);
            if (!AuthStore.hasService(user, serviceId) || !AuthStore.string(option, "parentVasId").equals(request.param(0))) {
                continue;
            }
            for (JsonElement change : AuthStore.array(request.body.getAsJsonObject(), "valueAddedServices")) {
                for (JsonElement member : option.getAsJsonArray("valueAddedServices")) {
                    if (AuthStore.string(member.getAsJsonObject(), "id").equals(AuthStore.string(change.getAsJsonObject(), "id"))) {
                        member.getAsJsonObject().addProperty("state", AuthStore.string(change.getAsJsonObject(), "state"));
                    }
                }
            }
            return Router.Response.ok(option);
        }
        throw new AuthStore.Failure(404, "SHARED_DATA_NOT_FOUND", "No such shared data option");
    }
}
