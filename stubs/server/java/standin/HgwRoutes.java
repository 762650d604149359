/*
 * Part of the stand-in server (see StandInServer): the home-gateway calls of the app's HgwApi under
 * the profile API base URL (hgw/). The state's "hgw" object keeps the gateways of the services
 * ("products": by service id, the gateway's hgwProductId and name) and the homes made for them
 * ("homes": by home id), each with its internet status ("connected" or "paused", and the ad hoc
 * rule that pauses it), lock, capabilities, Wi-Fi networks, router, devices (each connected or not,
 * paused or not, on the whitelist or not), rules, consents and threats. Every answer is read from
 * that state, and every change is kept in it: a device paused is listed paused, a device removed is
 * gone. Only the signed-in user's own services and their homes are served.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class HgwRoutes {
    private static final String CONNECTED = "connected";
    private static final String PAUSED = "paused";

    private final JsonObject state;
    private final AuthStore store;

    HgwRoutes(JsonObject state) {
        this.state = state;
        this.store = new AuthStore(state);
    }

    void register(Router router) {
        router.add("GET", "/profile/hgw/home/?", AuthStore.guarded(this::home));
        router.add("GET", "/profile/hgw/home/v2/details/?", AuthStore.guarded(this::details));
        router.add("GET", "/profile/hgw/home/status/?", AuthStore.guarded(this::lockStatus));
        router.add("POST", "/profile/hgw/home/checkProductCapabilities/?", AuthStore.guarded(this::checkProducts));
        router.add("GET", "/profile/hgw/device/v2/?", AuthStore.guarded(this::devices));
        router.add("PUT", "/profile/hgw/device/?", AuthStore.guarded(this::editDevice));
        router.add("DELETE", "/profile/hgw/device/?", AuthStore.guarded(this::removeDevice));
        router.add("PUT", "/profile/hgw/rule/adhoc/?", AuthStore.guarded(this::adhocRule));
        router.add("GET", "/profile/hgw/consents/?", AuthStore.guarded(this::consents));
        router.add("POST", "/profile/hgw/consents/?", AuthStore.guarded(this::updateConsents));
        router.add("GET", "/profile/productHgwMapping/?", AuthStore.guarded(this::productMappings));
        router.add("GET", "/profile/manageServices/wifiConfiguration/{id}/?", AuthStore.guarded(this::wifiConfiguration));
        registerTimeRules(router);
        // --- HGW safe surfing and internet security
        router.add("PUT", "/profile/hgw/device/toggle-safe-surfing/?", AuthStore.guarded(this::toggleSafeSurfing));
        router.add("GET", "/profile/hgw/threats/?", AuthStore.guarded(this::threats));
        router.add("PUT", "/profile/hgw/threats/?", AuthStore.guarded(this::allowOrBlockWebsite));
        // --- HGW deep links
        router.add("GET", "/profile/dashboard/product/{id}/?", AuthStore.guarded(this::dashboardProduct));
    }

    /**
     * The home of the gateway of a service (query productId, with the gateway's hgwProductId); the
     * first call for a service makes its home, named by the query's name. With
     * enableHgwConsent=true the answer says whether the home's consents are still to be answered.
     */
    private Router.Response home(Router.Request request) {
        JsonObject user = store.requireUser(request);
        String productId = request.query.get("productId");
        JsonObject product = requireProduct(user, productId);
        String hgwProductId = request.query.get("hgwProductId");
        if (hgwProductId != null && !hgwProductId.isEmpty()
                && !hgwProductId.equals(AuthStore.string(product, "hgwProductId"))) {
            throw new AuthStore.Failure(404, "HGW_NOT_FOUND", "The service has no such home gateway");
        }
        JsonObject home = homeOfProduct(productId);
        if (home == null) {
            home = newHome(productId, product, request.query.get("name"));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("id", AuthStore.string(home, "id"));
        answer.addProperty("name", AuthStore.string(home, "name"));
        answer.addProperty("status", AuthStore.string(home, "internetStatus"));
        answer.addProperty("lock", AuthStore.bool(home, "lock"));
        answer.add("ruleId", home.get("ruleId"));
        JsonObject capability = new JsonObject();
        capability.add("capabilities", home.get("capabilities"));
        answer.add("capability", capability);
        answer.add("transactions", new JsonArray());
        if ("true".equals(request.query.get("enableHgwConsent"))) {
            JsonObject consent = new JsonObject();
            boolean required = false;
            for (JsonElement item : AuthStore.array(home, "consents")) {
                JsonObject c = item.getAsJsonObject();
                required |= AuthStore.bool(c, "required") && !AuthStore.bool(c, "isGranted");
            }
            consent.addProperty("required", required);
            answer.add("consent", consent);
        }
        return Router.Response.ok(answer);
    }

    /** The home's details: its internet status, Wi-Fi, router, connected devices and meshes. */
    private Router.Response details(Router.Request request) {
        JsonObject home = requireHome(request);
        JsonObject answer = new JsonObject();
        answer.addProperty("name", AuthStore.string(home, "name"));
        answer.addProperty("service", AuthStore.string(home, "productId"));
        answer.addProperty("type", "connectedHome");
        answer.add("ruleId", home.get("ruleId"));
        answer.addProperty("homeStatus", "active");
        answer.addProperty("internetStatus", AuthStore.string(home, "internetStatus"));
        int connected = 0;
        int safeSurfing = 0;
        JsonArray meshes = new JsonArray();
        for (JsonElement item : AuthStore.array(home, "devices")) {
            JsonObject device = item.getAsJsonObject();
            if (AuthStore.bool(device, "connected")) {
                connected++;
            }
            if (AuthStore.bool(device, "safeSurfing")) {
                safeSurfing++;
            }
            if (AuthStore.bool(device, "isItMesh")) {
                JsonObject mesh = new JsonObject();
                mesh.addProperty("name", AuthStore.string(device, "name"));
                mesh.addProperty("id", AuthStore.string(device, "id"));
                mesh.addProperty("ip", AuthStore.string(device, "ip"));
                mesh.addProperty("connectionStrength", AuthStore.string(device, "connectionStrength"));
                mesh.addProperty("status", AuthStore.bool(device, "connected") ? "CONNECTED" : "DISCONNECTED");
                meshes.add(mesh);
            }
        }
        answer.addProperty("connectedDevices", connected);
        answer.add("wifi", home.get("wifi"));
        answer.add("meshes", meshes);
        answer.add("router", home.get("router"));
        answer.addProperty("httpStatus", 200);
        answer.addProperty("safeSurfingEnabledDevicesCount", safeSurfing);
        return Router.Response.ok(answer);
    }

    /** Whether the home is locked: {"lock"}. */
    private Router.Response lockStatus(Router.Request request) {
        JsonObject home = requireHome(request);
        JsonObject answer = new JsonObject();
        answer.addProperty("lock", AuthStore.bool(home, "lock"));
        return Router.Response.ok(answer);
    }

    /**
     * Of the product mappings in the body, those of the user's services that have a home gateway,
     * each with its gateway's hgwProductId and name.
     */
    private Router.Response checkProducts(Router.Request request) {
        JsonObject user = store.requireUser(request);
        JsonArray answer = new JsonArray();
        if (request.body != null && request.body.isJsonArray()) {
            for (JsonElement item : request.body.getAsJsonArray()) {
                String productId = AuthStore.string(AuthStore.object(item), "productId");
                JsonObject product = productId == null ? null : products().getAsJsonObject(productId);
                if (product != null && AuthStore.hasService(user, productId)) {
                    JsonObject mapping = new JsonObject();
                    mapping.addProperty("productId", productId);
                    mapping.addProperty("hgwProductId", AuthStore.string(product, "hgwProductId"));
                    mapping.addProperty("name", AuthStore.string(product, "name"));
                    answer.add(mapping);
                }
            }
        }
        return Router.Response.ok(answer);
    }

    /**
     * The home's devices, split into those connected now and those that were connected before; with
     * a deviceId, that one device.
     */
    private Router.Response devices(Router.Request request) {
        JsonObject home = requireHome(request);
        String deviceId = request.query.get("deviceId");
        if (deviceId != null) {
            return Router.Response.ok(deviceAnswer(requireDevice(home, deviceId)));
        }
        JsonArray connected = new JsonArray();
        JsonArray disconnected = new JsonArray();
        for (JsonElement item : AuthStore.array(home, "devices")) {
            JsonObject device = item.getAsJsonObject();
            (AuthStore.bool(device, "connected") ? connected : disconnected).add(deviceAnswer(device));
        }
        JsonObject answer = new JsonObject();
        answer.add("connected", connected);
        answer.add("disconnected", disconnected);
        return Router.Response.ok(answer);
    }

    /**
     * Changes a device of the home: its name and category (EditDeviceRequest), or for the gateway
     * itself its Wi-Fi name and password (UpdatePasswordRequest: name and password).
     */
    private Router.Response editDevice(Router.Request request) {
        JsonObject home = requireHome(request);
        requireUnlocked(home);
        JsonObject body = AuthStore.object(request.body);
        String deviceId = request.query.get("deviceId");
        String name = AuthStore.string(body, "name");
        if (name == null || name.trim().isEmpty()) {
            throw new AuthStore.Failure(400, "INVALID_NAME", "The name must not be empty");
        }
        if (body.has("password")) {
            String password = AuthStore.string(body, "password");
            for (JsonElement item : AuthStore.array(home, "wifi")) {
                JsonObject wifi = item.getAsJsonObject();
                wifi.addProperty("ssid", name);
                wifi.addProperty("password", password);
            }
            return Router.Response.ok(new JsonObject());
        }
        JsonObject device = requireDevice(home, deviceId);
        device.addProperty("name", name);
        if (body.has("category")) {
            device.add("category", body.get("category"));
        }
        return Router.Response.ok(new JsonObject());
    }

    /** Removes a device from the home (and from the home's rules); answers {"deviceId"}. */
    private Router.Response removeDevice(Router.Request request) {
        JsonObject home = requireHome(request);
        requireUnlocked(home);
        String deviceId = request.query.get("deviceId");
        JsonObject device = requireDevice(home, deviceId);
        AuthStore.array(home, "devices").remove(device);
        for (JsonElement rule : AuthStore.array(home, "rules")) {
            JsonArray devices = AuthStore.array(rule.getAsJsonObject(), "devices");
            for (int i = devices.size() - 1; i >= 0; i--) {
                if (deviceId.equals(devices.get(i).getAsString())) {
                    devices.remove(i);
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("deviceId", deviceId);
        return Router.Response.ok(answer);
    }

    /**
     * An ad hoc rule: the body's context names the transaction. pauseInternet and resumeInternet
     * pause and resume the internet of the home, or of the device the query names; the action
     * deviceWhitelist (addDeviceWhitelist) puts the device on the whitelist. Answers {"ruleId"}:
     * the rule now in force, null once it is lifted.
     */
    private Router.Response adhocRule(Router.Request request) {
        JsonObject home = requireHome(request);
        requireUnlocked(home);
        JsonObject body = AuthStore.object(request.body);
        JsonObject context = body.get("context") instanceof JsonObject ? body.getAsJsonObject("context") : new JsonObject();
        String transaction = AuthStore.string(context, "transaction");
        String deviceId = request.query.get("deviceId");
        JsonObject target = deviceId == null ? home : requireDevice(home, deviceId);
        String statusField = deviceId == null ? "internetStatus" : "status";
        String ruleId;
        if ("deviceWhitelist".equals(AuthStore.string(body, "action")) || "addDeviceWhitelist".equals(transaction)) {
            if (deviceId == null) {
                throw new AuthStore.Failure(400, "DEVICE_REQUIRED", "A whitelist rule needs a device");
            }
            ruleId = "rule-whitelist-" + deviceId;
            target.addProperty("whitelisted", true);
            target.addProperty("whitelistRuleId", ruleId);
        } else if ("pauseInternet".equals(transaction)) {
            ruleId = "rule-pause-" + (deviceId == null ? AuthStore.string(home, "id") : deviceId);
            target.addProperty(statusField, PAUSED);
            target.addProperty("ruleId", ruleId);
        } else if ("resumeInternet".equals(transaction)) {
            ruleId = null;
            target.addProperty(statusField, CONNECTED);
            target.add("ruleId", JsonNull.INSTANCE);
        } else {
            throw new AuthStore.Failure(400, "UNKNOWN_RULE", "The rule names no known transaction");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("ruleId", ruleId);
        return Router.Response.ok(answer);
    }

    /**
     * The home gateways of the services the query names (productIds, comma-separated), as the
     * ServiceApi's HgwProductMapping reads them; services that are not the user's or have no home
     * gateway are left out.
     */
    private Router.Response productMappings(Router.Request request) {
        JsonObject user = store.requireUser(request);
        String productIds = request.query.get("productIds");
        JsonArray answer = new JsonArray();
        for (String productId : productIds == null ? new String[0] : productIds.split(",")) {
            JsonObject product = products().getAsJsonObject(productId.trim());
            if (product != null && AuthStore.hasService(user, productId.trim())) {
                JsonObject mapping = new JsonObject();
                mapping.addProperty("productId", productId.trim());
                mapping.addProperty("hgwProductId", AuthStore.string(product, "hgwProductId"));
                mapping.addProperty("name", AuthStore.string(product, "name"));
                answer.add(mapping);
            }
        }
        return Router.Response.ok(answer);
    }

    /**
     * The service a consent call names by its productId: the service id itself, or the
     * hgwProductId of the service's home gateway, as the settings' consent screen sends it.
     */
    private String consentService(JsonObject user, String productId) {
        for (Map.Entry<String, JsonElement> entry : products().entrySet()) {
            if (productId != null && productId.equals(AuthStore.string(entry.getValue().getAsJsonObject(), "hgwProductId"))
                    && AuthStore.hasService(user, entry.getKey())) {
                return entry.getKey();
            }
        }
        return productId;
    }

    /** The consents of the home of a service (query productId): {"consents"}. */
    private Router.Response consents(Router.Request request) {
        JsonObject user = store.requireUser(request);
        String productId = consentService(user, request.query.get("productId"));
        requireProduct(user, productId);
        JsonObject home = homeOfProduct(productId);
        JsonObject answer = new JsonObject();
        answer.add("consents", home == null ? defaultConsents() : AuthStore.array(home, "consents"));
        return Router.Response.ok(answer);
    }

    /**
     * Keeps the answers the body gives ({"productId", "consents": [{"code", "isGranted"}]}). A code
     * the home does not have refuses the whole save with 400, and nothing is kept.
     */
    private Router.Response updateConsents(Router.Request request) {
        JsonObject user = store.requireUser(request);
        JsonObject body = AuthStore.object(request.body);
        String productId = consentService(user, AuthStore.string(body, "productId"));
        JsonObject product = requireProduct(user, productId);
        JsonObject home = homeOfProduct(productId);
        if (home == null) {
            home = newHome(productId, product, AuthStore.string(product, "name"));
        }
        List<JsonObject[]> changes = new ArrayList<>();
        for (JsonElement item : AuthStore.array(body, "consents")) {
            JsonObject answer = item.getAsJsonObject();
            JsonObject known = null;
            for (JsonElement consent : AuthStore.array(home, "consents")) {
                if (AuthStore.string(consent.getAsJsonObject(), "code").equals(AuthStore.string(answer, "code"))) {
                    known = consent.getAsJsonObject();
                }
            }
            if (known == null) {
                throw new AuthStore.Failure(400, "UNKNOWN_CONSENT", "The home gateway has no such consent");
            }
            changes.add(new JsonObject[]{known, answer});
        }
        for (JsonObject[] change : changes) {
            change[0].addProperty("isGranted", AuthStore.bool(change[1], "isGranted"));
        }
        return Router.Response.noContent();
    }

    /** A device as the app's Device reads it, with its pause and whitelist state. */
    private static JsonObject deviceAnswer(JsonObject device) {
        JsonObject answer = new JsonObject();
        for (String field : new String[]{"id", "name", "mac", "ip", "connectionStrength", "category", "status",
                "ruleId", "whitelistRuleId"}) {
            answer.add(field, device.has(field) ? device.get(field) : JsonNull.INSTANCE);
        }
        answer.addProperty("isItMesh", AuthStore.bool(device, "isItMesh"));
        answer.addProperty("whitelisted", AuthStore.bool(device, "whitelisted"));
        answer.addProperty("safeSurfing", AuthStore.bool(device, "safeSurfing"));
        return answer;
    }

    /** The user's service with a home gateway; 404 when it is not the user's or has no gateway. */
    private JsonObject requireProduct(JsonObject user, String productId) {
        if (productId == null || !AuthStore.hasService(user, productId)) {
            throw new AuthStore.Failure(404, "SERVICE_NOT_FOUND", "The profile has no such service");
        }
        JsonObject product = products().getAsJsonObject(productId);
        if (product == null) {
            throw new AuthStore.Failure(404, "HGW_NOT_FOUND", "The service has no home gateway");
        }
        return product;
    }

    /** The home the query's homeId names, of one of the signed-in user's services; 404 otherwise. */
    private JsonObject requireHome(Router.Request request) {
        JsonObject user = store.requireUser(request);
        String homeId = request.query.get("homeId");
        JsonElement home = homeId == null ? null : homes().get(homeId);
        if (!(home instanceof JsonObject) || !AuthStore.hasService(user, AuthStore.string(home.getAsJsonObject(), "productId"))) {
            throw new AuthStore.Failure(404, "HOME_NOT_FOUND", "No such home");
        }
        return home.getAsJsonObject();
    }

    private static JsonObject requireDevice(JsonObject home, String deviceId) {
        for (JsonElement item : AuthStore.array(home, "devices")) {
            if (deviceId != null && deviceId.equals(AuthStore.string(item.getAsJsonObject(), "id"))) {
                return item.getAsJsonObject();
            }
        }
        throw new AuthStore.Failure(404, "DEVICE_NOT_FOUND", "The home has no such device");
    }

    /** A locked home refuses changes with 403, as the gateway does while a transaction runs. */
    private static void requireUnlocked(JsonObject home) {
        if (AuthStore.bool(home, "lock")) {
            throw new AuthStore.Failure(403, "HOME_LOCKED", "Another change is running on the home gateway");
        }
    }

    private JsonObject homeOfProduct(String productId) {
        for (Map.Entry<String, JsonElement> entry : homes().entrySet()) {
            if (productId.equals(AuthStore.string(entry.getValue().getAsJsonObject(), "productId"))) {
                return entry.getValue().getAsJsonObject();
            }
        }
        return null;
    }

    /** A new home for a service's gateway: connected, unlocked, with no devices yet. */
    private JsonObject newHome(String productId, JsonObject product, String name) {
        JsonObject home = new JsonObject();
        String id = "home-" + productId;
        home.addProperty("id", id);
        home.addProperty("productId", productId);
        home.addProperty("name", name == null || name.isEmpty() ? AuthStore.string(product, "name") : name);
        home.addProperty("internetStatus", CONNECTED);
        home.addProperty("lock", false);
        home.add("ruleId", JsonNull.INSTANCE);
        home.add("capabilities", product.has("capabilities") ? product.get("capabilities").deepCopy() : new JsonArray());
        home.add("wifi", new JsonArray());
        home.add("router", JsonNull.INSTANCE);
        home.add("devices", new JsonArray());
        home.add("rules", new JsonArray());
        home.add("consents", defaultConsents());
        homes().add(id, home);
        return home;
    }

    private JsonArray defaultConsents() {
        JsonElement consents = hgw().get("defaultConsents");
        return consents instanceof JsonArray ? consents.getAsJsonArray().deepCopy() : new JsonArray();
    }

    private JsonObject hgw() {
        if (!(state.get("hgw") instanceof JsonObject)) {
            state.add("hgw", new JsonObject());
        }
        return state.getAsJsonObject("hgw");
    }

    private JsonObject products() {
        if (!(hgw().get("products") instanceof JsonObject)) {
            hgw().add("products", new JsonObject());
        }
        return hgw().getAsJsonObject("products");
    }

    private JsonObject homes() {
        if (!(hgw().get("homes") instanceof JsonObject)) {
            hgw().add("homes", new JsonObject());
        }
        return hgw().getAsJsonObject("homes");
    }

    // --- HGW self-care home

    /**
     * The configuration of the wireless network of a gateway (path: the gateway's hgwProductId, or
     * its service's id): its encryption (WPA, or nopass while the 2.4 GHz network has no password)
     * and whether its name is hidden.
     */
    private Router.Response wifiConfiguration(Router.Request request) {
        JsonObject user = store.requireUser(request);
        String id = request.pathParams.get(0);
        for (Map.Entry<String, JsonElement> entry : products().entrySet()) {
            String productId = entry.getKey();
            boolean named = id.equals(productId) || id.equals(AuthStore.string(entry.getValue().getAsJsonObject(), "hgwProductId"));
            JsonObject home = named && AuthStore.hasService(user, productId) ? homeOfProduct(productId) : null;
            if (home != null) {
                String password = null;
                for (JsonElement item : AuthStore.array(home, "wifi")) {
                    if ("2.4 Ghz".equals(AuthStore.string(item.getAsJsonObject(), "band"))) {
                        password = AuthStore.string(item.getAsJsonObject(), "password");
                    }
                }
                JsonObject answer = new JsonObject();
                answer.addProperty("encryption", password == null || password.isEmpty() ? "nopass" : "WPA");
                answer.addProperty("hidden", false);
                return Router.Response.ok(answer);
            }
        }
        throw new AuthStore.Failure(404, "WLAN_NOT_FOUND", "No such wireless network");
    }

    // --- HGW time rules

    /**
     * The time rules of a home: each with its id, name, kind (level), periods (days: daySequence 1
     * Monday to 7 Sunday, startTime and endTime "HH:mm") and the ids of its devices.
     */
    private void registerTimeRules(Router router) {
        router.add("GET", "/profile/hgw/rule/timed/?", AuthStore.guarded(this::listTimeRules));
        router.add("POST", "/profile/hgw/rule/timed/?", AuthStore.guarded(this::createTimeRule));
        router.add("PUT", "/profile/hgw/rule/timed/?", AuthStore.guarded(this::updateTimeRule));
        router.add("DELETE", "/profile/hgw/rule/?", AuthStore.guarded(this::deleteTimedRule));
    }

    /** With a ruleId the rule; without, the home's rules as {"rules": [...]}. */
    private Router.Response listTimeRules(Router.Request request) {
        JsonObject home = requireHome(request);
        String ruleId = request.query.get("ruleId");
        if (ruleId != null) {
            return Router.Response.ok(requireTimeRule(home, ruleId));
        }
        JsonObject answer = new JsonObject();
        answer.add("rules", AuthStore.array(home, "rules"));
        return Router.Response.ok(answer);
    }

    /** A new rule from the body (name, level, days, devices); answers {"ruleId"}. */
    private Router.Response createTimeRule(Router.Request request) {
        JsonObject home = requireHome(request);
        requireUnlocked(home);
        JsonObject rule = new JsonObject();
        JsonArray rules = AuthStore.array(home, "rules");
        int number = rules.size() + 1;
        while (findTimeRule(home, "rule-" + number) != null) {
            number++;
        }
        rule.addProperty("id", "rule-" + number);
        fillTimeRule(home, rule, AuthStore.object(request.body));
        rules.add(rule);
        JsonObject answer = new JsonObject();
        answer.addProperty("ruleId", AuthStore.string(rule, "id"));
        return Router.Response.ok(answer);
    }

    /** The rule the query names takes the body's name, level, days and devices; answers {"ruleId"}. */
    private Router.Response updateTimeRule(Router.Request request) {
        JsonObject home = requireHome(request);
        requireUnlocked(home);
        JsonObject rule = requireTimeRule(home, request.query.get("ruleId"));
        fillTimeRule(home, rule, AuthStore.object(request.body));
        JsonObject answer = new JsonObject();
        answer.addProperty("ruleId", AuthStore.string(rule, "id"));
        return Router.Response.ok(answer);
    }

    /**
     * Deletes the rule the query names: a time rule is removed, a whitelist rule takes its device
     * off the whitelist. Answers {"ruleId"}.
     */
    private Router.Response deleteTimedRule(Router.Request request) {
        JsonObject home = requireHome(request);
        requireUnlocked(home);
        String ruleId = request.query.get("ruleId");
        JsonObject rule = findTimeRule(home, ruleId);
        if (rule != null) {
            AuthStore.array(home, "rules").remove(rule);
        } else {
            JsonObject whitelisted = null;
            for (JsonElement item : AuthStore.array(home, "devices")) {
                if (ruleId != null && ruleId.equals(AuthStore.string(item.getAsJsonObject(), "whitelistRuleId"))) {
                    whitelisted = item.getAsJsonObject();
                }
            }
            if (whitelisted == null) {
                throw new AuthStore.Failure(404, "RULE_NOT_FOUND", "The home has no such rule");
            }
            whitelisted.addProperty("whitelisted", false);
            whitelisted.add("whitelistRuleId", JsonNull.INSTANCE);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("ruleId", ruleId);
        return Router.Response.ok(answer);
    }

    /**
     * A rule needs a name and at least one period, each on a day 1 to 7 and starting at another
     * time than it ends; its devices must be the home's.
     */
    private static void fillTimeRule(JsonObject home, JsonObject rule, JsonObject body) {
        String name = AuthStore.string(body, "name");
        if (name == null || name.trim().isEmpty()) {
            throw new AuthStore.Failure(400, "RULE_NAME_REQUIRED", "A time rule needs a name");
        }
        JsonArray days = AuthStore.array(body, "days");
        if (days.size() == 0) {
            throw new AuthStore.Failure(400, "RULE_DAYS_REQUIRED", "A time rule needs a period");
        }
        for (JsonElement day : days) {
            JsonObject period = day.getAsJsonObject();
            String sequence = AuthStore.string(period, "daySequence");
            String start = AuthStore.string(period, "startTime");
            String end = AuthStore.string(period, "endTime");
            if (sequence == null || !sequence.matches("[1-7]") || start == null || end == null || start.equals(end)) {
                throw new AuthStore.Failure(400, "RULE_PERIOD_INVALID", "A period needs a day and differing start and end times");
            }
        }
        JsonArray devices = AuthStore.array(body, "devices");
        for (JsonElement device : devices) {
            requireDevice(home, device.getAsString());
        }
        rule.addProperty("name", name.trim());
        rule.add("level", body.get("level"));
        rule.add("days", days);
        rule.add("devices", devices);
    }

    private static JsonObject findTimeRule(JsonObject home, String ruleId) {
        for (JsonElement item : AuthStore.array(home, "rules")) {
            if (ruleId != null && ruleId.equals(AuthStore.string(item.getAsJsonObject(), "id"))) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject requireTimeRule(JsonObject home, String ruleId) {
        JsonObject rule = findTimeRule(home, ruleId);
        if (rule == null) {
            throw new AuthStore.Failure(404, "RULE_NOT_FOUND", "The home has no such rule");
        }
        return rule;
    }

    // --- HGW safe surfing and internet security

    /**
     * Turns safe surfing on or off (body {"deviceIds", "enabled"}) for the home's devices; answers
     * {"ruleId", "failedDeviceIds"}: the devices the home does not have are not changed. A locked
     * home refuses with 403.
     */
    private Router.Response toggleSafeSurfing(Router.Request request) {
        JsonObject home = requireHome(request);
        requireUnlocked(home);
        JsonObject body = AuthStore.object(request.body);
        boolean enabled = AuthStore.bool(body, "enabled");
        JsonArray failed = new JsonArray();
        for (JsonElement id : AuthStore.array(body, "deviceIds")) {
            JsonObject device = null;
            for (JsonElement item : AuthStore.array(home, "devices")) {
                if (id.getAsString().equals(AuthStore.string(item.getAsJsonObject(), "id"))) {
                    device = item.getAsJsonObject();
                }
            }
            if (device == null || AuthStore.bool(device, "isItMesh")) {
                failed.add(id.getAsString());
            } else {
                device.addProperty("safeSurfing", enabled);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("ruleId", "rule-safe-surfing-" + AuthStore.string(home, "id"));
        answer.add("failedDeviceIds", failed);
        return Router.Response.ok(answer);
    }

    /**
     * The threats the home's gateway blocked: {"totalThreats", "restrictedWebsites" (the websites
     * still blocked), "threats", "alerts", "websites"}, each website with the device that asked
     * for it, its url, whether it is allowed now and its threatId.
     */
    private Router.Response threats(Router.Request request) {
        JsonObject home = requireHome(request);
        JsonObject threats = home.get("threats") instanceof JsonObject ? home.getAsJsonObject("threats") : new JsonObject();
        JsonArray websites = new JsonArray();
        int restricted = 0;
        for (JsonElement item : AuthStore.array(threats, "websites")) {
            JsonObject threat = item.getAsJsonObject();
            boolean blocked = AuthStore.bool(threat, "blocked");
            if (blocked) {
                restricted++;
            }
            JsonObject website = new JsonObject();
            String deviceId = AuthStore.string(threat, "deviceId");
            JsonObject device = null;
            for (JsonElement candidate : AuthStore.array(home, "devices")) {
                if (deviceId != null && deviceId.equals(AuthStore.string(candidate.getAsJsonObject(), "id"))) {
                    device = candidate.getAsJsonObject();
                }
            }
            website.addProperty("deviceId", deviceId);
            website.addProperty("deviceName", device == null ? null : AuthStore.string(device, "name"));
            website.addProperty("deviceType", device == null ? "other" : deviceType(AuthStore.string(device, "category")));
            website.addProperty("url", AuthStore.string(threat, "url"));
            website.addProperty("allowed", !blocked);
            website.addProperty("threatId", AuthStore.string(threat, "id"));
            websites.add(website);
        }
        int total = threats.has("totalThreats") ? threats.get("totalThreats").getAsInt() : websites.size();
        JsonObject answer = new JsonObject();
        answer.addProperty("totalThreats", total);
        answer.addProperty("restrictedWebsites", restricted);
        answer.addProperty("threats", total);
        answer.addProperty("alerts", 0);
        answer.add("websites", websites);
        return Router.Response.ok(answer);
    }

    /**
     * Allows (body {"action": "allow"}) or blocks again ("block") the website of the query's
     * threatId; answers {"status"}: the action now in force. A locked home refuses with 403.
     */
    private Router.Response allowOrBlockWebsite(Router.Request request) {
        JsonObject home = requireHome(request);
        requireUnlocked(home);
        String action = AuthStore.string(AuthStore.object(request.body), "action");
        if (!"allow".equals(action) && !"block".equals(action)) {
            throw new AuthStore.Failure(400, "ACTION_INVALID", "The action is allow or block");
        }
        String threatId = request.query.get("threatId");
        JsonObject threats = home.get("threats") instanceof JsonObject ? home.getAsJsonObject("threats") : new JsonObject();
        for (JsonElement item : AuthStore.array(threats, "websites")) {
            JsonObject threat = item.getAsJsonObject();
            if (threatId != null && threatId.equals(AuthStore.string(threat, "id"))) {
                threat.addProperty("blocked", "block".equals(action));
                JsonObject answer = new JsonObject();
                answer.addProperty("status", action);
                return Router.Response.ok(answer);
            }
        }
        throw new AuthStore.Failure(404, "THREAT_NOT_FOUND", "The home has no such threat");
    }

    /** The kind of a device as the threats answer names it, from the device's category. */
    private static String deviceType(String category) {
        if ("phone".equals(category) || "smartphone".equals(category)) {
            return "smartphone";
        }
        if ("laptop".equals(category) || "computer".equals(category)) {
            return "computer";
        }
        if ("tv".equals(category) || "tablet".equals(category) || "gameConsole".equals(category)) {
            return category;
        }
        return "other";
    }

    // --- HGW deep links

    /**
     * The dashboard of one of the signed-in user's services (GET dashboard/product/{id}/): the
     * product of its home gateway as encryptedHgwProductId, absent for a service without one. A
     * service the user does not have answers 404.
     */
    private Router.Response dashboardProduct(Router.Request request) {
        JsonObject user = store.requireUser(request);
        String productId = request.param(0);
        if (!AuthStore.hasService(user, productId)) {
            throw new AuthStore.Failure(404, "SERVICE_NOT_FOUND", "The profile has no such service");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("id", productId);
        JsonObject product = products().getAsJsonObject(productId);
        if (product != null) {
            answer.addProperty("encryptedHgwProductId", AuthStore.string(product, "hgwProductId"));
        }
        DashboardRoutes.addConsumption(state, productId, answer);
        return Router.Response.ok(answer);
    }
}
