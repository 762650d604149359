/*
 * Part of the stand-in server (see StandInServer): the operator's billing data of the app's
 * BillingApi under the profile API base URL (v2/billingAccounts). The state's "billing" holds the
 * billing accounts, each with the id of the user it belongs to, and their bills with their status;
 * the unpaid bills and each account's amount due are computed from the bills that are UNPAID.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

final class BillingRoutes {
    private final JsonObject state;
    private final AuthStore store;

    BillingRoutes(JsonObject state) {
        this.state = state;
        this.store = new AuthStore(state);
    }

    void register(Router router) {
        router.add("GET", "/profile/v2/billingAccounts/unpaidBills", AuthStore.guarded(this::unpaidBills));
        router.add("GET", "/profile/v2/billingAccounts", AuthStore.guarded(this::accounts));
        router.add("GET", "/profile/v2/customerBills/itemizedBill/{billId}", AuthStore.guarded(this::itemizedBill));
        router.add("POST", "/profile/v2/customerBills/itemizedBill/file/{billId}", AuthStore.guarded(this::sendItemizedBill));
        router.add("GET", "/profile/v2/customerBills/{billId}/bankTransfer", AuthStore.guarded(this::bankTransfer));
        router.add("POST", "/profile/otp/", AuthStore.guarded(this::requestPin));
        router.add("PUT", "/profile/otp/", AuthStore.guarded(this::checkPin));
    }

    private JsonObject billing() {
        return state.getAsJsonObject("billing");
    }

    /** The billing accounts of the user. */
    private JsonArray accountsOf(JsonObject user) {
        JsonArray accounts = new JsonArray();
        for (JsonElement account : AuthStore.array(billing(), "accounts")) {
            if (AuthStore.string(user, "id").equals(AuthStore.string(account.getAsJsonObject(), "userId"))) {
                accounts.add(account);
            }
        }
        return accounts;
    }

    /** The unpaid bills of one of the user's accounts, or of all of them without an account id. */
    private JsonArray unpaidBillsOf(JsonObject user, String accountId) {
        JsonArray bills = new JsonArray();
        for (JsonElement account : accountsOf(user)) {
            String id = AuthStore.string(account.getAsJsonObject(), "id");
            if (accountId != null && !accountId.equals(id)) {
                continue;
            }
            for (JsonElement bill : AuthStore.array(billing(), "bills")) {
                JsonObject b = bill.getAsJsonObject();
                if (id.equals(AuthStore.string(b, "billingAccountId")) && "UNPAID".equals(AuthStore.string(b, "status"))) {
                    bills.add(b);
                }
            }
        }
        return bills;
    }

    private Router.Response unpaidBills(Router.Request request) {
        JsonObject user = store.requireUser(request);
        return Router.Response.ok(unpaidBillsOf(user, request.query.get("billingAccountId")));
    }

    /** The user's billing accounts, each with the sum of its unpaid bills as its amount due. */
    private Router.Response accounts(Router.Request request) {
        JsonObject user = store.requireUser(request);
        JsonArray answer = new JsonArray();
        for (JsonElement element : accountsOf(user)) {
            JsonObject account = element.getAsJsonObject().deepCopy();
            BigDecimal due = BigDecimal.ZERO;
            String unit = null;
            for (JsonElement bill : unpaidBillsOf(user, AuthStore.string(account, "id"))) {
                JsonObject amount = bill.getAsJsonObject().getAsJsonObject("amountDue");
                due = due.add(amount.get("value").getAsBigDecimal());
                unit = AuthStore.string(amount, "unit");
            }
            JsonObject amountDue = new JsonObject();
            amountDue.addProperty("value", due);
            amountDue.addProperty("unit", unit);
            account.add("amountDue", amountDue);
            account.remove("userId");
            answer.add(account);
        }
        JsonObject info = new JsonObject();
        info.add("billingAccounts", answer);
        return Router.Response.ok(info);
    }

    /** One of the user's bills, or a 404. */
    private JsonObject billOf(JsonObject user, String billId) {
        for (JsonElement account : accountsOf(user)) {
            for (JsonElement bill : AuthStore.array(billing(), "bills")) {
                JsonObject b = bill.getAsJsonObject();
                if (billId.equals(AuthStore.string(b, "id"))
                        && AuthStore.string(account.getAsJsonObject(), "id").equals(AuthStore.string(b, "billingAccountId"))) {
                    return b;
                }
            }
        }
        throw new AuthStore.Failure(404, "BILL_NOT_FOUND", "No such bill");
    }

    /**
     * How one of the user's unpaid bills is paid by bank transfer: its amount due, a reference made
     * from the bill's id, and the payee (billing.payee) with its bank accounts, each with the
     * content of the payment slip's barcode for this transfer. A bill that is not unpaid is 409.
     */
    private Router.Response bankTransfer(Router.Request request) {
        JsonObject bill = billOf(store.requireUser(request), request.pathParams.get(0));
        if (!"UNPAID".equals(AuthStore.string(bill, "status"))) {
            throw new AuthStore.Failure(409, "BILL_NOT_UNPAID", "The bill is not unpaid");
        }
        JsonObject payee = billing().getAsJsonObject("payee");
        JsonObject amount = bill.getAsJsonObject("amountDue");
        String reference = "REF-" + AuthStore.string(bill, "id");
        JsonArray accounts = new JsonArray();
        for (JsonElement element : AuthStore.array(payee, "bankAccount")) {
            JsonObject account = element.getAsJsonObject().deepCopy();
            account.addProperty("barcode", String.join("\n", AuthStore.string(amount, "unit"),
                    amount.get("value").getAsBigDecimal().toPlainString(), AuthStore.string(payee, "name"),
                    AuthStore.string(account, "accountNumber"), reference, AuthStore.string(bill, "title")));
            accounts.add(account);
        }
        JsonObject answerPayee = new JsonObject();
        answerPayee.addProperty("name", AuthStore.string(payee, "name"));
        answerPayee.add("bankAccount", accounts);
        JsonObject answer = new JsonObject();
        answer.addProperty("billId", AuthStore.string(bill, "id"));
        answer.add("amount", amount);
        answer.addProperty("reference", reference);
        answer.add("payee", answerPayee);
        return Router.Response.ok(answer);
    }

    /** A page of the lines of one of the user's bills (billing.itemizedBills, keyed by bill id). */
    private Router.Response itemizedBill(Router.Request request) {
        String billId = request.pathParams.get(0);
        billOf(store.requireUser(request), billId);
        JsonArray lines = AuthStore.array(billing().getAsJsonObject("itemizedBills"), billId);
        int size = Integer.parseInt(request.query.getOrDefault("pageSize", "20"));
        int page = Integer.parseInt(request.query.getOrDefault("pageNumber", "0"));
        JsonArray items = new JsonArray();
        for (int i = page * size; i < Math.min(lines.size(), (page + 1) * size); i++) {
            items.add(lines.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("billId", billId);
        answer.addProperty("totalPages", (lines.size() + size - 1) / size);
        answer.add("items", items);
        return Router.Response.ok(answer);
    }

    /**
     * Sends a bill's itemised document once the user's PIN was accepted: to the e-mail given, or to
     * the user's e-mail on file (billing.itemizedBillEmails), 403 without one. Each sending is kept
     * in billing.sentItemizedBills.
     */
    private Router.Response sendItemizedBill(Router.Request request) {
        JsonObject user = store.requireUser(request);
        String billId = request.pathParams.get(0);
        billOf(user, billId);
        String userId = AuthStore.string(user, "id");
        JsonObject pin = pins().has(userId) ? pins().getAsJsonObject(userId) : null;
        if (pin == null || !AuthStore.bool(pin, "accepted")) {
            throw new AuthStore.Failure(401, "PIN_REQUIRED", "The PIN is not confirmed");
        }
        String email = request.query.get("email");
        if (email == null) {
            email = AuthStore.string(billing().getAsJsonObject("itemizedBillEmails"), userId);
        }
        if (email == null || email.isEmpty()) {
            throw new AuthStore.Failure(403, "NO_EMAIL", "No e-mail address on file");
        }
        JsonObject sent = new JsonObject();
        sent.addProperty("billId", billId);
        sent.addProperty("format", request.query.get("format"));
        sent.addProperty("email", email);
        sent.addProperty("alias", request.query.get("alias"));
        if (!billing().has("sentItemizedBills")) {
            billing().add("sentItemizedBills", new JsonArray());
        }
        billing().getAsJsonArray("sentItemizedBills").add(sent);
        JsonObject answer = new JsonObject();
        answer.addProperty("url", "/customerBills/itemizedBill/file/download/" + billId + "?format=" + request.query.get("format"));
        return Router.Response.ok(answer);
    }

    /** The PINs sent to the users, keyed by user id. */
    private JsonObject pins() {
        if (!billing().has("pins")) {
            billing().add("pins", new JsonObject());
        }
        return billing().getAsJsonObject("pins");
    }

    /** Sends the user a new PIN by SMS (kept in billing.pins, the message in the outbox) and answers the request with its nonce. */
    private Router.Response requestPin(Router.Request request) {
        JsonObject user = store.requireUser(request);
        JsonObject answer = request.body.getAsJsonObject().deepCopy();
        JsonObject pin = new JsonObject();
        pin.addProperty("pin", String.format("%04d", new java.security.SecureRandom().nextInt(10000)));
        pin.addProperty("nonce", AuthStore.token("nonce"));
        pins().add(AuthStore.string(user, "id"), pin);
        store.send("SMS", AuthStore.string(user, "msisdn"), "Your PIN is " + AuthStore.string(pin, "pin"), AuthStore.string(pin, "pin"));
        answer.addProperty("nonce", AuthStore.string(pin, "nonce"));
        return Router.Response.ok(answer);
    }

    /** Accepts the PIN sent with its nonce, or answers 422 with a message. */
    private Router.Response checkPin(Router.Request request) {
        JsonObject user = store.requireUser(request);
        JsonObject body = request.body.getAsJsonObject();
        JsonObject pin = pins().has(AuthStore.string(user, "id")) ? pins().getAsJsonObject(AuthStore.string(user, "id")) : null;
        if (pin == null || !AuthStore.string(pin, "nonce").equals(AuthStore.string(body, "nonce"))
                || !AuthStore.string(pin, "pin").equals(AuthStore.string(body, "pin"))) {
            throw new AuthStore.Failure(422, "PIN_INVALID", "The PIN is wrong");
        }
        pin.addProperty("accepted", true);
        return Router.Response.ok(body);
    }
}
