/*
 * Stand-in for the MoEngage SDK's request for an in-app campaign's payload, written from its callers
 * in src/main/java (ShowInAppTask, BuildNudgeViewTask): the in-app state id, the campaign, the screen
 * and the app's in-app contexts.
 */
package app.resources;

import java.util.List;

public final class PayloadRequest {
    public final String stateId;
    public final String campaignId;
    public final String screenName;
    public final List<String> contexts;

    public PayloadRequest(String stateId, String campaignId, String screenName, List<String> contexts) {
        this.stateId = stateId;
        this.campaignId = campaignId;
        this.screenName = screenName;
        this.contexts = contexts;
    }
}
