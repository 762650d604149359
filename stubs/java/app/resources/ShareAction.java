/*
 * Stand-in for the MoEngage SDK's in-app share action, written from its caller in src/main/java
 * (ActionManager): the text to share.
 */
package app.resources;

public final class ShareAction extends CampaignAction {
    public final String text;

    public ShareAction(String text) {
        super(ActionType2.SHARE);
        this.text = text;
    }
}
