/*
 * Part of the stand-in server (see StandInServer): the startup and CMS configuration APIs the launcher
 * calls (AppStartupApi, CmsConfigApi), under the startup base URL.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class StartupRoutes {
    private final JsonObject state;

    StartupRoutes(JsonObject state) {
        this.state = state;
    }

    void register(Router router) {
        router.add("GET", "/startup/v1/appStartupConfig/natco/{natco}/cms/{cmsKey}", this::startupConfig);
        router.add("GET", "/startup/v1/screenBuilder/firstIntro/fetchFirstIntroMeta/{natco}", this::firstIntro);
        router.add("GET", "/startup/cms/v1/config/{configKey}", request -> configPart(request, "cmsConfig"));
        router.add("GET", "/startup/cms/v1/config/{configKey}/translations", request -> configPart(request, "translations"));
        router.add("GET", "/startup/cms/v1/logging-config", request -> Router.Response.ok(state.get("loggingConfig")));
    }

    private Router.Response startupConfig(Router.Request request) {
        if (!request.param(0).equals(string("natcoKey")) || !request.param(1).equals(string("cmsApiKey"))) {
            return Router.Response.error(404, "UNKNOWN_CLIENT", "Unknown natco or CMS key");
        }
        return Router.Response.ok(state.get("startupConfig"));
    }

    private Router.Response firstIntro(Router.Request request) {
        if (!request.param(0).equals(string("natcoKey"))) {
            return Router.Response.error(404, "UNKNOWN_CLIENT", "Unknown natco");
        }
        JsonObject intros = state.getAsJsonObject("firstIntro");
        String language = request.query.getOrDefault("language", "");
        JsonElement intro = intros.has(language) ? intros.get(language) : intros.get(string("defaultLanguage"));
        return Router.Response.ok(intro);
    }

    private Router.Response configPart(Router.Request request, String part) {
        if (!request.param(0).equals(string("cmsConfigKey"))) {
            return Router.Response.error(404, "UNKNOWN_CONFIG", "Unknown config key");
        }
        return Router.Response.ok(state.get(part));
    }

    private String string(String name) {
        return state.get(name).getAsString();
    }
}
