/*
 * Part of the stand-in server (see StandInServer): the company (B2B) overview calls of the app's
 * ServiceApi under the profile API base URL. The state's "companies" holds each company's usage
 * thresholds (a percentage of a limit, per VOICE, DATA and SPENDING) and its services' usage of
 * their limits. GET manageCompany/overview/usage/{companyId} counts, per type, the services at or
 * over the threshold; only an admin of one of the company's services (ProfileRoutes' b2bAdmin)
 * reads it.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class CompanyRoutes {
    private final JsonObject state;
    private final AuthStore store;

    CompanyRoutes(JsonObject state) {
        this.state = state;
        this.store = new AuthStore(state);
    }

    void register(Router router) {
        router.add("GET", "/profile/manageCompany/overview/usage/{companyId}", AuthStore.guarded(this::usage));
    }

    private Router.Response usage(Router.Request request) {
        JsonObject user = store.requireUser(request);
        String companyId = request.param(0);
        JsonObject company = state.getAsJsonObject("companies").getAsJsonObject(companyId);
        if (company == null || !administers(user, companyId)) {
            throw new AuthStore.Failure(404, "COMPANY_NOT_FOUND", "No such company");
        }
        JsonObject answer = new JsonObject();
        answer.add("voiceUsage", count(company, "VOICE"));
        answer.add("dataUsage", count(company, "DATA"));
        answer.add("spendingUsage", count(company, "SPENDING"));
        return Router.Response.ok(answer);
    }

    /** Whether the user is an ADMIN party of a service the company owns. */
    private boolean administers(JsonObject user, String companyId) {
        for (JsonElement serviceId : AuthStore.array(user, "services")) {
            JsonObject service = store.service(serviceId.getAsString());
            if (service == null || !service.has("relatedParties")) {
                continue;
            }
            boolean owned = false;
            boolean admin = false;
            for (JsonElement element : service.getAsJsonArray("relatedParties")) {
                JsonObject party = element.getAsJsonObject();
                owned |= "OWNER".equals(AuthStore.string(party, "role")) && companyId.equals(AuthStore.string(party, "id"));
                admin |= "ADMIN".equals(AuthStore.string(party, "role")) && AuthStore.string(party, "id").equals(AuthStore.string(user, "partyId"));
            }
            if (owned && admin) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject count(JsonObject company, String type) {
        int threshold = company.getAsJsonObject("thresholds").get(type).getAsInt();
        int users = 0;
        for (JsonElement element : AuthStore.array(company, "usage")) {
            JsonObject usage = element.getAsJsonObject();
            if (type.equals(AuthStore.string(usage, "type")) && usage.get("percentage").getAsInt() >= threshold) {
                users++;
            }
        }
        JsonObject block = new JsonObject();
        block.addProperty("users", users);
        block.addProperty("thresholdPercentage", threshold);
        return block;
    }
}
