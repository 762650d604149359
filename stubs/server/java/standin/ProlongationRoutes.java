/*
 * Part of the stand-in server (see StandInServer): the contract prolongation calls of the app's
 * ProlongationApi under the profile API base URL (productOfferings/prolongation/). The state's
 * "prolongation" keeps the devices on offer with their price break-down ("devices", by product id),
 * the parties that may not order ("blacklist", answered with the blacklist code 9307115), the carts
 * the bundle updates make and the orders placed. An order is placed only for a cart of the same party
 * that holds a device; the cart then closes, and its upfront price stays unpaid. It also lists the
 * devices on offer, the consents an order asks for ("consents"), the party's delivery addresses
 * ("addresses", by party) and whether a party may still prolong (once, until its order).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ProlongationRoutes {
    private static final String BASE = "/profile/productOfferings/prolongation/";
    private final JsonObject state;
    private final AuthStore store;

    ProlongationRoutes(JsonObject state) {
        this.state = state;
        this.store = new AuthStore(state);
    }

    void register(Router router) {
        router.add("POST", BASE + "options", AuthStore.guarded(this::options));
        router.add("POST", BASE + "updateBundle", AuthStore.guarded(this::updateBundle));
        router.add("POST", BASE + "submitOrder", AuthStore.guarded(this::submitOrder));
        router.add("POST", BASE + "listing", AuthStore.guarded(this::listing));
        router.add("GET", BASE + "fetchConsents", AuthStore.guarded(this::consents));
        router.add("POST", "/profile/contacts/fetchAddresses", AuthStore.guarded(this::addresses));
        router.add("GET", "/profile/manageOffer/checkTariffEligibility", AuthStore.guarded(this::eligibility));
    }

    private JsonObject prolongation() {
        return state.getAsJsonObject("prolongation");
    }

    /** The device of the query's (or body's) product id, with its price break-down. */
    private Router.Response options(Router.Request request) {
        store.requireUser(request);
        JsonObject body = AuthStore.object(request.body);
        String productId = request.query.get("productId");
        return Router.Response.ok(device(productId != null ? productId : AuthStore.string(body, "productId")).deepCopy());
    }

    /** Puts the device into the party's cart, opening a cart when the request names none. */
    private Router.Response updateBundle(Router.Request request) {
        store.requireUser(request);
        JsonObject body = AuthStore.object(request.body);
        String party = AuthStore.string(body, "relatedPartyId");
        refuseBlacklisted(party);
        JsonObject device = device(AuthStore.string(body, "productId"));
        String cartId = AuthStore.string(body, "cartId");
        JsonObject cart = cartId == null ? null : cart(cartId);
        if (cart == null) {
            cart = new JsonObject();
            cart.addProperty("cartId", "cart-" + (prolongation().getAsJsonArray("carts").size() + 1));
            cart.addProperty("relatedPartyId", party);
            cart.addProperty("status", "OPEN");
            prolongation().getAsJsonArray("carts").add(cart);
        } else if (!"OPEN".equals(AuthStore.string(cart, "status"))) {
            throw new AuthStore.Failure(409, "CART_CLOSED", "The cart " + cartId + " was already ordered");
        }
        cart.addProperty("serviceId", AuthStore.string(body, "serviceId"));
        cart.addProperty("productId", AuthStore.string(device, "productId"));
        cart.addProperty("variantId", AuthStore.string(body, "variantId"));
        JsonObject answer = new JsonObject();
        answer.addProperty("cartId", AuthStore.string(cart, "cartId"));
        answer.add("priceBreakDown", device.get("priceBreakDown"));
        return Router.Response.ok(answer);
    }

    /** Orders the party's open cart and keeps the order. */
    private Router.Response submitOrder(Router.Request request) {
        store.requireUser(request);
        JsonObject body = AuthStore.object(request.body);
        String party = AuthStore.string(body, "relatedPartyId");
        refuseBlacklisted(party);
        JsonObject cart = cart(AuthStore.string(body, "cartId"));
        if (cart == null || !String.valueOf(party).equals(AuthStore.string(cart, "relatedPartyId"))) {
            throw new AuthStore.Failure(404, "CART_NOT_FOUND", "No cart " + AuthStore.string(body, "cartId"));
        }
        if (!"OPEN".equals(AuthStore.string(cart, "status"))) {
            throw new AuthStore.Failure(409, "CART_CLOSED", "The cart was already ordered");
        }
        JsonArray orders = prolongation().getAsJsonArray("orders");
        JsonObject order = body.deepCopy();
        order.addProperty("orderId", "DRO-" + (orders.size() + 1));
        order.addProperty("orderTrackingNumber", "TRK-" + (1000 + orders.size() + 1));
        order.addProperty("productId", AuthStore.string(cart, "productId"));
        order.addProperty("variantId", AuthStore.string(cart, "variantId"));
        // Payment is a stand-in here: an order's upfront price stays unpaid.
        order.addProperty("paymentStatus", "UNPAID");
        orders.add(order);
        cart.addProperty("status", "ORDERED");
        JsonObject answer = new JsonObject();
        answer.addProperty("orderId", AuthStore.string(order, "orderId"));
        answer.addProperty("orderTrackingNumber", AuthStore.string(order, "orderTrackingNumber"));
        answer.addProperty("description", "Your order " + AuthStore.string(order, "orderId") + " was placed");
        answer.addProperty("alreadyProlonged", false);
        return Router.Response.ok(answer);
    }

    /** Every device on offer. */
    private Router.Response listing(Router.Request request) {
        store.requireUser(request);
        JsonArray bundles = new JsonArray();
        for (String id : prolongation().getAsJsonObject("devices").keySet()) {
            bundles.add(device(id).deepCopy());
        }
        JsonObject answer = new JsonObject();
        answer.add("bundles", bundles);
        return Router.Response.ok(answer);
    }

    /** The consents an order asks for. */
    private Router.Response consents(Router.Request request) {
        store.requireUser(request);
        return Router.Response.ok(prolongation().getAsJsonArray("consents").deepCopy());
    }

    /** The party's delivery addresses. */
    private Router.Response addresses(Router.Request request) {
        store.requireUser(request);
        JsonElement list = prolongation().getAsJsonObject("addresses").get(AuthStore.string(AuthStore.object(request.body), "relatedPartyId"));
        JsonObject answer = new JsonObject();
        answer.add("addresses", list == null ? new JsonArray() : list.deepCopy());
        return Router.Response.ok(answer);
    }

    /** A party may prolong once: after its order, it is told its contract is already prolonged. */
    private Router.Response eligibility(Router.Request request) {
        store.requireUser(request);
        String party = request.query.get("relatedPartyId");
        boolean ordered = false;
        for (JsonElement order : prolongation().getAsJsonArray("orders")) {
            ordered |= String.valueOf(party).equals(AuthStore.string(order.getAsJsonObject(), "relatedPartyId"));
        }
        JsonObject detail = new JsonObject();
        detail.addProperty("businessProcess", "CONTRACT_PROLONGATION");
        detail.addProperty("status", ordered ? "NOT_QUALIFIED" : "QUALIFIED");
        if (ordered) {
            JsonObject reason = new JsonObject();
            reason.addProperty("code", "CONTRACT_ALREADY_PROLONGED");
            reason.addProperty("description", "Your contract was already prolonged");
            detail.add("reason", reason);
        }
        JsonArray details = new JsonArray();
        details.add(detail);
        JsonObject offer = new JsonObject();
        offer.add("detail", details);
        JsonObject answer = new JsonObject();
        answer.add("tariffOffer", offer);
        return Router.Response.ok(answer);
    }

    private JsonObject device(String productId) {
        JsonObject devices = prolongation().getAsJsonObject("devices");
        if (productId == null || !devices.has(productId)) {
            throw new AuthStore.Failure(404, "PRODUCT_NOT_FOUND", "No device " + productId);
        }
        return devices.getAsJsonObject(productId);
    }

    private JsonObject cart(String cartId) {
        for (JsonElement cart : prolongation().getAsJsonArray("carts")) {
            if (String.valueOf(cartId).equals(AuthStore.string(cart.getAsJsonObject(), "cartId"))) {
                return cart.getAsJsonObject();
            }
        }
        return null;
    }

    private void refuseBlacklisted(String party) {
        for (JsonElement blacklisted : prolongation().getAsJsonArray("blacklist")) {
            if (blacklisted.getAsString().equals(party)) {
                throw new AuthStore.Failure(422, "9307115", "The customer cannot order");
            }
        }
    }
}
