/*
 * Part of the stand-in server (see StandInServer): the app's AuthApi under the auth base URL. These
 * are calls of the signed-in user, who is known by the access token the request carries
 * ("Authorization: Bearer ..."). POST and PUT pin/ are shared with LoginApi and answered by
 * LoginRoutes. State: AuthStore.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class AuthRoutes {
    private final AuthStore store;

    AuthRoutes(JsonObject state) {
        this.store = new AuthStore(state);
    }

    void register(Router router) {
        router.add("POST", "/auth/addServices/", AuthStore.guarded(this::addServices));
        router.add("POST", "/auth/servicePin/", AuthStore.guarded(this::createServicePin));
        router.add("PUT", "/auth/servicePin/", AuthStore.guarded(this::deleteServicePin));
        router.add("GET", "/auth/profilePin/permissions", AuthStore.guarded(this::pinPermissions));
        router.add("POST", "/auth/profilePin/validate", AuthStore.guarded(this::validateProfilePin));
        router.add("PUT", "/auth/profilePin/modify", AuthStore.guarded(this::modifyProfilePin));
        router.add("DELETE", "/auth/login/", AuthStore.guarded(this::removeDevice));
        router.add("PATCH", "/auth/profiles/{id}/passwords/", AuthStore.guarded(this::setPassword));
        router.add("POST", "/auth/sso", AuthStore.guarded(this::sso));
        router.add("POST", "/auth/adminLogin/", AuthStore.guarded(this::adminLogin));
    }

    /**
     * Two bodies share the path. A LoginRequest (discoverServices) names an account by its
     * credentials, and that account's services join the signed-in profile. A Pin (addServices)
     * carries the code of a service PIN, and the services it was sent for join the profile.
     */
    private Router.Response addServices(Router.Request request) {
        JsonObject user = store.requireUser(request);
        JsonObject body = AuthStore.object(request.body);
        JsonArray serviceIds;
        if (body.has("nonce") || body.has("pin")) {
            String nonce = body.has("nonce") ? AuthStore.string(body, "nonce") : pendingServicePin(user, AuthStore.string(body, "pin"));
            JsonObject pin = store.checkPin(nonce, AuthStore.string(body, "pin"));
            if (!"service".equals(AuthStore.string(pin, "purpose")) || !AuthStore.string(user, "id").equals(AuthStore.string(pin, "userId"))) {
                throw new AuthStore.Failure(422, "PIN_NOT_FOUND", "No code was sent for this request; please ask for a new one");
            }
            store.auth().getAsJsonObject("pins").remove(nonce);
            serviceIds = pin.getAsJsonArray("serviceIds");
        } else {
            if (!"TELEKOM".equals(AuthStore.string(body, "type"))) {
                throw new AuthStore.Failure(400, "UNSUPPORTED_LOGIN_TYPE", "Services are found with a username and password");
            }
            serviceIds = servicesOfAccount(AuthStore.object(body.get("credentials")));
        }
        JsonArray added = new JsonArray();
        JsonArray notAdded = new JsonArray();
        JsonArray services = AuthStore.array(user, "services");
        for (JsonElement id : serviceIds) {
            if (AuthStore.hasService(user, id.getAsString())) {
                notAdded.add(store.asset(id.getAsString()));
            } else {
                services.add(id.getAsString());
                added.add(store.asset(id.getAsString()));
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("addedServices", added);
        answer.add("nonAddedServices", notAdded);
        answer.addProperty("message", added.size() == 0
                ? "No new services were found; they are already in your profile"
                : added.size() + (added.size() == 1 ? " service was" : " services were") + " added to your profile");
        return Router.Response.ok(answer);
    }

    /** A Pin with only its code (the enter-PIN screen's): the nonce of the user's pending service PIN with that code. */
    private String pendingServicePin(JsonObject user, String code) {
        for (Map.Entry<String, JsonElement> entry : store.auth().getAsJsonObject("pins").entrySet()) {
            JsonObject pin = entry.getValue().getAsJsonObject();
            if ("service".equals(AuthStore.string(pin, "purpose")) && AuthStore.string(user, "id").equals(AuthStore.string(pin, "userId"))
                    && code != null && code.trim().equals(AuthStore.string(pin, "code"))) {
                return entry.getKey();
            }
        }
        return null;
    }

    /** The services of an app account or of a service account (company portal login) whose password matches. */
    private JsonArray servicesOfAccount(JsonObject credentials) {
        String username = AuthStore.string(credentials, "username");
        String password = store.decryptPassword(AuthStore.string(credentials, "password"));
        JsonObject user = store.userByLogin(username);
        if (user != null && password.equals(AuthStore.string(user, "password"))) {
            return AuthStore.array(user, "services").deepCopy();
        }
        for (JsonElement element : store.auth().getAsJsonArray("serviceAccounts")) {
            JsonObject account = element.getAsJsonObject();
            if (username != null && username.trim().equalsIgnoreCase(AuthStore.string(account, "username"))
                    && password.equals(AuthStore.string(account, "password"))) {
                return AuthStore.array(account, "services").deepCopy();
            }
        }
        throw new AuthStore.Failure(403, "SERVICE_CREDENTIALS_INVALID", "The username or password of the service is not correct");
    }

    /**
     * A Pin naming a service, or a company tax id (PIT) standing for its services: a code goes to
     * the contact on record and the answer holds its nonce.
     */
    private Router.Response createServicePin(Router.Request request) {
        JsonObject user = store.requireUser(request);
        JsonObject pin = AuthStore.object(request.body);
        JsonArray ids = store.servicesFor(AuthStore.string(pin, "serviceId"));
        if (ids.size() == 0) {
            throw new AuthStore.Failure(404, "SERVICE_NOT_FOUND", "The number or account is not known");
        }
        boolean allConnected = true;
        for (JsonElement id : ids) {
            allConnected &= AuthStore.hasService(user, id.getAsString());
        }
        if (allConnected) {
            throw new AuthStore.Failure(422, "SERVICE_ALREADY_CONNECTED", "This service is already in your profile");
        }
        String contact = LoginRoutes.contactOf(store.service(ids.get(0).getAsString()), AuthStore.string(pin, "contactServiceId"));
        return Router.Response.ok(store.sendPin("service", AuthStore.string(user, "id"), ids, contact,
                AuthStore.isEmail(contact) ? "EMAIL" : "SMS"));
    }

    /** Withdraws the user's pending service PIN: the one of the nonce given, else those sent for the service. */
    private Router.Response deleteServicePin(Router.Request request) {
        JsonObject user = store.requireUser(request);
        JsonObject body = AuthStore.object(request.body);
        String nonce = AuthStore.string(body, "nonce");
        String serviceId = AuthStore.string(body, "serviceId");
        JsonArray named = store.servicesFor(serviceId);
        JsonObject pins = store.auth().getAsJsonObject("pins");
        int removed = 0;
        for (Map.Entry<String, JsonElement> entry : pins.deepCopy().entrySet()) {
            JsonObject pin = entry.getValue().getAsJsonObject();
            boolean mine = "service".equals(AuthStore.string(pin, "purpose")) && AuthStore.string(user, "id").equals(AuthStore.string(pin, "userId"));
            boolean sentFor = false;
            for (JsonElement id : named) {
                sentFor |= pin.getAsJsonArray("serviceIds").contains(id);
            }
            if (mine && (nonce != null ? nonce.equals(entry.getKey()) : sentFor)) {
                pins.remove(entry.getKey());
                removed++;
            }
        }
        if (removed == 0) {
            throw new AuthStore.Failure(404, "PIN_NOT_FOUND", "No code is pending for this service");
        }
        return Router.Response.noContent();
    }

    /** ProfilePinStatusResponse of the user's own profile. */
    private Router.Response pinPermissions(Router.Request request) {
        JsonObject user = store.requireUser(request);
        store.requireOwnProfile(user, request.query.get("profileId"));
        JsonObject profile = user.getAsJsonObject("profile");
        JsonObject answer = new JsonObject();
        answer.addProperty("profilePinRequired", AuthStore.bool(profile, "pinRequired"));
        answer.addProperty("profilePinSet", AuthStore.string(profile, "pin") != null);
        return Router.Response.ok(answer);
    }

    /** UpdatePinRequest: the PIN entered must be the profile's. */
    private Router.Response validateProfilePin(Router.Request request) {
        JsonObject user = store.requireUser(request);
        JsonObject body = AuthStore.object(request.body);
        store.requireOwnProfile(user, AuthStore.string(body, "profileId"));
        String pin = AuthStore.string(user.getAsJsonObject("profile"), "pin");
        if (pin == null) {
            throw new AuthStore.Failure(422, "PROFILE_PIN_NOT_SET", "No PIN is set for this profile");
        }
        if (!pin.equals(AuthStore.string(body, "profilePIN"))) {
            throw new AuthStore.Failure(422, "PROFILE_PIN_INVALID", "The PIN is not correct");
        }
        return Router.Response.noContent();
    }

    /** UpdatePinRequest: sets the profile's new PIN (four digits), or with action "delete" removes it. */
    private Router.Response modifyProfilePin(Router.Request request) {
        JsonObject user = store.requireUser(request);
        JsonObject body = AuthStore.object(request.body);
        store.requireOwnProfile(user, AuthStore.string(body, "profileId"));
        JsonObject profile = user.getAsJsonObject("profile");
        if ("delete".equalsIgnoreCase(AuthStore.string(body, "action"))) {
            if (AuthStore.bool(profile, "pinRequired")) {
                throw new AuthStore.Failure(422, "PROFILE_PIN_REQUIRED", "This profile must keep a PIN");
            }
            if (AuthStore.string(profile, "pin") == null) {
                throw new AuthStore.Failure(422, "PROFILE_PIN_NOT_SET", "No PIN is set for this profile");
            }
            profile.add("pin", com.google.gson.JsonNull.INSTANCE);
        } else {
            String pin = AuthStore.string(body, "profilePIN");
            if (pin == null || !pin.matches("[0-9]{4}")) {
                throw new AuthStore.Failure(422, "PROFILE_PIN_FORMAT", "The PIN must have four digits");
            }
            profile.addProperty("pin", pin);
        }
        profile.addProperty("pinChangedAt", store.now());
        return Router.Response.noContent();
    }

    /** Forgets the device (deviceId as the app's logins send it as device token) and ends its sessions. */
    private Router.Response removeDevice(Router.Request request) {
        JsonObject user = store.requireUser(request);
        String deviceId = request.query.get("deviceId");
        if (deviceId == null || deviceId.isEmpty()) {
            throw new AuthStore.Failure(400, "DEVICE_ID_MISSING", "No device was named");
        }
        JsonArray devices = AuthStore.array(user, "devices");
        for (int i = devices.size() - 1; i >= 0; i--) {
            if (deviceId.equals(AuthStore.string(devices.get(i).getAsJsonObject(), "deviceToken"))) {
                devices.remove(i);
            }
        }
        JsonObject sessions = store.auth().getAsJsonObject("sessions");
        for (Map.Entry<String, JsonElement> entry : sessions.deepCopy().entrySet()) {
            JsonObject session = entry.getValue().getAsJsonObject();
            if (AuthStore.string(user, "id").equals(AuthStore.string(session, "userId"))
                    && deviceId.equals(AuthStore.string(session, "deviceToken"))) {
                sessions.remove(entry.getKey());
            }
        }
        return Router.Response.noContent();
    }

    /**
     * SetPasswordRequest of the user's own profile: the new password, encrypted as at login, needs
     * at least eight characters with letters and digits. A refusal carries a label to show.
     */
    private Router.Response setPassword(Router.Request request) {
        JsonObject user = store.requireUser(request);
        store.requireOwnProfile(user, request.param(0));
        String password = store.decryptPassword(AuthStore.string(AuthStore.object(request.body), "password"));
        if (password.length() < 8 || !password.matches(".*[A-Za-z].*") || !password.matches(".*[0-9].*")) {
            String text = "The password needs at least 8 characters, with letters and digits";
            throw new AuthStore.Failure(Router.Response.error(422, "PASSWORD_POLICY", text, text));
        }
        if (password.equals(AuthStore.string(user, "password"))) {
            String text = "The new password must differ from the current one";
            throw new AuthStore.Failure(Router.Response.error(422, "PASSWORD_UNCHANGED", text, text));
        }
        user.addProperty("password", password);
        user.addProperty("passwordChangedAt", store.now());
        return Router.Response.noContent();
    }

    /**
     * Single sign-on: a valid access token (the Bearer value the caller passes) opens a new session
     * of the same user; the answer holds its tokens as login/ gives them.
     */
    private Router.Response sso(Router.Request request) {
        JsonObject user = store.requireUser(request);
        JsonObject body = AuthStore.object(request.body);
        JsonObject device = body.has("device") ? AuthStore.object(body.get("device")) : null;
        return store.openSession(user, device, AuthStore.bool(body, "rememberMe"));
    }

    /** Marks the session as an administrator's; only users flagged admin may. */
    private Router.Response adminLogin(Router.Request request) {
        JsonObject user = store.requireUser(request);
        if (!AuthStore.bool(user, "admin")) {
            throw new AuthStore.Failure(403, "PERMISSION_USER_ERROR", "The user is not an administrator");
        }
        store.session(store.sessionIdOf(request)).addProperty("admin", true);
        return Router.Response.noContent();
    }
}
