/*
 * Part of the stand-in server (see StandInServer): the top-up calls of the app's PaymentApi under
 * the profile API base URL, kept in the state's "topUp": the amounts and plans offered, the payment
 * methods, each number's balance, the vouchers (a code tops up once) and each user's loyalty points.
 * A voucher or loyalty top-up raises the balance at once under a transaction id (kept in
 * "transactions"); a voucher top-up earns its user loyalty points at "earnedPerUnit", which the
 * loyalty API's earned call lists for the member and transaction. A paid top-up is only recorded as a
 * payment waiting for the provider (whose stand-in never takes it), so the balance stays. A Juvo
 * loan is declined: the stand-in lends nothing, and the credit profile of each of the user's numbers
 * says so.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

final class TopUpRoutes {
    private final JsonObject state;
    private final AuthStore store;

    TopUpRoutes(JsonObject state) {
        this.state = state;
        this.store = new AuthStore(state);
    }

    void register(Router router) {
        router.add("GET", "/profile/topUp/offers", AuthStore.guarded(this::offers));
        router.add("GET", "/profile/topUp/paymentMethods", AuthStore.guarded(this::paymentMethods));
        router.add("GET", "/profile/topUp/loyaltyMethods", AuthStore.guarded(this::loyaltyMethods));
        router.add("POST", "/profile/topUp", AuthStore.guarded(this::paidTopUp));
        router.add("POST", "/profile/topUp/voucher", AuthStore.guarded(this::voucherTopUp));
        router.add("POST", "/profile/topUp/loyalty", AuthStore.guarded(this::loyaltyTopUp));
        router.add("POST", "/profile/topUp/juvo", AuthStore.guarded(this::juvoTopUp));
        router.add("GET", "/profile/juvo/creditProfile/{msisdn}", AuthStore.guarded(this::creditProfile));
        router.add("GET", "/profile/loyalty/members/{memberId}/earned", AuthStore.guarded(this::loyaltyEarned));
    }

    private JsonObject topUp() {
        return state.getAsJsonObject("topUp");
    }

    private Router.Response offers(Router.Request request) {
        store.requireUser(request);
        JsonObject body = new JsonObject();
        body.add("amounts", AuthStore.array(topUp(), "amounts"));
        body.add("plans", AuthStore.array(topUp(), "plans"));
        return Router.Response.ok(body);
    }

    private Router.Response paymentMethods(Router.Request request) {
        store.requireUser(request);
        return Router.Response.ok(AuthStore.array(topUp(), "paymentMethods"));
    }

    private Router.Response loyaltyMethods(Router.Request request) {
        JsonObject user = store.requireUser(request);
        JsonArray methods = new JsonArray();
        JsonObject loyalty = topUp().getAsJsonObject("loyalty");
        if (loyalty.has(AuthStore.string(user, "id"))) {
            methods.add(loyalty.get(AuthStore.string(user, "id")));
        }
        return Router.Response.ok(methods);
    }

    /** The number a top-up names: 8 to 15 digits, with or without a leading plus. */
    private static String msisdn(JsonObject body) {
        String msisdn = body == null ? null : AuthStore.string(body, "msisdn");
        if (msisdn == null || !msisdn.matches("\\+?\\d{8,15}")) {
            throw new AuthStore.Failure(400, "INVALID_MSISDN", "Not a phone number");
        }
        return msisdn.replace("+", "");
    }

    /** An amount the top-up offers, in its unit. */
    private JsonObject offered(JsonObject body) {
        BigDecimal amount = body.get("amount").getAsBigDecimal();
        for (JsonElement offer : AuthStore.array(topUp(), "amounts")) {
            if (offer.getAsJsonObject().get("value").getAsBigDecimal().compareTo(amount) == 0) {
                return offer.getAsJsonObject();
            }
        }
        for (JsonElement plan : AuthStore.array(topUp(), "plans")) {
            JsonObject price = plan.getAsJsonObject().getAsJsonObject("price");
            if (price.get("value").getAsBigDecimal().compareTo(amount) == 0) {
                return price;
            }
        }
        throw new AuthStore.Failure(400, "INVALID_AMOUNT", "No such top-up amount");
    }

    /**
     * Adds an amount to the number's balance under a new transaction, which earns the user's loyalty
     * membership (if any) the points given; the answer names the transaction, the amount and the
     * balance now.
     */
    private Router.Response raise(JsonObject user, String msisdn, JsonObject amount, String voucherPackage, boolean earns) {
        JsonObject loyalty = topUp().getAsJsonObject("loyalty").getAsJsonObject(AuthStore.string(user, "id"));
        int earned = earns && loyalty != null
                ? amount.get("value").getAsBigDecimal().multiply(loyalty.get("earnedPerUnit").getAsBigDecimal()).intValue() : 0;
        if (earned > 0) {
            loyalty.addProperty("points", loyalty.get("points").getAsInt() + earned);
        }
        JsonObject transaction = new JsonObject();
        transaction.addProperty("id", AuthStore.token("TRN"));
        transaction.addProperty("userId", AuthStore.string(user, "id"));
        transaction.addProperty("msisdn", msisdn);
        transaction.addProperty("purpose", "topUp");
        transaction.addProperty("pointsEarned", earned);
        AuthStore.array(topUp(), "transactions").add(transaction);
        JsonObject balances = topUp().getAsJsonObject("balances");
        BigDecimal balance = balances.has(msisdn) ? balances.getAsJsonObject(msisdn).get("value").getAsBigDecimal() : BigDecimal.ZERO;
        JsonObject raised = new JsonObject();
        raised.addProperty("value", balance.add(amount.get("value").getAsBigDecimal()));
        raised.addProperty("unit", AuthStore.string(amount, "unit"));
        balances.add(msisdn, raised);
        JsonObject body = new JsonObject();
        body.add("amount", amount);
        body.add("balance", raised);
        body.addProperty("voucherPackage", voucherPackage);
        body.addProperty("transactionId", AuthStore.string(transaction, "id"));
        return Router.Response.ok(body);
    }

    private Router.Response voucherTopUp(Router.Request request) {
        JsonObject user = store.requireUser(request);
        JsonObject body = request.body.getAsJsonObject();
        String msisdn = msisdn(body);
        String code = AuthStore.string(body, "voucherCode");
        for (JsonElement element : AuthStore.array(topUp(), "vouchers")) {
            JsonObject voucher = element.getAsJsonObject();
            if (AuthStore.string(voucher, "code").equals(code) && !AuthStore.bool(voucher, "used")) {
                voucher.addProperty("used", true);
                JsonObject amount = new JsonObject();
                amount.add("value", voucher.get("value"));
                amount.add("unit", voucher.get("unit"));
                return raise(user, msisdn, amount, AuthStore.string(voucher, "package"), true);
            }
        }
        return Router.Response.error(404, "VOUCHER_NOT_FOUND", "No such voucher, or it was used");
    }

    /** Pays with loyalty points: the amount's worth of points are taken from the user. */
    private Router.Response loyaltyTopUp(Router.Request request) {
        JsonObject user = store.requireUser(request);
        JsonObject body = request.body.getAsJsonObject();
        String msisdn = msisdn(body);
        JsonObject amount = offered(body);
        JsonObject loyalty = topUp().getAsJsonObject("loyalty").getAsJsonObject(AuthStore.string(user, "id"));
        if (loyalty == null) {
            return Router.Response.error(402, "NO_LOYALTY_POINTS", "No loyalty points");
        }
        int cost = amount.get("value").getAsBigDecimal().multiply(loyalty.get("pointsPerUnit").getAsBigDecimal()).intValueExact();
        int points = loyalty.get("points").getAsInt();
        if (points < cost) {
            return Router.Response.error(402, "NOT_ENOUGH_POINTS", "Not enough loyalty points");
        }
        loyalty.addProperty("points", points - cost);
        // Points pay for it, so it earns none.
        return raise(user, msisdn, amount, null, false);
    }

    /** A paid top-up waits for the provider to take the payment under its reference. */
    private Router.Response paidTopUp(Router.Request request) {
        JsonObject user = store.requireUser(request);
        JsonObject body = request.body.getAsJsonObject();
        JsonObject payment = new JsonObject();
        payment.addProperty("reference", AuthStore.token("TOPUP"));
        payment.addProperty("userId", AuthStore.string(user, "id"));
        payment.addProperty("msisdn", msisdn(body));
        payment.add("amount", offered(body));
        payment.addProperty("paymentMethod", AuthStore.string(body, "paymentMethod"));
        payment.addProperty("status", "UNPAID");
        AuthStore.array(topUp(), "payments").add(payment);
        JsonObject answer = new JsonObject();
        answer.addProperty("reference", AuthStore.string(payment, "reference"));
        return Router.Response.ok(answer);
    }

    private Router.Response juvoTopUp(Router.Request request) {
        store.requireUser(request);
        msisdn(request.body.getAsJsonObject());
        return Router.Response.error(402, "LOAN_DECLINED", "The loan was not granted");
    }

    /**
     * The loyalty points a member earned with a transaction of the user's made for the purpose named:
     * one entry with their number, none when it earned none. 404 for another's membership or
     * transaction.
     */
    private Router.Response loyaltyEarned(Router.Request request) {
        JsonObject user = store.requireUser(request);
        JsonObject loyalty = topUp().getAsJsonObject("loyalty").getAsJsonObject(AuthStore.string(user, "id"));
        if (loyalty == null || !request.param(0).equals(AuthStore.string(loyalty, "memberId"))) {
            return Router.Response.error(404, "MEMBER_NOT_FOUND", "Not the user's loyalty membership");
        }
        String purpose = request.query.get("purpose");
        if (purpose == null || purpose.isEmpty()) {
            return Router.Response.error(400, "INVALID_PURPOSE", "No purpose");
        }
        for (JsonElement element : AuthStore.array(topUp(), "transactions")) {
            JsonObject transaction = element.getAsJsonObject();
            if (AuthStore.string(transaction, "id").equals(request.query.get("transactionId"))
                    && AuthStore.string(transaction, "userId").equals(AuthStore.string(user, "id"))) {
                JsonArray points = new JsonArray();
                int earned = transaction.get("pointsEarned").getAsInt();
                if (earned > 0 && purpose.equals(AuthStore.string(transaction, "purpose"))) {
                    JsonObject attributes = new JsonObject();
                    attributes.addProperty("title", "You earned " + earned + " loyalty points");
                    attributes.addProperty("ctaUrl", AuthStore.string(topUp(), "loyaltyCtaUrl"));
                    JsonObject point = new JsonObject();
                    point.add("attributes", attributes);
                    points.add(point);
                }
                JsonObject body = new JsonObject();
                body.add("loyaltyPoints", points);
                return Router.Response.ok(body);
            }
        }
        return Router.Response.error(404, "TRANSACTION_NOT_FOUND", "No such transaction");
    }

    private Router.Response creditProfile(Router.Request request) {
        if (!AuthStore.hasService(store.requireUser(request), request.pathParams.get(0))) {
            return Router.Response.error(404, "NUMBER_NOT_FOUND", "Not one of the user's numbers");
        }
        JsonObject profile = new JsonObject();
        profile.addProperty("status", "inactive");
        profile.addProperty("creditScore", 0);
        profile.addProperty("reason", "No loans are granted");
        return Router.Response.ok(profile);
    }
}
