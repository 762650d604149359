package app.resources;

/**
 * Holds the {@link CampaignStore} and the {@link InAppState} of the in-app module
 */

public final class InAppContainer {
    /**
     * Campaigns of the in-app module
     */
    private CampaignStore campaigns;

    /**
     * State of the in-app module
     */
    public InAppState inAppState;

    /**
     * Creates an empty campaign store and in-app state
     */
    public InAppContainer() {
        // Both fields are assigned here, so neither is null right after construction.
        campaigns = new CampaignStore();
        inAppState = new InAppState();
    }

    /**
     * The display delays of the in-app state, as of now
     */
    public DelayConfig getPayloadState() {
        return new DelayConfig(inAppState.globalDelay, inAppState.lastShownAt, StringUtils.currentSeconds());
    }
}
