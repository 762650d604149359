package app.resources;

import app.resources.ScreenLockNavigation.ScreenLockAction;

/**
 * Shared screen lock contracts for PIN and fingerprint authentication.
 */
public final class ScreenLockContracts
{
    /**
     * Interaction contract for the screen lock sub-views, that implements the timeout logic.
     *
     * @param <P> Presenter type.
     */
    public interface ScreenLockTimeoutInteractor<P extends BaseView> extends InteractorContract<P>
    {
        /**
         * Sets the timeout for the current screen state.
         *
         * @param timeoutMs The timeout, in milliseconds.
         */
        void setTimeoutMillis(long timeoutMs);
    }

    /**
     * Contract for a screen lock card.
     *
     * @param <P> The presenter of the card.
     */
    public interface ScreenLockSubPresenter<P extends BaseView> extends BaseView2<P>
    {
        /**
         * Called when a retry is requested.
         */
        void onRetry();

        /**
         * Called when verification or setup is cancelled.
         */
        void onCancel();

        /**
         * Called after verification or setup.
         */
        void onVerified();

        /**
         * Sets the current state of the view.
         *
         * @param action A new screen lock action.
         */
        void setState(ScreenLockAction action);

        /**
         * Gets the current state.
         *
         * @return A screen lock action.
         */
        ScreenLockAction getState();
    }

    /**
     * Contract for the presenter of a screen lock card.
     */
    public interface ScreenLockSubView extends BaseView
    {
        /**
         * Called when the timeout has expired.
         */
        void onTimeoutExpired();
    }

    /**
     * Router contract for the screen lock cards.
     */
    public interface ScreenLockRouter extends BaseCmdFactory
    {
    }
}
