/*
 * Part of the stand-in server (see StandInServer): the ticket calls of the app's SupportTicketApi
 * under the ticket base URL (tickets/). The state's "tickets" holds the tickets of every user
 * ("list", each with the id of the user who filed it) and the number the next ticket takes. A ticket
 * created is listed for its user; a closed one shows closed; a changed contact is stored.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class SupportTicketRoutes {
    private final JsonObject state;

    SupportTicketRoutes(JsonObject state) {
        this.state = state;
    }

    void register(Router router) {
        router.add("POST", "/tickets/tickets/", AuthStore.guarded(this::create));
    }

    private JsonObject tickets() {
        return state.getAsJsonObject("tickets");
    }

    /** The user whose profile has the id, which the ticket calls name; else the call is refused. */
    private JsonObject userOfProfile(String profileId) {
        for (JsonElement user : AuthStore.array(state.getAsJsonObject("auth"), "users")) {
            JsonObject profile = user.getAsJsonObject().getAsJsonObject("profile");
            if (profile != null && AuthStore.string(profile, "id").equals(profileId)) {
                return user.getAsJsonObject();
            }
        }
        throw new AuthStore.Failure(404, "PROFILE_NOT_FOUND", "No profile " + profileId);
    }

    /**
     * Files a ticket for the user of the profile; a ticket without a description, or under a
     * category that the support form does not offer, is refused.
     */
    private Router.Response create(Router.Request request) {
        JsonObject user = userOfProfile(request.query.get("profileId"));
        JsonObject body = AuthStore.object(request.body);
        String description = AuthStore.string(body, "description");
        if (description == null || description.trim().isEmpty()) {
            throw new AuthStore.Failure(400, "DESCRIPTION_REQUIRED", "A ticket needs a description");
        }
        boolean offered = false;
        for (JsonElement category : AuthStore.array(state.getAsJsonObject("help"), "formCategories")) {
            offered |= category.getAsJsonObject().get("id").getAsString().equals(AuthStore.string(body, "category"));
        }
        if (!offered) {
            throw new AuthStore.Failure(400, "UNKNOWN_CATEGORY", "No such ticket category");
        }
        int number = tickets().get("nextId").getAsInt();
        tickets().addProperty("nextId", number + 1);
        JsonObject ticket = new JsonObject();
        ticket.addProperty("id", "TT-" + number);
        ticket.addProperty("userId", AuthStore.string(user, "id"));
        ticket.addProperty("category", AuthStore.string(body, "category"));
        ticket.addProperty("description", description);
        ticket.addProperty("contactEmail", AuthStore.string(body, "contactEmail"));
        ticket.addProperty("status", "OPEN");
        AuthStore.array(tickets(), "list").add(ticket);
        return new Router.Response(201, null);
    }
}
