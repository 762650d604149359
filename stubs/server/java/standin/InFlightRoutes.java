/*
 * Part of the stand-in server (see StandInServer): the aircraft's on-board Wi-Fi portal, which the
 * app's in-flight connectivity service calls through HttpApi at the environment's in-flight address
 * (/inflight/). The state's "inflight" keeps the portal's accounts ("users": username and password)
 * and whether the device is signed in ("state": CONNECTED or DISCONNECTED). The login takes a form
 * (username, password); each call answers {"state"}.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

final class InFlightRoutes {
    private final JsonObject state;

    InFlightRoutes(JsonObject state) {
        this.state = state;
    }

    void register(Router router) {
        router.add("GET", "/inflight/portal/status", request -> answer());
        router.add("POST", "/inflight/portal/login", this::login);
        router.add("POST", "/inflight/portal/logout", request -> {
            portal().addProperty("state", "DISCONNECTED");
            return answer();
        });
    }

    private JsonObject portal() {
        return state.getAsJsonObject("inflight");
    }

    /** Signs in with the form's username and password when the portal holds that account. */
    private Router.Response login(Router.Request request) {
        Map<String, String> form = form(request.body);
        for (JsonElement user : portal().getAsJsonArray("users")) {
            JsonObject account = user.getAsJsonObject();
            if (account.get("username").getAsString().equals(form.get("username"))
                    && account.get("password").getAsString().equals(form.get("password"))) {
                portal().addProperty("state", "CONNECTED");
                return answer();
            }
        }
        return Router.Response.error(401, "UNAUTHORIZED", "Wrong username or password");
    }

    private Router.Response answer() {
        JsonObject answer = new JsonObject();
        answer.addProperty("state", portal().get("state").getAsString());
        return Router.Response.ok(answer);
    }

    private static Map<String, String> form(JsonElement body) {
        Map<String, String> fields = new HashMap<>();
        if (body != null && body.isJsonPrimitive()) {
            for (String pair : body.getAsString().split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    fields.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return fields;
    }
}
