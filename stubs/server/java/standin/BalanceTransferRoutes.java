/*
 * Part of the stand-in server (see StandInServer): the prepaid balance transfer of the app's
 * ServiceApi under the profile API base URL. The state's "balanceTransfer.balances" holds, per
 * prepaid service, what is left of each balance type (CREDIT, DATA, VOICE, SMS). POST manageBalance
 * takes the amount from the signed-in user's prepaid service, gives it to the target number when
 * that is a prepaid service here, and lists the transfer in "balanceTransfer.transfers"; an amount
 * over what is left is refused (400) and changes nothing.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class BalanceTransferRoutes {
    private final JsonObject state;
    private final AuthStore store;

    BalanceTransferRoutes(JsonObject state) {
        this.state = state;
        this.store = new AuthStore(state);
    }

    void register(Router router) {
        router.add("POST", "/profile/manageBalance", AuthStore.guarded(this::transfer));
    }

    private JsonObject balances() {
        return state.getAsJsonObject("balanceTransfer").getAsJsonObject("balances");
    }

    private Router.Response transfer(Router.Request request) {
        JsonObject user = store.requireUser(request);
        JsonObject body = request.body.getAsJsonObject();
        String type = AuthStore.string(body, "balanceType");
        String target = AuthStore.string(body, "targetId");
        JsonObject amount = AuthStore.object(body.get("transferAmount"));
        String source = null;
        for (JsonElement service : AuthStore.array(user, "services")) {
            if (balances().has(service.getAsString())) {
                source = service.getAsString();
                break;
            }
        }
        if (source == null) {
            throw new AuthStore.Failure(404, "NO_PREPAID_SERVICE", "No prepaid service to transfer from");
        }
        JsonObject left = balances().getAsJsonObject(source);
        double value = amount == null || !amount.has("value") ? 0 : amount.get("value").getAsDouble();
        if (type == null || !left.has(type) || target == null || value <= 0) {
            throw new AuthStore.Failure(400, "INVALID_TRANSFER", "The transfer needs a balance type, a number and an amount");
        }
        if (value > left.get(type).getAsDouble()) {
            throw new AuthStore.Failure(400, "INSUFFICIENT_BALANCE", "The amount is more than the balance");
        }
        left.addProperty(type, left.get(type).getAsDouble() - value);
        String targetKey = target.replaceAll("[^0-9]", "");
        if (balances().has(targetKey) && balances().getAsJsonObject(targetKey).has(type)) {
            JsonObject targetLeft = balances().getAsJsonObject(targetKey);
            targetLeft.addProperty(type, targetLeft.get(type).getAsDouble() + value);
        }
        JsonObject transfer = new JsonObject();
        transfer.addProperty("from", source);
        transfer.addProperty("targetId", target);
        transfer.addProperty("balanceType", type);
        transfer.add("transferAmount", amount);
        transfer.addProperty("note", AuthStore.string(body, "note"));
        state.getAsJsonObject("balanceTransfer").getAsJsonArray("transfers").add(transfer);
        JsonObject answer = new JsonObject();
        answer.addProperty("targetId", target);
        answer.addProperty("status", "confirmed");
        answer.add("transferAmount", amount.deepCopy());
        return Router.Response.ok(answer);
    }
}
