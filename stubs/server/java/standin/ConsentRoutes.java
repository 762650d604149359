/*
 * Part of the stand-in server (see StandInServer): the consent calls of the app's ConsentApi under
 * the profile API base URL. The state's consents.catalog lists the consents the app asks for, each
 * with its type ("consent" for privacy, "notifications"); consents.answers holds each user's answers
 * by consent id.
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
