package app.resources;

import app.resources.ScreenLockNavigation.ScreenLockAction;

/**
 * A card of the manage screen that follows the PIN flows the user runs from it.
 */
public interface PinStatusCard extends PinStatusDestination {

    /**
     * The screen the card reports to.
     */
    void setListener(PinStatusContract.PinStatusPresenter listener);

    /**
     * A PIN flow started from the card ended with this step; the card shows the new PIN status.
     */
    void setState(ScreenLockAction state);

    /**
     * The last PIN flow failed.
     */
    void showError();
}
