/*
 * Part of the stand-in server (see StandInServer): the account state the auth APIs share, kept in
 * the "auth" object of the server state (users, the operator's services, sessions and their tokens,
 * PINs sent, recovery requests and the messages "sent" by SMS or e-mail), and the checks the routes
 * make on it. LoginRoutes, AuthRoutes and HeaderEnrichmentRoutes answer from it; other routes can
 * find the signed-in user of a request with userOf.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;

final class AuthStore {

    /** An error answer raised from a check; the routes turn it into their response. */
    static final class Failure extends RuntimeException {
        private static final long serialVersionUID = 1L;

        final transient Router.Response response;

        Failure(int status, String code, String message) {
            this(Router.Response.error(status, code, message));
        }

        Failure(Router.Response response) {
            super(response.body == null ? null : response.body.toString(), null, false, false);
            this.response = response;
        }
    }

    /** Runs a route, answering a Failure it raises with the Failure's error. */
    static Router.Handler guarded(Router.Handler handler) {
        return request -> {
            try {
                return handler.handle(request);
            } catch (Failure failure) {
                return failure.response;
            }
        };
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    private final JsonObject state;

    AuthStore(JsonObject state) {
        this.state = state;
    }

    /** The "auth" part of the state, read afresh so that a test may replace it. */
    JsonObject auth() {
        return state.getAsJsonObject("auth");
    }

    long now() {
        return System.currentTimeMillis();
    }

    // --- the app as a client -------------------------------------------------------------------

    /** The calls made outside a session carry the app's own Authorization value. */
    void requireClient(Router.Request request) {
        String expected = string(auth(), "clientAuthorization");
        if (expected == null || !expected.equals(request.header("Authorization"))) {
            throw new Failure(401, "INVALID_CLIENT", "The client is not known");
        }
    }

    /**
     * Decrypts a password the app encrypted with the RSA public key of its auth settings
     * (RSA/ECB/PKCS1Padding, standard or url-safe Base64), with the matching private key.
     */
    String decryptPassword(String encrypted) {
        if (encrypted == null || encrypted.isEmpty()) {
            throw new Failure(400, "PASSWORD_MISSING", "No password was sent");
        }
        try {
            byte[] key = Base64.getDecoder().decode(string(auth(), "rsaPrivateKey"));
            PrivateKey privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(key));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            String base64 = encrypted.trim().replace('-', '+').replace('_', '/');
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new Failure(400, "PASSWORD_NOT_ENCRYPTED", "The password could not be decrypted");
        }
    }

    // --- users and services ----------------------------------------------------------------------

    JsonArray users() {
        return auth().getAsJsonArray("users");
    }

    JsonObject userById(String id) {
        for (JsonElement element : users()) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user a login name stands for: a username or e-mail (any case) or an msisdn. */
    JsonObject userByLogin(String login) {
        if (login == null || login.trim().isEmpty()) {
            return null;
        }
        String name = login.trim();
        for (JsonElement element : users()) {
            JsonObject user = element.getAsJsonObject();
            if (name.equalsIgnoreCase(string(user, "username")) || name.equalsIgnoreCase(string(user, "email"))
                    || sameMsisdn(name, string(user, "msisdn"))) {
                return user;
            }
        }
        return null;
    }

    JsonObject userByMsisdn(String msisdn) {
        for (JsonElement element : users()) {
            if (sameMsisdn(msisdn, string(element.getAsJsonObject(), "msisdn"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject userByProfileId(String profileId) {
        for (JsonElement element : users()) {
            JsonObject profile = element.getAsJsonObject().getAsJsonObject("profile");
            if (profile != null && profile.get("id").getAsString().equals(profileId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The first user whose profile holds the service; null when nobody has connected it. */
    JsonObject ownerOf(String serviceId) {
        for (JsonElement element : users()) {
            if (hasService(element.getAsJsonObject(), serviceId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    static boolean hasService(JsonObject user, String serviceId) {
        for (JsonElement id : array(user, "services")) {
            if (id.getAsString().equals(serviceId)) {
                return true;
            }
        }
        return false;
    }

    /** A user whose password matches; the password as the app sends it, encrypted. */
    JsonObject checkPassword(String login, String encryptedPassword) {
        String password = decryptPassword(encryptedPassword);
        JsonObject user = userByLogin(login);
        if (user == null || string(user, "password") == null || !string(user, "password").equals(password)) {
            throw new Failure(401, "INVALID_CREDENTIALS", "The username or password is not correct");
        }
        return user;
    }

    /** Users whose account is not active (status other than ACTIVE) are refused with that status. */
    void requireActive(JsonObject user) {
        String status = string(user, "status");
        if (status != null && !"ACTIVE".equals(status)) {
            String message = string(user, "statusMessage");
            throw new Failure(403, status, message != null ? message : "The account cannot sign in here");
        }
    }

    /** The service with this id; a mobile number matches however the app writes it (+382 67 ...). */
    JsonObject service(String id) {
        JsonElement service = id == null ? null : auth().getAsJsonObject("services").get(id);
        if (service == null && id != null) {
            for (Map.Entry<String, JsonElement> entry : auth().getAsJsonObject("services").entrySet()) {
                if (sameMsisdn(id, entry.getKey())) {
                    return entry.getValue().getAsJsonObject();
                }
            }
        }
        return service == null ? null : service.getAsJsonObject();
    }

    JsonObject serviceByImsi(String imsi) {
        for (Map.Entry<String, JsonElement> entry : auth().getAsJsonObject("services").entrySet()) {
            if (imsi != null && imsi.equals(string(entry.getValue().getAsJsonObject(), "imsi"))) {
                return entry.getValue().getAsJsonObject();
            }
        }
        return null;
    }

    /** The services a service id stands for: the service itself, or those of a company tax id (PIT). */
    JsonArray servicesFor(String id) {
        JsonArray ids = new JsonArray();
        if (id == null || id.trim().isEmpty()) {
            return ids;
        }
        if (service(id.trim()) != null) {
            ids.add(string(service(id.trim()), "id"));
            return ids;
        }
        for (Map.Entry<String, JsonElement> entry : auth().getAsJsonObject("services").entrySet()) {
            if (id.trim().equals(string(entry.getValue().getAsJsonObject(), "pit"))) {
                ids.add(entry.getKey());
            }
        }
        return ids;
    }

    /** A service as the app's ServiceAsset reads it. */
    JsonObject asset(String serviceId) {
        JsonObject service = service(serviceId);
        JsonObject asset = new JsonObject();
        asset.addProperty("id", serviceId);
        asset.addProperty("name", service == null ? serviceId : string(service, "name"));
        asset.add("label", service == null || !service.has("label") ? JsonNull.INSTANCE : service.get("label"));
        asset.addProperty("type", service == null ? null : string(service, "type"));
        asset.addProperty("segment", service == null ? null : string(service, "segment"));
        return asset;
    }

    // --- sessions ----------------------------------------------------------------------------------

    /**
     * Opens a session of the user and answers with its tokens (the app's TokenResponse) and the
     * session cookies its LoginService keeps.
     */
    Router.Response openSession(JsonObject user, JsonObject device, boolean rememberMe) {
        requireActive(user);
        registerDevice(user, device);
        String sessionId = "session-" + UUID.randomUUID();
        JsonObject session = new JsonObject();
        session.addProperty("userId", string(user, "id"));
        session.addProperty("rememberMe", rememberMe);
        session.addProperty("rememberMeCookie", rememberMe ? token("rm") : null);
        session.addProperty("deviceToken", device == null ? null : string(device, "deviceToken"));
        session.addProperty("createdAt", now());
        auth().getAsJsonObject("sessions").add(sessionId, session);
        Router.Response response = Router.Response.ok(newTokens(session));
        // The identity the app keeps is the user's profile id, the id of the profile API's paths.
        response.header("Set-Cookie", "KEYCLOAK_IDENTITY=" + string(user.getAsJsonObject("profile"), "id") + "; Path=/; HttpOnly");
        response.header("Set-Cookie", "KEYCLOAK_SESSION=" + sessionId + "; Path=/");
        if (rememberMe) {
            response.header("Set-Cookie", "REMEMBER_ME=" + string(session, "rememberMeCookie") + "; Path=/; HttpOnly");
        }
        return response;
    }

    /** Gives the session a new access and refresh token; the earlier ones stop working. */
    JsonObject newTokens(JsonObject session) {
        long now = now();
        int accessSeconds = auth().get("accessTokenSeconds").getAsInt();
        int refreshSeconds = auth().get(session.get("rememberMe").getAsBoolean() ? "rememberMeSeconds" : "refreshTokenSeconds").getAsInt();
        session.addProperty("accessToken", token("at"));
        session.addProperty("accessExpiresAt", now + accessSeconds * 1000L);
        session.addProperty("refreshToken", token("rt"));
        session.addProperty("refreshExpiresAt", now + refreshSeconds * 1000L);
        JsonObject tokens = new JsonObject();
        tokens.addProperty("access_token", string(session, "accessToken"));
        tokens.addProperty("expires_in", accessSeconds);
        tokens.addProperty("refresh_expires_in", refreshSeconds);
        tokens.addProperty("refresh_token", string(session, "refreshToken"));
        return tokens;
    }

    /** The session id whose refresh token this is; null when none has it. */
    String sessionIdByRefreshToken(String refreshToken) {
        for (Map.Entry<String, JsonElement> entry : auth().getAsJsonObject("sessions").entrySet()) {
            if (refreshToken != null && refreshToken.equals(string(entry.getValue().getAsJsonObject(), "refreshToken"))) {
                return entry.getKey();
            }
        }
        return null;
    }

    /** The id of the session whose unexpired access token the request carries as a Bearer value. */
    String sessionIdOf(Router.Request request) {
        String authorization = request.header("Authorization");
        if (authorization == null || !authorization.regionMatches(true, 0, "Bearer ", 0, 7)) {
            return null;
        }
        String token = authorization.substring(7).trim();
        for (Map.Entry<String, JsonElement> entry : auth().getAsJsonObject("sessions").entrySet()) {
            JsonObject session = entry.getValue().getAsJsonObject();
            if (token.equals(string(session, "accessToken")) && session.get("accessExpiresAt").getAsLong() > now()) {
                return entry.getKey();
            }
        }
        return null;
    }

    JsonObject session(String sessionId) {
        return auth().getAsJsonObject("sessions").getAsJsonObject(sessionId);
    }

    /** The signed-in user of a session call; 401 without a valid access token. */
    JsonObject requireUser(Router.Request request) {
        String sessionId = sessionIdOf(request);
        JsonObject user = sessionId == null ? null : userById(string(session(sessionId), "userId"));
        if (user == null) {
            throw new Failure(401, "INVALID_TOKEN", "The access token is missing, unknown or expired");
        }
        return user;
    }

    /** The signed-in user of a request to any stand-in API, or null; for other routes. */
    static JsonObject userOf(JsonObject state, Router.Request request) {
        AuthStore store = new AuthStore(state);
        String sessionId = store.sessionIdOf(request);
        return sessionId == null ? null : store.userById(string(store.session(sessionId), "userId"));
    }

    /** The profile id must be the signed-in user's own. */
    void requireOwnProfile(JsonObject user, String profileId) {
        if (profileId == null || !profileId.equals(string(user.getAsJsonObject("profile"), "id"))) {
            throw new Failure(403, "PERMISSION_USER_ERROR", "The profile does not belong to the signed-in user");
        }
    }

    private void registerDevice(JsonObject user, JsonObject device) {
        if (device == null || string(device, "deviceToken") == null) {
            return;
        }
        JsonArray devices = array(user, "devices");
        for (int i = devices.size() - 1; i >= 0; i--) {
            if (string(device, "deviceToken").equals(string(devices.get(i).getAsJsonObject(), "deviceToken"))) {
                devices.remove(i);
            }
        }
        JsonObject entry = device.deepCopy();
        entry.addProperty("lastLogin", now());
        devices.add(entry);
    }

    // --- PINs sent by SMS or e-mail --------------------------------------------------------------------

    /**
     * Sends a fresh code to the contact and keeps it under a new nonce, which the answer carries
     * (the app's CreatePinResponse).
     *
     * @param purpose "login" (sign in or register with it) or "service" (connect services)
     * @param userId  the user it was sent for; null for a sign-in
     */
    JsonObject sendPin(String purpose, String userId, JsonArray serviceIds, String contact, String channel) {
        int length = auth().get("pinLength").getAsInt();
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < length; i++) {
            code.append(RANDOM.nextInt(10));
        }
        String nonce = token("nonce");
        JsonObject pin = new JsonObject();
        pin.addProperty("purpose", purpose);
        pin.addProperty("userId", userId);
        pin.add("serviceIds", serviceIds);
        pin.addProperty("contact", contact);
        pin.addProperty("channel", channel);
        pin.addProperty("code", code.toString());
        pin.addProperty("expiresAt", now() + auth().get("pinSeconds").getAsInt() * 1000L);
        pin.addProperty("attemptsLeft", auth().get("pinAttempts").getAsInt());
        pin.addProperty("verified", false);
        auth().getAsJsonObject("pins").add(nonce, pin);
        send(channel, contact, "Your code is " + code + ". It is valid for "
                + auth().get("pinSeconds").getAsInt() / 60 + " minutes.", code.toString());
        JsonObject answer = new JsonObject();
        answer.addProperty("nonce", nonce);
        return answer;
    }

    /**
     * Checks the code entered for a nonce. A wrong code uses up an attempt; the last wrong one, like
     * an expired code, ends the PIN. Answers 422 with the reason.
     */
    JsonObject checkPin(String nonce, String code) {
        JsonObject pins = auth().getAsJsonObject("pins");
        JsonObject pin = nonce == null ? null : pins.getAsJsonObject(nonce);
        if (pin == null) {
            throw new Failure(422, "PIN_NOT_FOUND", "No code was sent for this request; please ask for a new one");
        }
        if (pin.get("expiresAt").getAsLong() <= now()) {
            pins.remove(nonce);
            throw new Failure(422, "PIN_EXPIRED", "The code has expired; please ask for a new one");
        }
        if (code == null || !code.trim().equals(string(pin, "code"))) {
            int left = pin.get("attemptsLeft").getAsInt() - 1;
            if (left <= 0) {
                pins.remove(nonce);
                throw new Failure(422, "PIN_ATTEMPTS_EXCEEDED", "The code was entered wrongly too often; please ask for a new one");
            }
            pin.addProperty("attemptsLeft", left);
            throw new Failure(422, "PIN_INVALID", "The code is not correct; " + left + " attempts left");
        }
        return pin;
    }

    /** Records a message the server sends; tests read codes and links from the outbox. */
    void send(String channel, String to, String text, String code) {
        JsonObject message = new JsonObject();
        message.addProperty("channel", channel);
        message.addProperty("to", to);
        message.addProperty("text", text);
        message.addProperty("code", code);
        message.addProperty("sentAt", now());
        auth().getAsJsonArray("outbox").add(message);
    }

    // --- helpers --------------------------------------------------------------------------------------

    static String token(String kind) {
        byte[] bytes = new byte[24];
        RANDOM.nextBytes(bytes);
        return kind + "-" + Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    /** A string member, or null when it is missing or null. */
    static String string(JsonObject object, String name) {
        JsonElement element = object == null ? null : object.get(name);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    /** An array member; a missing one is added empty. */
    static JsonArray array(JsonObject object, String name) {
        if (!(object.get(name) instanceof JsonArray)) {
            object.add(name, new JsonArray());
        }
        return object.getAsJsonArray(name);
    }

    static boolean bool(JsonObject object, String name) {
        JsonElement element = object == null ? null : object.get(name);
        return element != null && !element.isJsonNull() && element.getAsBoolean();
    }

    static JsonObject object(JsonElement element) {
        return element != null && element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    /** The same number written with or without the international prefix ("+", "00"). */
    static boolean sameMsisdn(String a, String b) {
        if (a == null || b == null) {
            return false;
        }
        String x = digits(a);
        String y = digits(b);
        return !x.isEmpty() && x.equals(y);
    }

    private static String digits(String msisdn) {
        String digits = msisdn.replaceAll("[^0-9]", "");
        return digits.startsWith("00") ? digits.substring(2) : digits;
    }

    static boolean isEmail(String value) {
        return value != null && value.contains("@");
    }

    static String lower(String value) {
        return value == null ? null : value.toLowerCase(Locale.ROOT);
    }
}
