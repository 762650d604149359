/*
 * Part of the stand-in server (see StandInServer): the cards a user has saved as payment methods,
 * under the profile API base URL (paymentMethods/cards), kept per user id in the state's "cards".
 * A card is saved with its holder, masked number and expiry (the number is kept only as its last
 * four digits; one that fails the Luhn check is refused), listed with the default card first,
 * made the default or deleted. No card is charged here. The 3-D Secure lookup of a card's nonce
 * (3d-secure-enrollment-checks) stands in for the card processor, which authenticates no card: it
 * answers not authenticated, with no liability shift, and keeps each lookup in the state's
 * "threeDsLookups".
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
