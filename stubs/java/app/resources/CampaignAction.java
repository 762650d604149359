/*
 * Stand-in for the MoEngage SDK's action of an in-app campaign (a button's or widget's), written from its caller in src/main/java
 * (ActionManager): its type says which of the actions it is.
 */
package app.resources;

public class CampaignAction {
    public final ActionType2 type;

    public CampaignAction(ActionType2 type) {
        this.type = type;
    }
}
