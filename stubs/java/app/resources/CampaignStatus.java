/*
 * Stand-in for the MoEngage SDK's in-app campaign statuses posted with a SelfHandledEvent.
 */
package app.resources;

public enum CampaignStatus {
    SHOWN
}
