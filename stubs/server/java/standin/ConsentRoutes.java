/*
 * Part of the stand-in server (see StandInServer): the consent calls of the app's ConsentApi under
 * the profile API base URL. The state's consents.catalog lists the consents the app asks for, each
 * with its type ("consent" for privacy, "notifications"); consents.answers holds each user's answers
 * by consent id. The settings calls answer every consent of the catalog with the user's answer and
 * store the answers sent. The consents of a service (serviceCatalog, each with its subConsents) are
 * the same for every service; serviceAnswers holds each service's answers by consent id.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ConsentRoutes {
    private final JsonObject state;
    private final AuthStore store;

    ConsentRoutes(JsonObject state) {
        this.state = state;
        this.store = new AuthStore(state);
    }

    void register(Router router) {
        router.add("GET", "/profile/profiles/{id}/consents/onboarding/", AuthStore.guarded(this::onboarding));
        router.add("GET", "/profile/profiles/{id}/consents/settings/", AuthStore.guarded(this::settings));
        router.add("PATCH", "/profile/profiles/{id}/consents/", AuthStore.guarded(this::update));
        router.add("GET", "/profile/profiles/{id}/serviceConsents/settings", AuthStore.guarded(this::serviceConsents));
        router.add("PATCH", "/profile/profiles/{id}/serviceConsents/settings", AuthStore.guarded(this::updateServiceConsents));
    }

    /**
     * The consent settings of the user's own profile: a group of privacy consents (type "consent")
     * and one of notification consents ("notifications"), each consent with the user's answer
     * (false when not answered yet).
     */
    private Router.Response settings(Router.Request request) {
        JsonObject user = store.requireUser(request);
        store.requireOwnProfile(user, request.param(0));
        JsonObject answers = answersOf(user);
        JsonArray groups = new JsonArray();
        for (String type : new String[]{"consent", "notifications"}) {
            JsonArray list = new JsonArray();
            for (JsonElement element : consents().getAsJsonArray("catalog")) {
                JsonObject consent = element.getAsJsonObject();
                if (type.equals(AuthStore.string(consent, "type"))) {
                    list.add(answered(consent, answers, request.param(0)));
                }
            }
            JsonObject group = new JsonObject();
            group.addProperty("type", type);
            group.add("consents", list);
            groups.add(group);
        }
        return Router.Response.ok(groups);
    }

    /**
     * Stores the answers the body sends ([{id, value, ...}]) for the user's own profile; a consent
     * the catalog does not hold is refused and nothing is stored. Answers with the consents sent,
     * as stored.
     */
    private Router.Response update(Router.Request request) {
        JsonObject user = store.requireUser(request);
        store.requireOwnProfile(user, request.param(0));
        JsonArray body = requireList(request.body);
        JsonArray catalog = consents().getAsJsonArray("catalog");
        for (JsonElement element : body) {
            requireConsent(catalog, AuthStore.string(element.getAsJsonObject(), "id"));
        }
        JsonObject answers = answersOf(user);
        JsonArray stored = new JsonArray();
        for (JsonElement element : body) {
            JsonObject sent = element.getAsJsonObject();
            String id = AuthStore.string(sent, "id");
            answers.addProperty(id, AuthStore.bool(sent, "value"));
            stored.add(answered(requireConsent(catalog, id), answers, request.param(0)));
        }
        return Router.Response.ok(stored);
    }

    /** The consents of one of the user's services (query serviceId), with the service's answers. */
    private Router.Response serviceConsents(Router.Request request) {
        JsonObject user = store.requireUser(request);
        store.requireOwnProfile(user, request.param(0));
        String serviceId = requireOwnService(user, request.query.get("serviceId"));
        return Router.Response.ok(serviceTree(consents().getAsJsonArray("serviceCatalog"), serviceAnswers(serviceId),
                request.param(0)));
    }

    /**
     * Stores the answers the body sends ([{id, value, ...}]) for one of the user's services (query
     * serviceId); a consent the service does not have is refused and nothing is stored. Answers
     * with all the service's consents.
     */
    private Router.Response updateServiceConsents(Router.Request request) {
        JsonObject user = store.requireUser(request);
        store.requireOwnProfile(user, request.param(0));
        String serviceId = requireOwnService(user, request.query.get("serviceId"));
        JsonArray body = requireList(request.body);
        JsonArray catalog = consents().getAsJsonArray("serviceCatalog");
        for (JsonElement element : body) {
            String id = AuthStore.string(element.getAsJsonObject(), "id");
            if (findInTree(catalog, id) == null) {
                throw new AuthStore.Failure(404, "CONSENT_NOT_FOUND", "The service has no consent " + id);
            }
        }
        JsonObject answers = serviceAnswers(serviceId);
        for (JsonElement element : body) {
            JsonObject sent = element.getAsJsonObject();
            answers.addProperty(AuthStore.string(sent, "id"), AuthStore.bool(sent, "value"));
        }
        return Router.Response.ok(serviceTree(catalog, answers, request.param(0)));
    }

    private JsonObject consents() {
        return state.getAsJsonObject("consents");
    }

    /** The user's answers by consent id; a missing map is added empty. */
    private JsonObject answersOf(JsonObject user) {
        JsonObject all = consents().getAsJsonObject("answers");
        String userId = AuthStore.string(user, "id");
        if (!(all.get(userId) instanceof JsonObject)) {
            all.add(userId, new JsonObject());
        }
        return all.getAsJsonObject(userId);
    }

    /** A service's answers by consent id; a missing map is added empty. */
    private JsonObject serviceAnswers(String serviceId) {
        if (!(consents().get("serviceAnswers") instanceof JsonObject)) {
            consents().add("serviceAnswers", new JsonObject());
        }
        JsonObject all = consents().getAsJsonObject("serviceAnswers");
        if (!(all.get(serviceId) instanceof JsonObject)) {
            all.add(serviceId, new JsonObject());
        }
        return all.getAsJsonObject(serviceId);
    }

    /** A copy of the consent with the answer (false when none) and the profile it belongs to. */
    private static JsonObject answered(JsonObject consent, JsonObject answers, String profileId) {
        JsonObject answer = consent.deepCopy();
        answer.remove("type");
        String id = AuthStore.string(consent, "id");
        answer.addProperty("value", answers.has(id) && answers.get(id).getAsBoolean());
        answer.addProperty("consentProfileId", profileId);
        return answer;
    }

    /** The consents of the tree with the answers, their sub-consents within them. */
    private static JsonArray serviceTree(JsonArray consents, JsonObject answers, String profileId) {
        JsonArray tree = new JsonArray();
        for (JsonElement element : consents) {
            JsonObject consent = answered(element.getAsJsonObject(), answers, profileId);
            if (consent.get("subConsents") instanceof JsonArray) {
                consent.add("subConsents", serviceTree(consent.getAsJsonArray("subConsents"), answers, profileId));
            }
            tree.add(consent);
        }
        return tree;
    }

    private static JsonObject findInTree(JsonArray consents, String id) {
        for (JsonElement element : consents) {
            JsonObject consent = element.getAsJsonObject();
            if (consent.has("id") && AuthStore.string(consent, "id").equals(id)) {
                return consent;
            }
            if (consent.get("subConsents") instanceof JsonArray) {
                JsonObject found = findInTree(consent.getAsJsonArray("subConsents"), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static JsonObject requireConsent(JsonArray catalog, String id) {
        for (JsonElement element : catalog) {
            if (element.getAsJsonObject().has("id") && AuthStore.string(element.getAsJsonObject(), "id").equals(id)) {
                return element.getAsJsonObject();
            }
        }
        throw new AuthStore.Failure(404, "CONSENT_NOT_FOUND", "There is no consent " + id);
    }

    private static JsonArray requireList(JsonElement body) {
        if (!(body instanceof JsonArray)) {
            throw new AuthStore.Failure(400, "CONSENTS_MISSING", "No list of consents was sent");
        }
        for (JsonElement element : body.getAsJsonArray()) {
            if (!(element instanceof JsonObject) || !element.getAsJsonObject().has("id")) {
                throw new AuthStore.Failure(400, "CONSENT_ID_MISSING", "A consent was sent without its id");
            }
        }
        return body.getAsJsonArray();
    }

    /** The service's id when it is one of the user's services; 404 otherwise. */
    private static String requireOwnService(JsonObject user, String serviceId) {
        if (serviceId == null || !AuthStore.hasService(user, serviceId)) {
            throw new AuthStore.Failure(404, "SERVICE_NOT_FOUND", "The profile has no service " + serviceId);
        }
        return serviceId;
    }

    /** The consents of the asked type that the signed-in user has not answered yet. */
    private Router.Response onboarding(Router.Request request) {
        JsonObject user = store.requireUser(request);
        JsonObject consents = state.getAsJsonObject("consents");
        JsonObject answers = consents.getAsJsonObject("answers").getAsJsonObject(AuthStore.string(user, "id"));
        JsonArray open = new JsonArray();
        for (JsonElement element : consents.getAsJsonArray("catalog")) {
            JsonObject consent = element.getAsJsonObject();
            String id = AuthStore.string(consent, "id");
            if (AuthStore.string(consent, "type").equals(request.query.get("type")) && (answers == null || !answers.has(id))) {
                JsonObject answer = consent.deepCopy();
                answer.addProperty("value", false);
                open.add(answer);
            }
        }
        return Router.Response.ok(open);
    }
}
