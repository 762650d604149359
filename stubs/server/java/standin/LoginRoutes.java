/*
 * Part of the stand-in server (see StandInServer): the app's LoginApi under the auth base URL
 * (login/, pin/, recovery/, token/). These calls carry the app's own Authorization value; pin/ also
 * answers the session calls AuthApi makes on that path (see verifyPin). State: AuthStore.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class LoginRoutes {
    private final AuthStore store;

    LoginRoutes(JsonObject state) {
        this.store = new AuthStore(state);
    }

    void register(Router router) {
        router.add("POST", "/auth/login/", AuthStore.guarded(this::login));
        router.add("POST", "/auth/pin/", AuthStore.guarded(this::createPin));
        router.add("PUT", "/auth/pin/", AuthStore.guarded(this::verifyPin));
        router.add("POST", "/auth/recovery/", AuthStore.guarded(this::recovery));
        router.add("POST", "/auth/token/", AuthStore.guarded(this::refresh));
    }

    /** A LoginRequest: its type says how the user is recognised. */
    private Router.Response login(Router.Request request) {
        store.requireClient(request);
        JsonObject body = AuthStore.object(request.body);
        JsonObject device = body.has("device") ? AuthStore.object(body.get("device")) : null;
        boolean rememberMe = AuthStore.bool(body, "rememberMe");
        String type = AuthStore.string(body, "type");
        if ("TELEKOM".equals(type)) {
            JsonObject credentials = AuthStore.object(body.get("credentials"));
            JsonObject user = store.checkPassword(AuthStore.string(credentials, "username"), AuthStore.string(credentials, "password"));
            return store.openSession(user, device, rememberMe);
        }
        if ("SOCIAL".equals(type)) {
            return store.openSession(socialUser(body), device, rememberMe);
        }
        if ("IMSI".equals(type)) {
            // The SIM's service only; the app then signs in with a PIN sent to it.
            JsonObject service = store.serviceByImsi(AuthStore.string(body, "imsi"));
            if (service == null) {
                throw new AuthStore.Failure(404, "IMSI_NOT_RECOGNIZED", "The SIM card is not known");
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("serviceId", AuthStore.string(service, "id"));
            return Router.Response.ok(answer);
        }
        if ("HEADER_ENRICHMENT".equals(type)) {
            return store.openSession(headerEnrichedUser(body, device), device, rememberMe);
        }
        if ("IP_MAPPING".equals(type)) {
            return store.openSession(ipMappedUser(request, device), device, rememberMe);
        }
        throw new AuthStore.Failure(400, "UNSUPPORTED_LOGIN_TYPE", "Unknown login type " + type);
    }

    /** The user linked to the provider's account, when the provider's token is the one on record. */
    private JsonObject socialUser(JsonObject body) {
        String provider = AuthStore.string(body, "socialProvider");
        String userId = AuthStore.string(body, "socialUserId");
        for (com.google.gson.JsonElement element : store.users()) {
            JsonObject user = element.getAsJsonObject();
            for (com.google.gson.JsonElement link : AuthStore.array(user, "social")) {
                JsonObject account = link.getAsJsonObject();
                if (provider != null && provider.equals(AuthStore.string(account, "provider"))
                        && userId != null && userId.equals(AuthStore.string(account, "userId"))) {
                    String token = AuthStore.string(body, "socialToken");
                    if (token == null || !token.equals(AuthStore.string(account, "token"))) {
                        throw new AuthStore.Failure(401, "SOCIAL_TOKEN_INVALID", "The sign-in with " + provider + " could not be confirmed");
                    }
                    return user;
                }
            }
        }
        throw new AuthStore.Failure(404, "SOCIAL_ACCOUNT_NOT_LINKED", "No account is linked to this " + provider + " account");
    }

    /** The nonce the header-enrichment endpoint gave for the msisdn (sent as the device token). */
    private JsonObject headerEnrichedUser(JsonObject body, JsonObject device) {
        String nonce = AuthStore.string(body, "nonce");
        String msisdn = AuthStore.string(device, "deviceToken");
        JsonObject nonces = store.auth().getAsJsonObject("headerEnrichmentNonces");
        JsonObject issued = nonce == null ? null : nonces.getAsJsonObject(nonce);
        if (issued == null || issued.get("expiresAt").getAsLong() <= store.now()
                || !AuthStore.sameMsisdn(msisdn, AuthStore.string(issued, "msisdn"))) {
            throw new AuthStore.Failure(401, "MSISDN_NOT_RECOGNIZED", "The mobile number could not be recognised");
        }
        nonces.remove(nonce);
        return userOfMsisdn(AuthStore.string(issued, "msisdn"));
    }

    /** The msisdn the mobile network gives the caller's address; the app may name it as the device token. */
    private JsonObject ipMappedUser(Router.Request request, JsonObject device) {
        String mapped = AuthStore.string(store.auth().getAsJsonObject("mobileNetwork"), request.remoteAddress);
        String claimed = AuthStore.string(device, "deviceToken");
        if (mapped == null || (claimed != null && !claimed.isEmpty() && !AuthStore.sameMsisdn(claimed, mapped))) {
            throw new AuthStore.Failure(401, "MSISDN_NOT_RECOGNIZED", "The mobile number could not be recognised");
        }
        return userOfMsisdn(mapped);
    }

    private JsonObject userOfMsisdn(String msisdn) {
        JsonObject user = store.userByMsisdn(msisdn);
        if (user == null) {
            user = store.ownerOf(msisdn);
        }
        if (user == null) {
            throw new AuthStore.Failure(404, "USER_NOT_FOUND", "No account uses this mobile number");
        }
        return user;
    }

    /**
     * A Pin naming a service (phone number or account; the code goes to its contact, or to the
     * contactServiceId given) or an e-mail address of an account. The answer holds the nonce.
     */
    private Router.Response createPin(Router.Request request) {
        store.requireClient(request);
        JsonObject pin = AuthStore.object(request.body);
        String serviceId = AuthStore.string(pin, "serviceId");
        if (AuthStore.isEmail(serviceId) || "EMAIL".equals(AuthStore.string(pin, "serviceType"))) {
            JsonObject user = store.userByLogin(serviceId);
            if (user == null || !serviceId.trim().equalsIgnoreCase(AuthStore.string(user, "email"))) {
                throw new AuthStore.Failure(404, "USER_NOT_FOUND", "No account uses this e-mail address");
            }
            store.requireActive(user);
            return Router.Response.ok(store.sendPin("login", AuthStore.string(user, "id"), new JsonArray(),
                    AuthStore.string(user, "email"), "EMAIL"));
        }
        JsonObject service = store.service(serviceId);
        if (service == null) {
            throw new AuthStore.Failure(404, "SERVICE_NOT_FOUND", "The number or account is not known");
        }
        JsonArray ids = new JsonArray();
        ids.add(AuthStore.string(service, "id"));
        return Router.Response.ok(store.sendPin("login", null, ids, contactOf(service, AuthStore.string(pin, "contactServiceId")), "SMS"));
    }

    /** The service's contact on record; a contact the app names must be that one or the service itself. */
    static String contactOf(JsonObject service, String requested) {
        String contact = AuthStore.string(service, "contact");
        if (contact == null) {
            contact = AuthStore.string(service, "id");
        }
        if (requested != null && !requested.trim().isEmpty() && !AuthStore.sameMsisdn(requested, contact)
                && !AuthStore.sameMsisdn(requested, AuthStore.string(service, "id"))) {
            throw new AuthStore.Failure(422, "CONTACT_NOT_ALLOWED", "The code cannot be sent to this contact");
        }
        return contact;
    }

    /**
     * PUT pin/ with the app's Authorization value (LoginApi.verifyPinRemote): the code signs the
     * service's owner in, or registers a new account for a service nobody has yet, and answers
     * with the tokens. With a Bearer access token (AuthApi.updatePin) the code of the signed-in
     * user is confirmed instead; addServices/ then accepts it.
     */
    private Router.Response verifyPin(Router.Request request) {
        JsonObject body = AuthStore.object(request.body);
        String authorization = request.header("Authorization");
        if (authorization != null && authorization.regionMatches(true, 0, "Bearer ", 0, 7)) {
            JsonObject user = store.requireUser(request);
            JsonObject pin = store.checkPin(AuthStore.string(body, "nonce"), AuthStore.string(body, "pin"));
            String owner = AuthStore.string(pin, "userId");
            if (owner != null && !owner.equals(AuthStore.string(user, "id"))) {
                throw new AuthStore.Failure(422, "PIN_NOT_FOUND", "No code was sent for this request; please ask for a new one");
            }
            pin.addProperty("verified", true);
            return Router.Response.noContent();
        }
        store.requireClient(request);
        String nonce = AuthStore.string(body, "nonce");
        JsonObject pin = store.checkPin(nonce, AuthStore.string(body, "pin"));
        if (!"login".equals(AuthStore.string(pin, "purpose"))) {
            throw new AuthStore.Failure(422, "PIN_NOT_FOUND", "No code was sent for this request; please ask for a new one");
        }
        store.auth().getAsJsonObject("pins").remove(nonce);
        JsonObject user = AuthStore.string(pin, "userId") != null ? store.userById(AuthStore.string(pin, "userId"))
                : store.ownerOf(pin.getAsJsonArray("serviceIds").get(0).getAsString());
        if (user == null) {
            user = register(pin.getAsJsonArray("serviceIds").get(0).getAsString());
        }
        JsonObject device = body.has("device") ? AuthStore.object(body.get("device")) : null;
        return store.openSession(user, device, false);
    }

    /** A new account holding the service, with an empty profile; a mobile service gives it its msisdn. */
    private JsonObject register(String serviceId) {
        int number = store.users().size() + 1;
        while (store.userById("user-" + number) != null) {
            number++;
        }
        JsonObject service = store.service(serviceId);
        JsonObject user = new JsonObject();
        user.addProperty("id", "user-" + number);
        user.add("username", com.google.gson.JsonNull.INSTANCE);
        user.add("email", com.google.gson.JsonNull.INSTANCE);
        user.addProperty("msisdn", "PHONE_NUMBER".equals(AuthStore.string(service, "serviceType")) ? serviceId : null);
        user.add("password", com.google.gson.JsonNull.INSTANCE);
        user.addProperty("status", "ACTIVE");
        user.addProperty("admin", false);
        JsonObject profile = new JsonObject();
        profile.addProperty("id", "profile-" + number);
        profile.add("firstName", com.google.gson.JsonNull.INSTANCE);
        profile.add("lastName", com.google.gson.JsonNull.INSTANCE);
        profile.add("email", com.google.gson.JsonNull.INSTANCE);
        profile.addProperty("segment", AuthStore.string(service, "segment"));
        profile.add("pin", com.google.gson.JsonNull.INSTANCE);
        profile.addProperty("pinRequired", false);
        user.add("profile", profile);
        JsonArray services = new JsonArray();
        services.add(serviceId);
        user.add("services", services);
        user.add("devices", new JsonArray());
        user.add("social", new JsonArray());
        user.addProperty("registeredAt", store.now());
        store.users().add(user);
        return user;
    }

    /**
     * RecoveryPassword ({"username"}) sends a reset link to the account's e-mail address (or its
     * number); RecoveryUsername ({"email"}) sends the username to that address. Both are recorded.
     */
    private Router.Response recovery(Router.Request request) {
        store.requireClient(request);
        JsonObject body = AuthStore.object(request.body);
        String username = AuthStore.string(body, "username");
        String email = AuthStore.string(body, "email");
        JsonObject recovery = new JsonObject();
        if (username != null && !username.trim().isEmpty()) {
            JsonObject user = store.userByLogin(username);
            if (user == null) {
                throw new AuthStore.Failure(404, "USER_NOT_FOUND", "No account uses this username");
            }
            String to = AuthStore.string(user, "email") != null ? AuthStore.string(user, "email") : AuthStore.string(user, "msisdn");
            String resetToken = AuthStore.token("reset");
            recovery.addProperty("type", "password");
            recovery.addProperty("userId", AuthStore.string(user, "id"));
            recovery.addProperty("resetToken", resetToken);
            store.send(AuthStore.isEmail(to) ? "EMAIL" : "SMS", to,
                    "Choose a new password with this link: http://localhost/reset?token=" + resetToken, null);
            recovery.addProperty("sentTo", to);
        } else if (email != null && !email.trim().isEmpty()) {
            JsonObject user = store.userByLogin(email);
            if (user == null || !email.trim().equalsIgnoreCase(AuthStore.string(user, "email"))
                    || AuthStore.string(user, "username") == null) {
                throw new AuthStore.Failure(404, "USER_NOT_FOUND", "No account with a username uses this e-mail address");
            }
            recovery.addProperty("type", "username");
            recovery.addProperty("userId", AuthStore.string(user, "id"));
            store.send("EMAIL", AuthStore.string(user, "email"), "Your username is " + AuthStore.string(user, "username"), null);
            recovery.addProperty("sentTo", AuthStore.string(user, "email"));
        } else {
            throw new AuthStore.Failure(400, "RECOVERY_INVALID", "Give a username or an e-mail address");
        }
        recovery.addProperty("requestedAt", store.now());
        store.auth().getAsJsonArray("recoveries").add(recovery);
        return Router.Response.noContent();
    }

    /**
     * NewAccessTokenRequest: the refresh token buys a new pair. An expired one is still accepted
     * when the request carries the session's REMEMBER_ME cookie; otherwise the session ends (401).
     */
    private Router.Response refresh(Router.Request request) {
        store.requireClient(request);
        JsonObject body = AuthStore.object(request.body);
        String sessionId = store.sessionIdByRefreshToken(AuthStore.string(body, "refreshToken"));
        if (sessionId == null) {
            throw new AuthStore.Failure(401, "INVALID_REFRESH_TOKEN", "The session has ended; please sign in again");
        }
        JsonObject session = store.session(sessionId);
        String rememberMe = AuthStore.string(session, "rememberMeCookie");
        String cookie = request.header("Cookie");
        boolean remembered = rememberMe != null && cookie != null && cookie.contains("REMEMBER_ME=" + rememberMe);
        JsonObject user = store.userById(AuthStore.string(session, "userId"));
        if (user == null || (session.get("refreshExpiresAt").getAsLong() <= store.now() && !remembered)) {
            store.auth().getAsJsonObject("sessions").remove(sessionId);
            throw new AuthStore.Failure(401, "REFRESH_TOKEN_EXPIRED", "The session has ended; please sign in again");
        }
        store.requireActive(user);
        return Router.Response.ok(store.newTokens(session));
    }
}
