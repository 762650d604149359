/*
 * Part of the stand-in server (see StandInServer): the help and support configuration of the app's
 * HelpCategoryApi under the help base URL (help/). The state's "help" holds the API key the calls
 * must name, the help category tree of each language ("categories", a tree of nodes with their
 * child "nodes"), the support form's categories and the contextual help content.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class HelpRoutes {
    private final JsonObject state;

    HelpRoutes(JsonObject state) {
        this.state = state;
    }

    void register(Router router) {
        router.add("GET", "/help/hns/config/all/{apiKey}", AuthStore.guarded(this::categories));
        router.add("GET", "/help/hns/config/hns-form/{apiKey}", AuthStore.guarded(this::formCategories));
        router.add("GET", "/help/hns/contextualHelp/getContextualHelpContent/{cmsNatcoKey}", AuthStore.guarded(this::contextualHelp));
    }

    private JsonObject help() {
        return state.getAsJsonObject("help");
    }

    /** A call with another API key than the state's is refused. */
    private void requireKey(Router.Request request) {
        if (!AuthStore.string(help(), "apiKey").equals(request.pathParams.get(0))) {
            throw new AuthStore.Failure(403, "INVALID_API_KEY", "Unknown API key");
        }
    }

    /** The category tree in the asked language, else in the state's default language. */
    private Router.Response categories(Router.Request request) {
        requireKey(request);
        JsonObject byLanguage = help().getAsJsonObject("categories");
        String language = request.query.get("language");
        JsonElement categories = language != null && byLanguage.has(language) ? byLanguage.get(language)
                : byLanguage.get(AuthStore.string(help(), "defaultLanguage"));
        JsonObject answer = new JsonObject();
        answer.add("categories", categories);
        return Router.Response.ok(answer);
    }

    /** The categories a ticket may be filed under. */
    private Router.Response formCategories(Router.Request request) {
        requireKey(request);
        JsonObject answer = new JsonObject();
        answer.add("categories", help().get("formCategories"));
        return Router.Response.ok(answer);
    }

    /**
     * The contextual help of each screen (state's "contextualHelp", by language, each a map from the
     * screen's name to its title, text and link), for the CMS natco key of the state; read at the
     * app's start, before any sign-in.
     */
    private Router.Response contextualHelp(Router.Request request) {
        JsonObject contextual = help().getAsJsonObject("contextualHelp");
        if (!AuthStore.string(contextual, "cmsNatcoKey").equals(request.pathParams.get(0))) {
            throw new AuthStore.Failure(403, "INVALID_NATCO_KEY", "Unknown CMS natco key");
        }
        JsonObject byLanguage = contextual.getAsJsonObject("items");
        String language = request.query.get("lang");
        JsonElement items = language != null && byLanguage.has(language) ? byLanguage.get(language)
                : byLanguage.get(AuthStore.string(help(), "defaultLanguage"));
        JsonObject answer = new JsonObject();
        answer.add("items", items);
        return Router.Response.ok(answer);
    }
}
