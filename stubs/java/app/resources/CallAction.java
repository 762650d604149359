/*
 * Stand-in for the MoEngage SDK's in-app call action, written from its caller in src/main/java
 * (ActionManager): the number to call.
 */
package app.resources;

public final class CallAction extends CampaignAction {
    public final String phoneNumber;

    public CallAction(String phoneNumber) {
        super(ActionType2.CALL);
        this.phoneNumber = phoneNumber;
    }
}
