package com.meldalio.oneapp.core.inappdialogs.rating.entity;

import java.io.Serializable;

/**
 * A button action of the in-app rating dialog. It travels as an intent extra, so it is
 * Serializable.
 */
public class Action implements Serializable {

    private static final long serialVersionUID = 1L;

    private ActionType nextAction;
    private String deeplink;

    public Action() {
    }

    public Action(ActionType nextAction, String deeplink) {
        this.nextAction = nextAction;
        this.deeplink = deeplink;
    }

    /** The step after the tap; null just closes the dialog. */
    public ActionType getNextAction() {
        return nextAction;
    }

    public void setNextAction(ActionType nextAction) {
        this.nextAction = nextAction;
    }

    /** The link a {@link ActionType#DEEPLINK} action opens. */
    public String getDeeplink() {
        return deeplink;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }
}
