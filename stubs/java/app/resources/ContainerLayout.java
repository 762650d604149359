/*
 * Stand-in for the MoEngage SDK's layout of an in-app campaign's primary container, which
 * CampaignPayload holds. Nothing reads it and no in-app is built here.
 */
package app.resources;

public final class ContainerLayout {
}
