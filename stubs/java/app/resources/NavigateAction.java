/*
 * Stand-in for the MoEngage SDK's in-app navigation action, written from its caller in src/main/java
 * (ActionManager): the screen's class name or the link, and the extras to hand on.
 */
package app.resources;

import java.util.Map;

public final class NavigateAction extends CampaignAction {
    public final NavigationType2 navigationType;
    public final String url;
    public final Map<String, Object> extras;

    public NavigateAction(NavigationType2 navigationType, String url, Map<String, Object> extras) {
        super(ActionType2.NAVIGATE);
        this.navigationType = navigationType;
        this.url = url;
        this.extras = extras;
    }
}
