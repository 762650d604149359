/*
 * Stand-in for the MoEngage SDK's in-app action that copies a text, written from its caller in src/main/java
 * (ActionManager): the text and its clipboard label.
 */
package app.resources;

public final class CopyTextAction extends CampaignAction {
    public final String text;
    public final String label;

    public CopyTextAction(String text, String label) {
        super(ActionType2.COPY_TEXT);
        this.text = text;
        this.label = label;
    }
}
