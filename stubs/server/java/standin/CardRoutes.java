/*
 * Part of the stand-in server (see StandInServer): the cards a user has saved as payment methods,
 * under the profile API base URL (paymentMethods/cards), kept per user id in the state's "cards".
 * A card is saved with its holder, masked number and expiry (the number is kept only as its last
 * four digits; one that fails the Luhn check is refused), listed with the default card first,
 * made the default or deleted. No card is charged here. The 3-D Secure lookup of a card's nonce
 * (3d-secure-enrollment-checks) stands in for the card processor, which authenticates no card: it
 * answers not authenticated, with no liability shift, and keeps each lookup in the state's
 * "threeDsLookups". The payment methods (paymentMethods) are the saved cards and the other methods
 * the top-up offers; the preferred one is the default card, which saving the preferred methods changes. The payment provider (paymentProviders, the state's
 * "paymentProvider") takes a kind made of the purposes it knows, holds the saved cards as tokens
 * and keeps a wallet for the purposes it names. The billing address of a payment
 * (paymentMethods/billingAddress) is saved per user and read back.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class CardRoutes {
    private final JsonObject state;
    private final AuthStore store;

    CardRoutes(JsonObject state) {
        this.state = state;
        this.store = new AuthStore(state);
    }

    void register(Router router) {
        router.add("GET", "/profile/paymentMethods/cards", AuthStore.guarded(this::list));
        router.add("POST", "/profile/paymentMethods/cards", AuthStore.guarded(this::add));
        router.add("PUT", "/profile/paymentMethods/cards/{id}/default", AuthStore.guarded(this::makeDefault));
        router.add("DELETE", "/profile/paymentMethods/cards/{id}", AuthStore.guarded(this::delete));
        router.add("POST", "/profile/3d-secure-enrollment-checks", AuthStore.guarded(this::threeDsLookup));
        router.add("GET", "/profile/paymentMethods", AuthStore.guarded(this::methods));
        router.add("GET", "/profile/paymentMethods/preferred", AuthStore.guarded(this::preferred));
        router.add("PUT", "/profile/paymentMethods/preferred", AuthStore.guarded(this::savePreferred));
        router.add("GET", "/profile/paymentProviders", AuthStore.guarded(this::provider));
        router.add("GET", "/profile/paymentMethods/billingAddress", AuthStore.guarded(this::billingAddress));
        router.add("PUT", "/profile/paymentMethods/billingAddress", AuthStore.guarded(this::saveBillingAddress));
    }

    /** A saved card as a payment method. */
    private static JsonObject method(JsonObject card) {
        JsonObject method = new JsonObject();
        method.add("id", card.get("id"));
        method.addProperty("paymentMethodType", "TOKENIZED_CARD");
        method.add("status", card.get("status"));
        method.add("description", card.get("description"));
        method.add("bankCardDetails", card.get("details"));
        method.addProperty("braintreeEnabled", true);
        return method;
    }

    private Router.Response methods(Router.Request request) {
        JsonArray answer = new JsonArray();
        for (JsonElement offered : AuthStore.array(state.getAsJsonObject("topUp"), "paymentMethods")) {
            String type = AuthStore.string(offered.getAsJsonObject(), "type");
            if (type.equals("TOKENIZED_CARD")) {
                for (JsonElement card : ((JsonArray) list(request).body)) {
                    answer.add(method(card.getAsJsonObject()));
                }
            } else {
                JsonObject method = new JsonObject();
                method.addProperty("id", type.toLowerCase());
                method.addProperty("paymentMethodType", type);
                method.addProperty("status", "active");
                method.add("description", offered.getAsJsonObject().get("label"));
                method.addProperty("payByLink", type.equals("PAY_BY_LINK"));
                answer.add(method);
            }
        }
        return Router.Response.ok(answer);
    }

    private Router.Response preferred(Router.Request request) {
        JsonArray answer = new JsonArray();
        for (JsonElement card : cardsOf(store.requireUser(request))) {
            if (AuthStore.bool(card.getAsJsonObject(), "default")) {
                answer.add(method(card.getAsJsonObject()));
            }
        }
        return Router.Response.ok(answer);
    }

    /** The first saved card among the methods becomes the default card. */
    private Router.Response savePreferred(Router.Request request) {
        JsonObject user = store.requireUser(request);
        for (JsonElement method : request.body.getAsJsonArray()) {
            String id = AuthStore.string(method.getAsJsonObject(), "id");
            for (JsonElement card : cardsOf(user)) {
                if (String.valueOf(id).equals(AuthStore.string(card.getAsJsonObject(), "id"))) {
                    for (JsonElement other : cardsOf(user)) {
                        other.getAsJsonObject().addProperty("default", other == card);
                    }
                    return preferred(request);
                }
            }
        }
        return Router.Response.error(400, "NO_SAVED_CARD", "None of the methods is a saved card");
    }

    private Router.Response provider(Router.Request request) {
        JsonObject user = store.requireUser(request);
        JsonObject provider = state.getAsJsonObject("paymentProvider");
        String kind = request.query.getOrDefault("paymentKind", "");
        boolean wallet = false;
        for (String purpose : kind.split(",")) {
            if (!AuthStore.array(provider, "purposes").contains(new com.google.gson.JsonPrimitive(purpose))) {
                return Router.Response.error(400, "UNKNOWN_PAYMENT_KIND", "No provider takes " + kind);
            }
            wallet |= AuthStore.array(provider, "walletPurposes").contains(new com.google.gson.JsonPrimitive(purpose));
        }
        JsonObject answer = new JsonObject();
        if (wallet) {
            JsonObject details = new JsonObject();
            details.addProperty("walletId", "wallet-" + AuthStore.string(user, "id"));
            details.add("service", provider.get("service"));
            answer.add("paymentProviderDetails", details);
        }
        answer.add("tokenizedCards", list(request).body);
        return Router.Response.ok(answer);
    }


    private JsonArray cardsOf(JsonObject user) {
        JsonObject cards = state.getAsJsonObject("cards");
        if (!cards.has(AuthStore.string(user, "id"))) {
            cards.add(AuthStore.string(user, "id"), new JsonArray());
        }
        return cards.getAsJsonArray(AuthStore.string(user, "id"));
    }

    private JsonObject card(JsonObject user, String id) {
        for (JsonElement card : cardsOf(user)) {
            if (id.equals(AuthStore.string(card.getAsJsonObject(), "id"))) {
                return card.getAsJsonObject();
            }
        }
        throw new AuthStore.Failure(404, "CARD_NOT_FOUND", "No such card");
    }

    private Router.Response list(Router.Request request) {
        JsonArray answer = new JsonArray();
        for (JsonElement card : cardsOf(store.requireUser(request))) {
            if (AuthStore.bool(card.getAsJsonObject(), "default")) {
                answer.add(card);
            }
        }
        for (JsonElement card : cardsOf(store.requireUser(request))) {
            if (!AuthStore.bool(card.getAsJsonObject(), "default")) {
                answer.add(card);
            }
        }
        return Router.Response.ok(answer);
    }

    private static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            sum += i % 2 == 0 ? digit : digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
        }
        return sum % 10 == 0;
    }

    private Router.Response add(Router.Request request) {
        JsonObject user = store.requireUser(request);
        JsonObject body = request.body.getAsJsonObject();
        String number = AuthStore.string(body, "cardNumber");
        if (number == null || !number.matches("\\d{16}") || !luhn(number)) {
            return Router.Response.error(400, "INVALID_CARD", "The card number is not valid");
        }
        JsonObject details = new JsonObject();
        details.addProperty("holderName", AuthStore.string(body, "holderName"));
        details.addProperty("maskedNumber", "**** " + number.substring(12));
        details.addProperty("expiryDate", AuthStore.string(body, "expiryDate"));
        JsonObject card = new JsonObject();
        card.addProperty("id", "card-" + number.substring(12) + "-" + (cardsOf(user).size() + 1));
        card.addProperty("description", number.startsWith("4") ? "Visa" : number.startsWith("5") ? "Mastercard" : "Maestro");
        card.addProperty("status", "active");
        card.add("details", details);
        card.addProperty("default", cardsOf(user).size() == 0);
        cardsOf(user).add(card);
        return Router.Response.ok(card);
    }

    private Router.Response makeDefault(Router.Request request) {
        JsonObject user = store.requireUser(request);
        JsonObject chosen = card(user, request.pathParams.get(0));
        for (JsonElement card : cardsOf(user)) {
            card.getAsJsonObject().addProperty("default", card == chosen);
        }
        return Router.Response.noContent();
    }

    private Router.Response delete(Router.Request request) {
        JsonObject user = store.requireUser(request);
        JsonObject card = card(user, request.pathParams.get(0));
        cardsOf(user).remove(card);
        if (AuthStore.bool(card, "default") && cardsOf(user).size() > 0) {
            cardsOf(user).get(0).getAsJsonObject().addProperty("default", true);
        }
        return Router.Response.noContent();
    }

    /** The billing address saved per user id in the state's "billingAddresses". */
    private Router.Response billingAddress(Router.Request request) {
        JsonObject user = store.requireUser(request);
        if (!state.has("billingAddresses") || !state.getAsJsonObject("billingAddresses").has(AuthStore.string(user, "id"))) {
            return Router.Response.error(404, "NO_BILLING_ADDRESS", "No billing address is saved");
        }
        return Router.Response.ok(state.getAsJsonObject("billingAddresses").get(AuthStore.string(user, "id")));
    }

    /** A billing address needs a name, a street, a city and a country. */
    private Router.Response saveBillingAddress(Router.Request request) {
        JsonObject user = store.requireUser(request);
        JsonObject body = request.body.getAsJsonObject();
        for (String field : new String[] {"firstName", "lastName", "streetAddress", "city", "country"}) {
            String value = AuthStore.string(body, field);
            if (value == null || value.trim().isEmpty()) {
                return Router.Response.error(400, "INVALID_BILLING_ADDRESS", "The billing address has no " + field);
            }
        }
        if (!state.has("billingAddresses")) {
            state.add("billingAddresses", new JsonObject());
        }
        state.getAsJsonObject("billingAddresses").add(AuthStore.string(user, "id"), body);
        return Router.Response.ok(body);
    }

    private Router.Response threeDsLookup(Router.Request request) {
        JsonObject lookup = new JsonObject();
        lookup.addProperty("user", AuthStore.string(store.requireUser(request), "id"));
        lookup.addProperty("nonce", AuthStore.string(request.body.getAsJsonObject(), "nonce"));
        lookup.addProperty("status", "NOT_AUTHENTICATED");
        if (!state.has("threeDsLookups")) {
            state.add("threeDsLookups", new JsonArray());
        }
        state.getAsJsonArray("threeDsLookups").add(lookup);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "NOT_AUTHENTICATED");
        answer.addProperty("liabilityShifted", false);
        return Router.Response.ok(answer);
    }
}
