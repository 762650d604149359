package app.resources;

import com.meldalio.oneapp.screenlock.components.managefingerprintwidget.ManageFingerprintWidget;
import com.meldalio.oneapp.screenlock.components.managepinwidget.ManagePinWidget;
import com.meldalio.oneapp.screenlock.components.managescreenlock.ManageScreenLockActivity;
import com.meldalio.oneapp.screenlock.components.screenlock.ScreenLockFragment;
import com.meldalio.oneapp.screenlock.components.screenlockverification.ScreenLockVerificationActivity;
import com.meldalio.oneapp.screenlock.components.screenlockwidget.BaseScreenLockCardWidget;

/**
 * What the app lock's screens and interactors take from the installed component
 * (ComponentContainer.get()): the members injection of each screen and card, done with its
 * checked-in injector, and the lock state.
 */
public interface ScreenLockComponent {

    /** ScreenLockVerificationActivityInjector. */
    void inject(ScreenLockVerificationActivity activity);

    /** ManageScreenLockActivityInjector. */
    void inject(ManageScreenLockActivity activity);

    /** ScreenLockFragmentInjector. */
    void inject(ScreenLockFragment fragment);

    /** ManagePinWidgetInjector. */
    void inject(ManagePinWidget widget);

    /** ManageFingerprintWidgetInjector. */
    void inject(ManageFingerprintWidget widget);

    /** ScreenLockCardWidgetInjector. */
    void inject(BaseScreenLockCardWidget<?> widget);

    ScreenLockService getScreenLockService();

    ForegroundAppDetector getForegroundDetector();
}
