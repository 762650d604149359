/*
 * Stand-in for the MoEngage SDK's alignment of an in-app campaign on the screen, which
 * CampaignPayload holds. Nothing reads it and no in-app is built here.
 */
package app.resources;

public final class Alignment {
}
