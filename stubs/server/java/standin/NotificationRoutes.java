/*
 * Part of the stand-in server (see StandInServer): the user's messages (the notifications inbox) of
 * the app's NotificationApi under the profile API base URL (v2/messages). The state's
 * "notifications" holds the messages, each with the id of the user it was sent to; a message
 * marked read stays read, and a deleted one is gone.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class NotificationRoutes {
    private final JsonObject state;
    private final AuthStore store;

    NotificationRoutes(JsonObject state) {
        this.state = state;
        this.store = new AuthStore(state);
    }

    void register(Router router) {
        router.add("GET", "/profile/v2/messages", AuthStore.guarded(this::list));
        router.add("GET", "/profile/v2/messages/unread", AuthStore.guarded(this::unread));
        router.add("PATCH", "/profile/v2/messages", AuthStore.guarded(this::markRead));
        router.add("POST", "/profile/v2/messages/delete", AuthStore.guarded(this::deleteAll));
        router.add("POST", "/profile/v2/messages/actions", AuthStore.guarded(this::action));
        router.add("GET", "/profile/v2/messages/{id}", AuthStore.guarded(this::one));
        router.add("PATCH", "/profile/v2/messages/{id}", AuthStore.guarded(this::update));
        router.add("DELETE", "/profile/v2/messages/{id}", AuthStore.guarded(this::delete));
        router.add("GET", "/profile/v2/tickets/{id}", AuthStore.guarded(this::ticket));
        router.add("POST", "/profile/v2/addonRequests/{id}", AuthStore.guarded(this::answerAddOnRequest));
    }

    private JsonArray messages() {
        return AuthStore.array(state.getAsJsonObject("notifications"), "messages");
    }

    private static boolean isOf(JsonElement message, JsonObject user) {
        return AuthStore.string(user, "id").equals(AuthStore.string(message.getAsJsonObject(), "userId"));
    }

    private Router.Response list(Router.Request request) {
        JsonObject user = store.requireUser(request);
        JsonArray answer = new JsonArray();
        for (JsonElement message : messages()) {
            if (isOf(message, user)) {
                answer.add(message);
            }
        }
        return Router.Response.ok(answer);
    }

    /** The count of the user's messages that are not read. */
    private Router.Response unread(Router.Request request) {
        JsonObject user = store.requireUser(request);
        int count = 0;
        for (JsonElement message : messages()) {
            count += isOf(message, user) && !"Read".equals(AuthStore.string(message.getAsJsonObject(), "status")) ? 1 : 0;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("unreadNotificationCount", count);
        return Router.Response.ok(answer);
    }

    /** One of the user's messages; 404 for another's or an unknown one. */
    private JsonObject message(JsonObject user, String id) {
        for (JsonElement message : messages()) {
            if (isOf(message, user) && id.equals(AuthStore.string(message.getAsJsonObject(), "id"))) {
                return message.getAsJsonObject();
            }
        }
        throw new AuthStore.Failure(404, "MESSAGE_NOT_FOUND", "No message " + id);
    }

    private Router.Response one(Router.Request request) {
        return Router.Response.ok(message(store.requireUser(request), request.pathParams.get(0)));
    }

    /** Sets the status the body names. */
    private Router.Response update(Router.Request request) {
        JsonObject message = message(store.requireUser(request), request.pathParams.get(0));
        message.addProperty("status", AuthStore.string(AuthStore.object(request.body), "status"));
        return Router.Response.noContent();
    }

    /** Sets the status the body names on each message it lists. */
    private Router.Response markRead(Router.Request request) {
        JsonObject user = store.requireUser(request);
        JsonObject body = AuthStore.object(request.body);
        for (JsonElement id : AuthStore.array(body, "messageIds")) {
            message(user, id.getAsString()).addProperty("status", AuthStore.string(body, "status"));
        }
        return Router.Response.noContent();
    }

    private Router.Response delete(Router.Request request) {
        JsonObject user = store.requireUser(request);
        messages().remove(message(user, request.pathParams.get(0)));
        return Router.Response.noContent();
    }

    private Router.Response deleteAll(Router.Request request) {
        JsonObject user = store.requireUser(request);
        for (JsonElement id : AuthStore.array(AuthStore.object(request.body), "messageIds")) {
            messages().remove(message(user, id.getAsString()));
        }
        return Router.Response.noContent();
    }

    /**
     * Answers a message by one of its actions: the message is acknowledged and keeps the answer;
     * a message without that action refuses it with the action's failure message.
     */
    private Router.Response action(Router.Request request) {
        JsonObject user = store.requireUser(request);
        JsonObject body = AuthStore.object(request.body);
        JsonObject message = message(user, AuthStore.string(body, "notificationId"));
        String type = AuthStore.string(body, "type");
        for (JsonElement action : AuthStore.array(message, "actions")) {
            if (type != null && type.equals(AuthStore.string(action.getAsJsonObject(), "type"))) {
                message.addProperty("status", "acknowledged");
                message.add("answer", body);
                JsonObject answer = new JsonObject();
                answer.addProperty("message", AuthStore.string(action.getAsJsonObject(), "successMessage"));
                return Router.Response.ok(answer);
            }
        }
        throw new AuthStore.Failure(400, "ACTION_NOT_ALLOWED", AuthStore.string(body, "failureMessage"));
    }

    /** The ticket that one of the user's messages is about. */
    private Router.Response ticket(Router.Request request) {
        JsonObject user = store.requireUser(request);
        String id = request.pathParams.get(0);
        for (JsonElement message : messages()) {
            JsonObject ticket = isOf(message, user) ? message.getAsJsonObject().getAsJsonObject("ticket") : null;
            if (ticket != null && id.equals(AuthStore.string(ticket, "id"))) {
                return Router.Response.ok(ticket);
            }
        }
        throw new AuthStore.Failure(404, "TICKET_NOT_FOUND", "No ticket " + id);
    }

    /**
     * An admin answers the pending add-on request of an add-on order: with a reject reason the
     * request is rejected, else accepted; either way it is no longer pending.
     */
    private Router.Response answerAddOnRequest(Router.Request request) {
        JsonObject user = store.requireUser(request);
        String orderId = request.pathParams.get(0);
        String reason = AuthStore.string(AuthStore.object(request.body), "rejectReason");
        for (JsonElement message : messages()) {
            JsonObject b2b = isOf(message, user) ? message.getAsJsonObject().getAsJsonObject("b2bNotificationDetails") : null;
            if (b2b != null && "addonApprovalRequest".equals(AuthStore.string(b2b, "context"))
                    && orderId.equals(AuthStore.string(AuthStore.object(b2b.get("addOnDetails")), "addOnProductOrderId"))) {
                b2b.addProperty("context", reason == null ? "addonRequestAccepted" : "addonRequestRejected");
                b2b.addProperty("addonRequestRejected", reason);
                JsonObject answer = new JsonObject();
                answer.addProperty("message", reason == null ? "The add-on request is approved" : "The add-on request is rejected");
                return Router.Response.ok(answer);
            }
        }
        throw new AuthStore.Failure(409, "NO_PENDING_REQUEST", "No pending add-on request for order " + orderId);
    }
}
