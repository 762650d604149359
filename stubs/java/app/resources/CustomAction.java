/*
 * Stand-in for the MoEngage SDK's in-app custom action, written from its caller in src/main/java
 * (ActionManager): handed to the app's action callback.
 */
package app.resources;

public final class CustomAction extends CampaignAction {
    public CustomAction() {
        super(ActionType2.CUSTOM_ACTION);
    }
}
