/*
 * Part of the stand-in server (see StandInServer): the operator's billing data of the app's
 * BillingApi under the profile API base URL (v2/billingAccounts). The state's "billing" holds the
 * billing accounts, each with the id of the user it belongs to, and their bills with their status;
 * the unpaid bills and each account's amount due are computed from the bills that are UNPAID.
 * An account's notificationOptions say whether its bills go out as e-bills (and to which e-mail);
 * a bill whose payment was started is PENDING until it is completed (only once the provider took
 * it, which the stand-in provider never does) or cancelled. billing.billSeparators holds the bill
 * separator (a value-added service) of each service that has one (ServiceApi's billSeparator calls).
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
        router.add("GET", "/profile/v2/billingAccounts/unpaidBills/summary", AuthStore.guarded(this::unpaidBillsSummary));
        router.add("GET", "/profile/v2/billingAccounts/summaries", AuthStore.guarded(this::summaries));
        router.add("GET", "/profile/v2/billingAccounts/ebill", AuthStore.guarded(this::ebillSummary));
        router.add("PUT", "/profile/v2/billingAccounts/ebill", AuthStore.guarded(this::setEbill));
        router.add("GET", "/profile/v2/billingAccounts/payments", AuthStore.guarded(this::pendingPayments));
        router.add("POST", "/profile/v2/billingAccounts/payments/{billId}", AuthStore.guarded(this::completePayment));
        router.add("DELETE", "/profile/v2/billingAccounts/payments/{billId}", AuthStore.guarded(this::cancelPayment));
        router.add("GET", "/profile/v2/billingAccounts/{id}/bills", AuthStore.guarded(this::bills));
        router.add("GET", "/profile/v2/billingAccounts/{id}/notificationOptions", AuthStore.guarded(this::notificationOptions));
        router.add("PUT", "/profile/v2/billingAccounts/{id}/notificationOptions", AuthStore.guarded(this::updateNotificationOptions));
        router.add("GET", "/profile/v2/customerBills/{billId}", AuthStore.guarded(this::bill));
        router.add("POST", "/profile/manageServices/services/billSeparatorDetails", AuthStore.guarded(this::billSeparatorIds));
        router.add("GET", "/profile/manageServices/billSeparator/{serviceId}/details", AuthStore.guarded(this::billSeparator));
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

    /** One of the user's billing accounts, or a 404. */
    private JsonObject accountOf(JsonObject user, String accountId) {
        for (JsonElement account : accountsOf(user)) {
            if (accountId.equals(AuthStore.string(account.getAsJsonObject(), "id"))) {
                return account.getAsJsonObject();
            }
        }
        throw new AuthStore.Failure(404, "BILLING_ACCOUNT_NOT_FOUND", "No such billing account");
    }

    /** The bills of one of the user's accounts with the given status, or all of them for null. */
    private JsonArray billsOf(JsonObject user, String accountId, String status) {
        JsonArray bills = new JsonArray();
        for (JsonElement account : accountsOf(user)) {
            String id = AuthStore.string(account.getAsJsonObject(), "id");
            for (JsonElement bill : AuthStore.array(billing(), "bills")) {
                JsonObject b = bill.getAsJsonObject();
                if ((accountId == null || accountId.equals(id)) && id.equals(AuthStore.string(b, "billingAccountId"))
                        && (status == null || status.equals(AuthStore.string(b, "status")))) {
                    bills.add(b);
                }
            }
        }
        return bills;
    }

    private Router.Response bills(Router.Request request) {
        JsonObject user = store.requireUser(request);
        accountOf(user, request.pathParams.get(0));
        return Router.Response.ok(billsOf(user, request.pathParams.get(0), null));
    }

    private Router.Response bill(Router.Request request) {
        return Router.Response.ok(billOf(store.requireUser(request), request.pathParams.get(0)));
    }

    /** The count of the user's unpaid bills and their sum. */
    private Router.Response unpaidBillsSummary(Router.Request request) {
        JsonArray bills = unpaidBillsOf(store.requireUser(request), null);
        BigDecimal due = BigDecimal.ZERO;
        String unit = null;
        for (JsonElement bill : bills) {
            JsonObject amount = bill.getAsJsonObject().getAsJsonObject("amountDue");
            due = due.add(amount.get("value").getAsBigDecimal());
            unit = AuthStore.string(amount, "unit");
        }
        JsonObject amountDue = new JsonObject();
        amountDue.addProperty("value", due);
        amountDue.addProperty("unit", unit);
        JsonObject answer = new JsonObject();
        answer.addProperty("count", bills.size());
        answer.add("amountDue", amountDue);
        return Router.Response.ok(answer);
    }

    /** An account's notification options: paper bills unless it was set otherwise. */
    private static JsonObject optionsOf(JsonObject account) {
        if (!account.has("notificationOptions")) {
            JsonObject options = new JsonObject();
            options.addProperty("ebill", false);
            account.add("notificationOptions", options);
        }
        return account.getAsJsonObject("notificationOptions");
    }

    /** The user's billing accounts with their notification options. */
    private Router.Response summaries(Router.Request request) {
        JsonArray answer = new JsonArray();
        for (JsonElement element : accountsOf(store.requireUser(request))) {
            JsonObject account = element.getAsJsonObject();
            JsonObject summary = new JsonObject();
            summary.addProperty("id", AuthStore.string(account, "id"));
            summary.addProperty("name", AuthStore.string(account, "name"));
            summary.add("notificationOptions", optionsOf(account).deepCopy());
            answer.add(summary);
        }
        JsonObject accounts = new JsonObject();
        accounts.add("billingAccounts", answer);
        return Router.Response.ok(accounts);
    }

    private Router.Response notificationOptions(Router.Request request) {
        return Router.Response.ok(optionsOf(accountOf(store.requireUser(request), request.pathParams.get(0))));
    }

    /** Keeps the account's new options (e-bills need an e-mail) and answers the accounts. */
    private Router.Response updateNotificationOptions(Router.Request request) {
        JsonObject account = accountOf(store.requireUser(request), request.pathParams.get(0));
        JsonObject options = request.body.getAsJsonObject();
        if (AuthStore.bool(options, "ebill") && !AuthStore.isEmail(AuthStore.string(options, "email"))) {
            throw new AuthStore.Failure(422, "EMAIL_INVALID", "An e-bill needs a valid e-mail address");
        }
        account.add("notificationOptions", options.deepCopy());
        return summaries(request);
    }

    /** How many of the user's accounts get e-bills, of how many. */
    private Router.Response ebillSummary(Router.Request request) {
        JsonArray accounts = accountsOf(store.requireUser(request));
        int enabled = 0;
        for (JsonElement account : accounts) {
            enabled += AuthStore.bool(optionsOf(account.getAsJsonObject()), "ebill") ? 1 : 0;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("enabled", enabled);
        answer.addProperty("total", accounts.size());
        return Router.Response.ok(answer);
    }

    /** Sets e-bill on or off for each of the user's accounts; answers how many changed. */
    private Router.Response setEbill(Router.Request request) {
        boolean enabled = Boolean.parseBoolean(request.query.get("enabled"));
        int changed = 0;
        for (JsonElement account : accountsOf(store.requireUser(request))) {
            JsonObject options = optionsOf(account.getAsJsonObject());
            if (AuthStore.bool(options, "ebill") != enabled) {
                options.addProperty("ebill", enabled);
                changed++;
            }
        }
        return Router.Response.ok(new com.google.gson.JsonPrimitive(changed));
    }

    private Router.Response pendingPayments(Router.Request request) {
        return Router.Response.ok(billsOf(store.requireUser(request), null, "PENDING"));
    }

    /** One of the user's bills whose payment is under way, or a 409. */
    private JsonObject pendingBill(Router.Request request) {
        JsonObject bill = billOf(store.requireUser(request), request.pathParams.get(0));
        if (!"PENDING".equals(AuthStore.string(bill, "status"))) {
            throw new AuthStore.Failure(409, "PAYMENT_NOT_PENDING", "No payment of the bill is under way");
        }
        return bill;
    }

    /** A pending bill is paid once the provider took its payment (paymentTaken); else 409. */
    private Router.Response completePayment(Router.Request request) {
        JsonObject bill = pendingBill(request);
        if (!AuthStore.bool(bill, "paymentTaken")) {
            throw new AuthStore.Failure(409, "PAYMENT_NOT_TAKEN", "The provider has not taken the payment");
        }
        bill.addProperty("status", "PAID");
        return Router.Response.noContent();
    }

    private Router.Response cancelPayment(Router.Request request) {
        pendingBill(request).addProperty("status", "UNPAID");
        return Router.Response.noContent();
    }

    /** Those of the services asked about that are the user's and have a bill separator. */
    private Router.Response billSeparatorIds(Router.Request request) {
        JsonObject user = store.requireUser(request);
        JsonArray ids = new JsonArray();
        for (JsonElement id : AuthStore.array(request.body.getAsJsonObject(), "serviceIds")) {
            if (AuthStore.hasService(user, id.getAsString()) && billing().getAsJsonObject("billSeparators").has(id.getAsString())) {
                ids.add(id);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("serviceIds", ids);
        return Router.Response.ok(answer);
    }

    /** The bill separator of one of the user's services, or a 404. */
    private Router.Response billSeparator(Router.Request request) {
        String serviceId = request.pathParams.get(0);
        JsonObject separators = billing().getAsJsonObject("billSeparators");
        if (!AuthStore.hasService(store.requireUser(request), serviceId) || !separators.has(serviceId)) {
            throw new AuthStore.Failure(404, "BILL_SEPARATOR_NOT_FOUND", "The service has no bill separator");
        }
        return Router.Response.ok(separators.get(serviceId));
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
