/*
 * Stand-in for the MoEngage SDK RTT module's campaign helper, which PushProcessor creates before an
 * offline notification and calls nothing of.
 */
package app.resources;

public final class CampaignHelper {
}
