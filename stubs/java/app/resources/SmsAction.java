/*
 * Stand-in for the MoEngage SDK's in-app action that writes an SMS, written from its caller in src/main/java
 * (ActionManager): the number and the message.
 */
package app.resources;

public final class SmsAction extends CampaignAction {
    public final String number;
    public final String body;

    public SmsAction(String number, String body) {
        super(ActionType2.SMS);
        this.number = number;
        this.body = body;
    }
}
