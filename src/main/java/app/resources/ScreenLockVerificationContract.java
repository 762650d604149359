package app.resources;

import androidx.fragment.app.Fragment;

import app.resources.ScreenLockNavigation.ScreenLockAction;

/**
 * Contract of the lock screen, which covers the app until the user unlocks it.
 */
public final class ScreenLockVerificationContract {
    private static final String EXTRA_ACTION = "ScreenLockVerification.ACTION";

    private ScreenLockVerificationContract() {
    }

    /**
     * The intent extra with the step the lock screen starts with (a ScreenLockAction).
     */
    public static String getActionExtraKey() {
        return EXTRA_ACTION;
    }

    public interface VerificationView extends BaseView2<VerificationPresenterContract> {
        /**
         * The step the lock screen was opened with; AUTHENTICATE_PIN when none was given.
         */
        ScreenLockAction getAction();

        /**
         * Shows the unlock flow, unless the screen shows one already (after a recreation).
         */
        void showLock(Fragment fragment);
    }

    public interface VerificationPresenterContract extends MvpPresenter {
        /**
         * The unlock flow ended with this step.
         */
        void onLockResult(ScreenLockAction action);

        /**
         * Back on the lock screen: the app goes to the background, still locked.
         */
        void onBack();
    }

    public interface VerificationRouterContract extends BaseCmdFactory {
        Fragment createLockFragment(ScreenLockAction action);

        void close();

        void leaveApp();
    }

    public interface VerificationInteractorContract extends Interactor<VerificationPresenterContract> {
        /**
         * Whether the app is still locked.
         */
        boolean isLocked();
    }
}
