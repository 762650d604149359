/*
 * Part of the stand-in server (see StandInServer): a plain stand-in for the contact centre behind
 * the app's live chat, under livechat/ (the CMS chat settings' cometDUrl). The state's "chat" holds
 * the channels it serves, the sessions (each with its client, user, status and transcript) and
 * "agentMessages": messages, with the quick replies they offer, that a test puts in; the next time
 * an open session's transcript is read, they join it as the agent's. A client connects to a
 * channel, opens a session, sends messages (stored in the transcript as the caller's), reads the
 * transcript from a position on, and ends the session, which then takes no more messages.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ChatRoutes {
    private final JsonObject state;

    ChatRoutes(JsonObject state) {
        this.state = state;
    }

    void register(Router router) {
        router.add("POST", "/livechat/connect", AuthStore.guarded(this::connect));
        router.add("POST", "/livechat/sessions", AuthStore.guarded(this::open));
        router.add("POST", "/livechat/sessions/{id}/messages", AuthStore.guarded(this::send));
        router.add("GET", "/livechat/sessions/{id}/messages", AuthStore.guarded(this::transcript));
        router.add("POST", "/livechat/sessions/{id}/typing", AuthStore.guarded(request -> store(request, "typing")));
        router.add("POST", "/livechat/sessions/{id}/read", AuthStore.guarded(request -> store(request, "read")));
        router.add("POST", "/livechat/sessions/{id}/files", AuthStore.guarded(this::upload));
        router.add("GET", "/livechat/sessions/{id}/files/{file}", AuthStore.guarded(this::download));
        router.add("DELETE", "/livechat/sessions/{id}/files/{file}", AuthStore.guarded(this::deleteFile));
        router.add("POST", "/livechat/sessions/{id}/end", AuthStore.guarded(this::end));
        router.add("POST", "/livechat/sessions/{id}/close", AuthStore.guarded(this::close));
        router.add("GET", "/livechat/campaigns/{campaign}", AuthStore.guarded(this::campaign));
        router.add("POST", "/livechat/sessions/{id}/survey", AuthStore.guarded(this::survey));
        router.add("GET", "/livechat/sessions/{id}", AuthStore.guarded(request -> Router.Response.ok(session(request))));
    }

    private JsonObject chat() {
        return state.getAsJsonObject("chat");
    }

    private int next() {
        int number = chat().get("nextId").getAsInt();
        chat().addProperty("nextId", number + 1);
        return number;
    }

    /** Connects a client to a channel that the contact centre serves. */
    private Router.Response connect(Router.Request request) {
        String channel = AuthStore.string(AuthStore.object(request.body), "channel");
        boolean served = false;
        for (JsonElement name : AuthStore.array(chat(), "channels")) {
            served |= name.getAsString().equals(channel);
        }
        if (!served) {
            throw new AuthStore.Failure(404, "NO_CHANNEL", "No chat channel " + channel);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("clientId", "client-" + next());
        return Router.Response.ok(answer);
    }

    /** Opens a session for a connected client and the user it names. */
    private Router.Response open(Router.Request request) {
        JsonObject body = AuthStore.object(request.body);
        if (AuthStore.string(body, "clientId") == null) {
            throw new AuthStore.Failure(400, "NOT_CONNECTED", "Connect first");
        }
        JsonObject session = new JsonObject();
        session.addProperty("id", "chat-" + next());
        session.addProperty("clientId", AuthStore.string(body, "clientId"));
        session.add("user", AuthStore.object(body.get("user")));
        session.addProperty("status", "OPEN");
        session.add("transcript", new JsonArray());
        AuthStore.array(chat(), "sessions").add(session);
        JsonObject answer = new JsonObject();
        answer.addProperty("id", AuthStore.string(session, "id"));
        return new Router.Response(201, answer);
    }

    private JsonObject session(Router.Request request) {
        for (JsonElement session : AuthStore.array(chat(), "sessions")) {
            if (AuthStore.string(session.getAsJsonObject(), "id").equals(request.param(0))) {
                return session.getAsJsonObject();
            }
        }
        throw new AuthStore.Failure(404, "NO_SESSION", "No chat session " + request.param(0));
    }

    private JsonObject openSession(Router.Request request) {
        JsonObject session = session(request);
        if (!"OPEN".equals(AuthStore.string(session, "status"))) {
            throw new AuthStore.Failure(409, "SESSION_ENDED", "The chat has ended");
        }
        return session;
    }

    /** Adds an entry to the session's transcript, numbered by its place. */
    private static void append(JsonObject session, String from, String event, JsonObject entry) {
        JsonArray transcript = AuthStore.array(session, "transcript");
        entry.addProperty("index", transcript.size());
        entry.addProperty("from", from);
        if (event != null) {
            entry.addProperty("event", event);
        }
        entry.addProperty("timestamp", System.currentTimeMillis());
        transcript.add(entry);
    }

    /** Stores what the user sends: a text or a link. */
    private Router.Response send(Router.Request request) {
        JsonObject session = openSession(request);
        JsonObject body = AuthStore.object(request.body);
        if (AuthStore.string(body, "text") == null && AuthStore.string(body, "url") == null) {
            throw new AuthStore.Failure(400, "EMPTY_MESSAGE", "A message needs a text");
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("text", AuthStore.string(body, "text"));
        entry.addProperty("url", AuthStore.string(body, "url"));
        entry.addProperty("identifier", AuthStore.string(body, "identifier"));
        append(session, "caller", AuthStore.string(body, "url") != null ? "urlReceived" : "chatReceived", entry);
        return new Router.Response(201, entry);
    }

    /** The transcript from the position "since" on; an open session first takes the agent's queued messages. */
    private Router.Response transcript(Router.Request request) {
        JsonObject session = session(request);
        if ("OPEN".equals(AuthStore.string(session, "status"))) {
            JsonArray queued = AuthStore.array(chat(), "agentMessages");
            for (JsonElement message : queued) {
                JsonObject entry = message.getAsJsonObject().deepCopy();
                append(session, "agent", "chatReceived", entry);
            }
            chat().add("agentMessages", new JsonArray());
        }
        String since = request.query.get("since");
        JsonArray transcript = AuthStore.array(session, "transcript");
        JsonArray answer = new JsonArray();
        for (int i = since == null ? 0 : Integer.parseInt(since); i < transcript.size(); i++) {
            answer.add(transcript.get(i));
        }
        return Router.Response.ok(answer);
    }

    /** Keeps the user's typing state or the last read position. */
    private Router.Response store(Router.Request request, String name) {
        JsonObject session = openSession(request);
        session.add(name, AuthStore.object(request.body).get(name));
        return Router.Response.noContent();
    }

    /** Stores a file the user sends (its name and content in base64) and answers its id. */
    private Router.Response upload(Router.Request request) {
        JsonObject session = openSession(request);
        JsonObject file = AuthStore.object(request.body).deepCopy();
        file.addProperty("id", "file-" + next());
        AuthStore.array(session, "files").add(file);
        JsonObject answer = new JsonObject();
        answer.addProperty("fileId", AuthStore.string(file, "id"));
        return new Router.Response(201, answer);
    }

    private JsonObject file(JsonObject session, String id) {
        for (JsonElement file : AuthStore.array(session, "files")) {
            if (AuthStore.string(file.getAsJsonObject(), "id").equals(id)) {
                return file.getAsJsonObject();
            }
        }
        throw new AuthStore.Failure(404, "NO_FILE", "No file " + id);
    }

    private Router.Response download(Router.Request request) {
        return Router.Response.ok(file(session(request), request.param(1)));
    }

    private Router.Response deleteFile(Router.Request request) {
        JsonObject session = session(request);
        AuthStore.array(session, "files").remove(file(session, request.param(1)));
        return Router.Response.noContent();
    }

    /** Ends the chat: the transcript closes with the disconnection, and no more messages are taken. */
    private Router.Response end(Router.Request request) {
        JsonObject session = openSession(request);
        append(session, "system", "callDisconnected", new JsonObject());
        session.addProperty("status", "ENDED");
        return Router.Response.noContent();
    }

    /** Closes an ended or open session for good, with the reason the client gives. */
    private Router.Response close(Router.Request request) {
        JsonObject session = session(request);
        session.addProperty("status", "CLOSED");
        session.addProperty("reason", AuthStore.string(AuthStore.object(request.body), "reason"));
        return Router.Response.noContent();
    }

    /** A campaign of the state's chat "campaigns", with the post-chat survey it asks. */
    private Router.Response campaign(Router.Request request) {
        JsonObject campaigns = AuthStore.object(chat().get("campaigns"));
        if (!campaigns.has(request.param(0))) {
            throw new AuthStore.Failure(404, "NO_CAMPAIGN", "No chat campaign " + request.param(0));
        }
        JsonObject answer = campaigns.getAsJsonObject(request.param(0)).deepCopy();
        answer.addProperty("id", request.param(0));
        return Router.Response.ok(answer);
    }

    /** Keeps the answers to the post-chat survey with the session they are about. */
    private Router.Response survey(Router.Request request) {
        JsonObject session = session(request);
        JsonObject answers = AuthStore.object(request.body).deepCopy();
        session.add("survey", answers);
        return new Router.Response(201, answers);
    }
}
