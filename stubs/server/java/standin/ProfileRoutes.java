/*
 * Part of the stand-in server (see StandInServer): the profile calls of the app's ServiceApi under
 * the profile API base URL (profiles/). The profile is the signed-in user's "profile" object in the
 * auth state (AuthStore), which keeps its names as firstName and lastName; the answer gives it in
 * the field names of the app's Profile, with the user's services (the state's auth.services) as
 * its manageableAssets. Changes are kept in the state. The profile's bundles are the state's
 * profileBundles (by profile id), each naming its services; a bundle disconnected takes its services
 * from the user and is gone.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

final class ProfileRoutes {
    /** The Profile fields a PATCH profiles/{id}/ may set, each with the profile member that keeps it. */
    private static final String[][] PROFILE_FIELDS = {
            {"givenName", "firstName"},
            {"familyName", "lastName"},
            {"birthDate", "birthDate"},
            {"gender", "gender"},
            {"mobilePhoneNumber", "mobilePhoneNumber"},
            {"fixedPhoneNumber", "fixedPhoneNumber"},
    };

    private final AuthStore store;
    private final JsonObject state;

    ProfileRoutes(JsonObject state) {
        this.store = new AuthStore(state);
        this.state = state;
    }

    void register(Router router) {
        router.add("GET", "/profile/profiles/", AuthStore.guarded(this::profiles));
        router.add("PATCH", "/profile/profiles/{id}/", AuthStore.guarded(this::update));
        router.add("PATCH", "/profile/profiles/{id}/email", AuthStore.guarded(this::updateEmail));
        router.add("DELETE", "/profile/profiles/{id}/bundles/{bundleId}", AuthStore.guarded(this::disconnectBundle));
        router.add("DELETE", "/profile/profiles/{id}/manageableAssets/{serviceId}", AuthStore.guarded(this::removeAsset));
        router.add("PATCH", "/profile/profiles/{id}/manageableAssets/{serviceId}", AuthStore.guarded(this::renameAsset));
        router.add("GET", "/profile/profiles/{id}/manageableAssets/{assetId}", AuthStore.guarded(this::connectedServices));
        router.add("DELETE", "/profile/profiles/{id}/manageableAssets/{serviceId}/relatedParties/{rpId}", AuthStore.guarded(this::removeRelatedParty));
    }

    /** The bundles of the profile: each with its id, name and the ids of its services. */
    private JsonArray bundles(String profileId) {
        return AuthStore.array(AuthStore.object(state.get("profileBundles")), profileId);
    }

    private JsonObject bundle(String profileId, String bundleId) {
        for (JsonElement bundle : bundles(profileId)) {
            if (bundleId.equals(AuthStore.string(bundle.getAsJsonObject(), "id"))) {
                return bundle.getAsJsonObject();
            }
        }
        throw new AuthStore.Failure(404, "BUNDLE_NOT_FOUND", "The profile has no such bundle");
    }

    private String label(String serviceId) {
        JsonObject asset = store.asset(serviceId);
        return asset.get("label").isJsonNull() ? AuthStore.string(asset, "name") : asset.get("label").getAsString();
    }

    /**
     * Takes the bundle's services from the user and, when any was taken, the bundle from the
     * profile; answers with the services disconnected and those that failed (the app's
     * DisconnectBundleResponse).
     */
    private Router.Response disconnectBundle(Router.Request request) {
        JsonObject user = store.requireUser(request);
        store.requireOwnProfile(user, request.param(0));
        JsonObject bundle = bundle(request.param(0), request.param(1));
        JsonArray disconnected = new JsonArray();
        JsonArray failed = new JsonArray();
        for (JsonElement serviceId : AuthStore.array(bundle, "services")) {
            JsonObject service = new JsonObject();
            service.addProperty("label", label(serviceId.getAsString()));
            // A service no longer on the user's profile cannot be disconnected from it.
            (AuthStore.array(user, "services").remove(serviceId) ? disconnected : failed).add(service);
        }
        if (disconnected.size() > 0) {
            bundles(request.param(0)).remove(bundle);
        }
        JsonObject answer = new JsonObject();
        answer.add("disconnectedServices", disconnected);
        answer.add("servicesFailedToDisconnect", failed);
        answer.addProperty("message", "The bundle " + AuthStore.string(bundle, "name") + " is disconnected.");
        return Router.Response.ok(answer);
    }

    /** Takes one service from the user's profile. */
    private Router.Response removeAsset(Router.Request request) {
        JsonObject user = store.requireUser(request);
        store.requireOwnProfile(user, request.param(0));
        if (!AuthStore.array(user, "services").remove(new com.google.gson.JsonPrimitive(request.param(1)))) {
            throw new AuthStore.Failure(404, "SERVICE_NOT_FOUND", "The profile has no such service");
        }
        return Router.Response.noContent();
    }

    /** Takes a party's access to one of the user's services (its relatedParties); the owner keeps it. */
    private Router.Response removeRelatedParty(Router.Request request) {
        JsonObject user = store.requireUser(request);
        store.requireOwnProfile(user, request.param(0));
        JsonObject service = store.service(request.param(1));
        if (service != null && AuthStore.array(user, "services").contains(new com.google.gson.JsonPrimitive(request.param(1)))) {
            for (JsonElement party : AuthStore.array(service, "relatedParties")) {
                if (request.param(2).equals(AuthStore.string(party.getAsJsonObject(), "id"))
                        && !"OWNER".equals(AuthStore.string(party.getAsJsonObject(), "role"))) {
                    service.getAsJsonArray("relatedParties").remove(party);
                    return Router.Response.noContent();
                }
            }
        }
        throw new AuthStore.Failure(404, "PARTY_NOT_FOUND", "No such user has access to the service");
    }

    /** Keeps the service's new label (the app's RenameServiceRequest); an empty one is refused. */
    private Router.Response renameAsset(Router.Request request) {
        JsonObject user = store.requireUser(request);
        store.requireOwnProfile(user, request.param(0));
        JsonObject service = store.service(request.param(1));
        if (service == null || !AuthStore.array(user, "services").contains(new com.google.gson.JsonPrimitive(request.param(1)))) {
            throw new AuthStore.Failure(404, "SERVICE_NOT_FOUND", "The profile has no such service");
        }
        String label = AuthStore.string(AuthStore.object(request.body), "label");
        if (label == null || label.trim().isEmpty()) {
            throw new AuthStore.Failure(422, "LABEL_INVALID", "The service's name must not be empty");
        }
        service.addProperty("label", label.trim());
        return Router.Response.noContent();
    }

    /** The services connected under a bundle, named in a message (the app's ConnectedServices). */
    private Router.Response connectedServices(Router.Request request) {
        JsonObject user = store.requireUser(request);
        store.requireOwnProfile(user, request.param(0));
        StringBuilder names = new StringBuilder();
        for (JsonElement serviceId : AuthStore.array(bundle(request.param(0), request.param(1)), "services")) {
            names.append(names.length() == 0 ? "" : ", ").append(label(serviceId.getAsString()));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("message", "Connected: <strong>" + names + "</strong>");
        return Router.Response.ok(answer);
    }

    /**
     * The signed-in user's profiles: the one profile of the user. With genCenToken=true it carries
     * a new token for the central (CMS) authentication, kept in auth.centralTokens.
     */
    private Router.Response profiles(Router.Request request) {
        JsonObject user = store.requireUser(request);
        JsonObject profile = profileOf(user);
        if ("true".equals(request.query.get("genCenToken"))) {
            String token = AuthStore.token("bff");
            JsonObject grant = new JsonObject();
            grant.addProperty("userId", AuthStore.string(user, "id"));
            grant.addProperty("issuedAt", store.now());
            centralTokens().add(token, grant);
            profile.addProperty("centralBffToken", token);
        }
        JsonArray profiles = new JsonArray();
        profiles.add(profile);
        return Router.Response.ok(profiles);
    }

    /**
     * Sets the fields the body gives (a field left out stays as it is; "" clears it). A user name
     * or e-mail address another account uses is refused. Answers with the changed profile.
     */
    private Router.Response update(Router.Request request) {
        JsonObject user = store.requireUser(request);
        store.requireOwnProfile(user, request.param(0));
        JsonObject body = AuthStore.object(request.body);
        String userName = AuthStore.string(body, "userName");
        if (userName != null) {
            checkUserName(user, userName.trim());
        }
        String email = AuthStore.string(body, "email");
        if (email != null) {
            checkEmail(user, email.trim());
        }
        JsonObject profile = user.getAsJsonObject("profile");
        for (String[] field : PROFILE_FIELDS) {
            if (body.has(field[0])) {
                String value = AuthStore.string(body, field[0]);
                if (value == null || value.trim().isEmpty()) {
                    profile.add(field[1], JsonNull.INSTANCE);
                } else {
                    profile.addProperty(field[1], value.trim());
                }
            }
        }
        if (userName != null) {
            user.addProperty("username", userName.trim());
        }
        if (email != null) {
            setEmail(user, email.trim());
        }
        return Router.Response.ok(profileOf(user));
    }

    /** Sets the profile's e-mail address ({"email"}) and answers with the profile id and the address. */
    private Router.Response updateEmail(Router.Request request) {
        JsonObject user = store.requireUser(request);
        store.requireOwnProfile(user, request.param(0));
        String email = AuthStore.string(AuthStore.object(request.body), "email");
        if (email == null) {
            throw new AuthStore.Failure(400, "EMAIL_MISSING", "No e-mail address was sent");
        }
        checkEmail(user, email.trim());
        setEmail(user, email.trim());
        JsonObject answer = new JsonObject();
        answer.addProperty("id", request.param(0));
        answer.addProperty("email", email.trim());
        return Router.Response.ok(answer);
    }

    /** The user's profile in the field names of the app's Profile. */
    private JsonObject profileOf(JsonObject user) {
        JsonObject stored = user.getAsJsonObject("profile");
        JsonObject profile = new JsonObject();
        profile.addProperty("id", AuthStore.string(stored, "id"));
        profile.addProperty("givenName", AuthStore.string(stored, "firstName"));
        profile.addProperty("familyName", AuthStore.string(stored, "lastName"));
        profile.addProperty("userName", AuthStore.string(user, "username"));
        profile.addProperty("birthDate", AuthStore.string(stored, "birthDate"));
        profile.addProperty("gender", AuthStore.string(stored, "gender"));
        String mobile = AuthStore.string(stored, "mobilePhoneNumber");
        profile.addProperty("mobilePhoneNumber", mobile != null ? mobile : AuthStore.string(user, "msisdn"));
        profile.addProperty("fixedPhoneNumber", AuthStore.string(stored, "fixedPhoneNumber"));
        profile.addProperty("email", AuthStore.string(stored, "email"));
        profile.addProperty("profileOwnerId", AuthStore.string(user, "id"));
        JsonArray assets = new JsonArray();
        for (JsonElement serviceId : AuthStore.array(user, "services")) {
            JsonObject asset = store.asset(serviceId.getAsString());
            JsonObject service = store.service(serviceId.getAsString());
            asset.addProperty("enabled", service == null || !service.has("enabled") || service.get("enabled").getAsBoolean());
            asset.addProperty("selected", serviceId.getAsString().equals(AuthStore.string(user, "msisdn")));
            for (String campaign : new String[]{"benefitCampaignId", "productOfferId"}) {
                if (service != null && service.has(campaign)) {
                    asset.add(campaign, service.get(campaign));
                }
            }
            for (JsonElement bundle : bundles(AuthStore.string(stored, "id"))) {
                if (AuthStore.array(bundle.getAsJsonObject(), "services").contains(serviceId)) {
                    asset.addProperty("bundleId", AuthStore.string(bundle.getAsJsonObject(), "id"));
                }
            }
            assets.add(withParties(user, asset));
        }
        profile.add("manageableAssets", assets);
        profile.add("bundles", bundles(AuthStore.string(stored, "id")));
        return profile;
    }

    /**
     * A business service's related parties (its owner company, its admins); the user administers it
     * (b2bAdmin) when the user's party is one of its ADMIN parties.
     */
    private JsonObject withParties(JsonObject user, JsonObject asset) {
        JsonObject service = store.service(AuthStore.string(asset, "id"));
        boolean admin = false;
        if (service != null && service.has("relatedParties")) {
            asset.add("relatedParties", service.get("relatedParties"));
            for (JsonElement party : service.getAsJsonArray("relatedParties")) {
                admin |= "ADMIN".equals(AuthStore.string(party.getAsJsonObject(), "role"))
                        && AuthStore.string(party.getAsJsonObject(), "id").equals(AuthStore.string(user, "partyId"));
            }
        }
        asset.addProperty("b2bAdmin", admin);
        return asset;
    }

    private void checkUserName(JsonObject user, String userName) {
        if (userName.isEmpty() || AuthStore.isEmail(userName)) {
            throw new AuthStore.Failure(422, "USERNAME_INVALID", "The username must not be empty or an e-mail address");
        }
        JsonObject other = store.userByLogin(userName);
        if (other != null && other != user) {
            throw new AuthStore.Failure(409, "USERNAME_TAKEN", "Another account uses this username");
        }
    }

    private void checkEmail(JsonObject user, String email) {
        int at = email.indexOf('@');
        if (at <= 0 || at != email.lastIndexOf('@') || email.indexOf('.', at) < at + 2 || email.endsWith(".")
                || email.contains(" ")) {
            throw new AuthStore.Failure(422, "EMAIL_INVALID", "The e-mail address is not valid");
        }
        JsonObject other = store.userByLogin(email);
        if (other != null && other != user) {
            throw new AuthStore.Failure(409, "EMAIL_TAKEN", "Another account uses this e-mail address");
        }
    }

    /** The address is the profile's and the account's, which signs in and gets its codes with it. */
    private static void setEmail(JsonObject user, String email) {
        user.getAsJsonObject("profile").addProperty("email", email);
        user.addProperty("email", email);
    }

    /** The central tokens handed out, by token; a missing map is added empty. */
    private JsonObject centralTokens() {
        JsonObject auth = store.auth();
        if (!(auth.get("centralTokens") instanceof JsonObject)) {
            auth.add("centralTokens", new JsonObject());
        }
        return auth.getAsJsonObject("centralTokens");
    }
}
