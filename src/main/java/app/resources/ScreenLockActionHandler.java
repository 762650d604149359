package app.resources;

import app.resources.ScreenLockNavigation.ScreenLockAction;

/**
 * Base of the PIN card presenter. Some steps of a PIN flow end later (a server call, a short
 * pause after an unlock); their callbacks (ScreenLockActionRunnable, ScreenLockCloseRunnable,
 * ScreenLockAcceptConsumer) hand the outcome back through the static bridges below.
 */
public abstract class ScreenLockActionHandler extends BaseScreenLockPresenter<PinSetupContract.PinSetupView, PinSetupContract.Router, PinSetupContract.Interactor> implements PinSetupContract.Presenter {

    protected ScreenLockActionHandler(PinSetupContract.PinSetupView view, PinSetupContract.Interactor interactor, PinSetupContract.Router router, LanguageService languageService) {
        super(view, interactor, router, languageService);
    }

    /**
     * The step is done; the card reports it to its host.
     */
    protected abstract void actionAccepted(ScreenLockAction action);

    /**
     * The server accepted the PIN entered for the step.
     */
    protected abstract void pinAccepted(ScreenLockAction action, String pin);

    /**
     * The server deleted the profile PIN; the flow closes.
     */
    protected abstract void closed();

    static void onActionAccepted(ScreenLockActionHandler handler, ScreenLockAction action) {
        handler.actionAccepted(action);
    }

    static void applyAction(ScreenLockActionHandler handler, ScreenLockAction action, String text) {
        handler.pinAccepted(action, text);
    }

    static void onClose(ScreenLockActionHandler handler) {
        handler.closed();
    }
}
