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
        router.add("GET", "/tickets/tickets/list", AuthStore.guarded(this::list));
        router.add("GET", "/tickets/v2/tickets/{id}", AuthStore.guarded(request -> Router.Response.ok(ticket(request))));
        router.add("PUT", "/tickets/tickets/{id}", AuthStore.guarded(this::close));
        router.add("PUT", "/tickets/tickets/contactDetails/{id}", AuthStore.guarded(this::contact));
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

    /** The tickets of the user of the profile named as the related party. */
    private Router.Response list(Router.Request request) {
        JsonObject user = userOfProfile(request.query.get("userRelatedPartyId"));
        JsonArray mine = new JsonArray();
        for (JsonElement ticket : AuthStore.array(tickets(), "list")) {
            if (AuthStore.string(ticket.getAsJsonObject(), "userId").equals(AuthStore.string(user, "id"))) {
                mine.add(ticket);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("tickets", mine);
        return Router.Response.ok(answer);
    }

    private JsonObject ticket(Router.Request request) {
        for (JsonElement ticket : AuthStore.array(tickets(), "list")) {
            if (AuthStore.string(ticket.getAsJsonObject(), "id").equals(request.pathParams.get(0))) {
                return ticket.getAsJsonObject();
            }
        }
        throw new AuthStore.Failure(404, "TICKET_NOT_FOUND", "No ticket " + request.pathParams.get(0));
    }

    /** Closes an open ticket; a closed one cannot be closed again. */
    private Router.Response close(Router.Request request) {
        JsonObject ticket = ticket(request);
        if (!"OPEN".equals(AuthStore.string(ticket, "status"))) {
            throw new AuthStore.Failure(409, "TICKET_CLOSED", "The ticket is closed");
        }
        ticket.addProperty("status", AuthStore.string(AuthStore.object(request.body), "status"));
        return Router.Response.noContent();
    }

    /** Stores the ticket's new contact; an e-mail without an @ is refused. */
    private Router.Response contact(Router.Request request) {
        JsonObject ticket = ticket(request);
        String email = AuthStore.string(AuthStore.object(request.body), "contactEmail");
        if (email == null || !email.contains("@")) {
            throw new AuthStore.Failure(400, "INVALID_EMAIL", "Not an e-mail address");
        }
        ticket.addProperty("contactEmail", email);
        return Router.Response.noContent();
    }
}
