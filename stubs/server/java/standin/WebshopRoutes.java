/*
 * Part of the stand-in server (see StandInServer): a plain stand-in for the webshop's server, which the
 * webshop library (com.gardavik.webshoplibrary) calls at the host root. The state's "webshop" holds its
 * users (each with the token its Authorization header carries), the debts that fail a person's credit
 * check, the products with their features, and the credit checks and orders made. A cart with
 * contract items is ordered only for a person whose credit check passed. Every answer is the
 * library's GlobalWrapper: Result, Success, and on failure ErrorMessage and the ErrorField at fault.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

final class WebshopRoutes {
    private final JsonObject state;

    WebshopRoutes(JsonObject state) {
        this.state = state;
    }

    void register(Router router) {
        router.add("POST", "/CartMobile/CreditCheckForOrder", this::creditCheck);
        router.add("POST", "/CartMobile/CreateWebShopOrder", this::createOrder);
        router.add("POST", "/ProfileMobile/GetLoggedUser", this::loggedUser);
        router.add("POST", "/ProfileMobile/EditCustomer", this::editCustomer);
        router.add("POST", "/ProductsMobile/GetFeaturesForProduct", this::features);
    }

    private JsonObject webshop() {
        return state.getAsJsonObject("webshop");
    }

    /** Passes for a valid personal number without debts; the check is kept for the order. */
    private Router.Response creditCheck(Router.Request request) {
        JsonObject cart = AuthStore.object(AuthStore.object(request.body).get("model"));
        String jmbg = AuthStore.string(cart, "CreditCheckJmbg");
        if (jmbg == null || !jmbg.matches("[0-9]{13}")) {
            return failure("JMBG mora imati 13 cifara.", "CreditCheckJmbg");
        }
        JsonObject debts = webshop().getAsJsonObject("debts");
        boolean passed = !debts.has(jmbg) || debts.get(jmbg).getAsDouble() <= 0;
        JsonObject check = new JsonObject();
        check.addProperty("jmbg", jmbg);
        check.addProperty("phone", AuthStore.string(cart, "CreditCheckPhone"));
        check.addProperty("passed", passed);
        webshop().getAsJsonArray("creditChecks").add(check);
        return success(new JsonPrimitive(passed));
    }

    /** Stores the order of a signed-in user or a guest and answers its number. */
    private Router.Response createOrder(Router.Request request) {
        JsonObject user = null;
        if (request.header("Authorization") != null) {
            user = user(request);
            if (user == null) {
                return failure("Vaša prijava je istekla.", null);
            }
        }
        JsonObject order = AuthStore.object(AuthStore.object(request.body).get("model")).deepCopy();
        for (String field : new String[]{"FirstName", "LastName", "PersonalNumber", "Address", "City", "Email", "Phone"}) {
            String value = AuthStore.string(order, field);
            if (value == null || value.trim().isEmpty()) {
                return failure("Polje " + field + " je obavezno.", field);
            }
        }
        if (!AuthStore.isEmail(AuthStore.string(order, "Email"))) {
            return failure("Email nije ispravan.", "Email");
        }
        if (!AuthStore.bool(order, "ConfirmTermsOfUse")) {
            return failure("Potrebna je saglasnost sa Uslovima korišćenja.", null);
        }
        JsonArray items = AuthStore.array(order, "Items");
        if (items.size() == 0) {
            return failure("Korpa je prazna.", null);
        }
        boolean contract = false;
        double total = 0;
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            contract |= AuthStore.bool(item, "ContractRelated");
            total += item.get("Price").getAsDouble() * item.get("Quantity").getAsInt();
        }
        if (contract && !creditCheckPassed(AuthStore.string(order, "PersonalNumber"))) {
            return failure("Provjera kreditne sposobnosti nije prošla za ovaj JMBG.", "PersonalNumber");
        }
        int number = 1001 + webshop().getAsJsonArray("orders").size();
        order.addProperty("OrderId", number);
        order.addProperty("Total", total);
        order.addProperty("User", user == null ? null : AuthStore.string(user, "Email"));
        webshop().getAsJsonArray("orders").add(order);
        return success(new JsonPrimitive(number));
    }

    private Router.Response loggedUser(Router.Request request) {
        JsonObject user = user(request);
        if (user == null) {
            return failure("Vaša prijava je istekla.", null);
        }
        JsonObject info = user.deepCopy();
        info.remove("token");
        JsonObject loggedUser = new JsonObject();
        loggedUser.add("webShopUserInfo", info);
        return success(loggedUser);
    }

    /** Changes the user's name, e-mail and city; an empty value leaves that field as it is. */
    private Router.Response editCustomer(Router.Request request) {
        JsonObject user = user(request);
        if (user == null) {
            return failure("Vaša prijava je istekla.", null);
        }
        JsonObject change = AuthStore.object(request.body);
        String email = AuthStore.string(change, "Email");
        if (email != null && !email.isEmpty() && !AuthStore.isEmail(email)) {
            return failure("Email nije ispravan.", "Email");
        }
        for (String field : new String[]{"FirstName", "LastName", "Email", "City"}) {
            String value = AuthStore.string(change, field);
            if (value != null && !value.trim().isEmpty()) {
                user.addProperty(field, value.trim());
            }
        }
        return success(new JsonPrimitive(true));
    }

    /** The features of the product; none for a product the shop does not hold. */
    private Router.Response features(Router.Request request) {
        JsonElement id = AuthStore.object(request.body).get("ProductId");
        for (JsonElement product : webshop().getAsJsonArray("products")) {
            if (id != null && product.getAsJsonObject().get("Id").getAsInt() == id.getAsInt()) {
                return success(product.getAsJsonObject().getAsJsonArray("Features"));
            }
        }
        return success(new JsonArray());
    }

    private boolean creditCheckPassed(String jmbg) {
        for (JsonElement check : webshop().getAsJsonArray("creditChecks")) {
            if (String.valueOf(jmbg).equals(AuthStore.string(check.getAsJsonObject(), "jmbg"))
                    && AuthStore.bool(check.getAsJsonObject(), "passed")) {
                return true;
            }
        }
        return false;
    }

    /** The user whose token the Authorization header carries; null when none does. */
    private JsonObject user(Router.Request request) {
        String token = request.header("Authorization");
        for (JsonElement user : webshop().getAsJsonArray("users")) {
            if (token != null && token.equals(AuthStore.string(user.getAsJsonObject(), "token"))) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    private static Router.Response success(JsonElement result) {
        JsonObject answer = new JsonObject();
        answer.add("Result", result);
        answer.addProperty("Success", true);
        return Router.Response.ok(answer);
    }

    private static Router.Response failure(String message, String field) {
        JsonObject answer = new JsonObject();
        answer.add("Result", JsonNull.INSTANCE);
        answer.addProperty("Success", false);
        answer.addProperty("ErrorMessage", message);
        answer.addProperty("ErrorField", field);
        return Router.Response.ok(answer);
    }
}
