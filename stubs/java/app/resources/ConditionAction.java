/*
 * Stand-in for the MoEngage SDK's in-app action on conditions, written from its caller in src/main/java
 * (ActionManager): the rating widget it reads and its conditions.
 */
package app.resources;

import java.util.List;

public final class ConditionAction extends CampaignAction {
    public final int widgetId;
    public final List<ConditionFilter> conditions;

    public ConditionAction(int widgetId, List<ConditionFilter> conditions) {
        super(ActionType2.CONDITION_ACTION);
        this.widgetId = widgetId;
        this.conditions = conditions;
    }
}
