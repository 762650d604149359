/*
 * Stand-in for the card processor (Braintree's client, a billing service that is not rebuilt): a
 * card is tokenized on the device into a one-time nonce made from the hash of its number; nothing
 * is sent to the processor and no card is charged. The 3-D Secure lookup of a nonce is the payment
 * API's (the stand-in server answers it not authenticated).
 */
package app.resources;

import android.content.Context;

import com.braintreepayments.api.models.CardNonce;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class PaymentService {
    private final Gson gson;

    public PaymentService(Context context, SessionManager2 sessionManager, Gson gson, HashUtil hashUtil) {
        this.gson = gson;
    }

    /** The card number as a one-time nonce with the card's type and last digits. */
    public CardNonce tokenize(String cardNumber) {
        JsonObject details = new JsonObject();
        details.addProperty("cardType", cardNumber.startsWith("4") ? "Visa" : cardNumber.startsWith("5") ? "MasterCard" : "Maestro");
        details.addProperty("lastTwo", cardNumber.substring(Math.max(0, cardNumber.length() - 2)));
        details.addProperty("lastFour", cardNumber.substring(Math.max(0, cardNumber.length() - 4)));
        JsonObject card = new JsonObject();
        card.addProperty("nonce", "tokencc_" + HashUtil.hash(cardNumber).substring(0, 24));
        card.addProperty("description", "ending in " + details.get("lastTwo").getAsString());
        card.add("details", details);
        JsonArray cards = new JsonArray();
        cards.add(card);
        JsonObject answer = new JsonObject();
        answer.add("creditCards", cards);
        try {
            return CardNonce.fromJson(gson.toJson(answer));
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
