/*
 * Stand-in for the MoEngage SDK's in-app action on a user input, written from its caller in src/main/java
 * (ActionManager): the rating widget it reads and the actions then run.
 */
package app.resources;

import java.util.List;

public final class UserInputAction extends CampaignAction {
    public final InputType inputType;
    public final int widgetId;
    public final List<CampaignAction> actions;

    public UserInputAction(InputType inputType, int widgetId, List<CampaignAction> actions) {
        super(ActionType2.USER_INPUT);
        this.inputType = inputType;
        this.widgetId = widgetId;
        this.actions = actions;
    }

    public enum InputType {
        RATING
    }
}
