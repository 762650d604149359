/*
 * Stand-in for the MoEngage SDK's condition of a condition action, written from its caller in src/main/java
 * (ActionManager): a filter and the actions run when it holds.
 */
package app.resources;

import org.json.JSONObject;

import java.util.List;

public final class ConditionFilter {
    public final JSONObject filter;
    public final List<CampaignAction> actions;

    public ConditionFilter(JSONObject filter, List<CampaignAction> actions) {
        this.filter = filter;
        this.actions = actions;
    }
}
