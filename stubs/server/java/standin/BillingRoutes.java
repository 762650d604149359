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
}
