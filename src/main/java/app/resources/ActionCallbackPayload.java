package app.resources;

/**
 * What an in-app campaign callback carries: the campaign, the action that triggered it and, for
 * self-handled campaigns, the campaign content.
 */
public class ActionCallbackPayload {
    public final String campaignId;
    public final String campaignName;
    /**
     * The navigation or custom action of the campaign; null for shown/closed callbacks.
     */
    public final Object action;
    public Campaign campaign;
    /**
     * Content of a self-handled campaign as sent by the campaign server.
     */
    public String campaignData;
    /**
     * Key-value data of the action, as text.
     */
    public String data;

    public ActionCallbackPayload(String campaignId, String campaignName, Object action) {
        this.campaignId = campaignId;
        this.campaignName = campaignName;
        this.action = action;
    }

    /**
     * The self-handled campaign; its type selects the dialog shown for it.
     */
    public static class Campaign {
        public final String type;

        public Campaign(String type) {
            this.type = type;
        }
    }

    @Override
    public String toString() {
        return "ActionCallbackPayload{campaignId=" + campaignId + ", campaignName=" + campaignName
                + ", action=" + action + "}";
    }
}
