/*
 * Stand-in for the MoEngage SDK's internal class CampaignStore, written from its caller
 * InAppContainer, which only creates an empty one. No campaigns are synced, so it holds none.
 */
package app.resources;

public class CampaignStore {
}
