/*
 * Checks the app's screen lock. A PIN chosen on ManageScreenLockActivity locks the app when it
 * returns from the background, and either that PIN or, when enabled, an enrolled fingerprint
 * unlocks it. manageWithPin launches the app, builds the manage screen from the screen lock
 * builder and sets the PIN. lockAfterBackground then moves the shown screens to the background and
 * back and builds the ScreenLockVerificationActivity that was started. The file keeps its own
 * click, find and idle, which search the window's decor view and let one second of main-thread
 * time pass after each action.
 */
package com.meldalio.oneapp.screenlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitor;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.screenlock.components.managescreenlock.ManageScreenLockActivity;
import com.meldalio.oneapp.screenlock.components.screenlockverification.ScreenLockVerificationActivity;
import com.meldalio.telekomme.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import app.resources.ComponentContainer;
import app.resources.CoreComponent;
import app.resources.PinPreferences;
import app.resources.ScreenLockBuilder;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ScreenLockTest {

    @Test
    public void aPinSetOnTheManageScreenLocksTheAppWhenItComesBackAndOnlyThatPinUnlocksIt() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            ActivityController<ManageScreenLockActivity> manage = manageWithPin("1357");
            assertTrue(new PinPreferences(RuntimeEnvironment.getApplication()).isPinEnabled());
            assertTrue(AppStart.visibleTexts(manage.get()).contains("Change PIN"));

            Activity verification = lockAfterBackground(manage);

            enterPin(verification, "Enter your PIN to unlock the app", "2468");
            // One wrong PIN leaves 4 attempts, and the lock screen stays open.
            assertTrue(AppStart.visibleTexts(verification).contains("Wrong PIN. 4 attempts left."));
            assertFalse(verification.isFinishing());
            enterPin(verification, "Enter your PIN to unlock the app", "1357");
            assertTrue(verification.isFinishing());
        }
    }

    @Test
    public void withAFingerprintEnrolledTheLockedAppUnlocksWithTheFingerprint() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Application application = RuntimeEnvironment.getApplication();
            // Set before manageWithPin builds the manage screen: the device reports fingerprint
            // hardware and one enrolled print.
            shadowOf(application.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
            ShadowFingerprintManager fingerprints = Shadow.extract(application.getSystemService(FingerprintManager.class));
            fingerprints.setIsHardwareDetected(true);
            fingerprints.setDefaultFingerprints(1);
            ActivityController<ManageScreenLockActivity> manage = manageWithPin("1357");
            ((Switch) manage.get().findViewById(R.id.manage_fingerprint_switch)).setChecked(true);
            idle();
            assertTrue(new PinPreferences(application).isFingerprintEnabled());

            Activity verification = lockAfterBackground(manage);
            assertTrue(AppStart.visibleTexts(verification).contains("Touch the fingerprint sensor"));
            fingerprints.authenticationSucceeds();
            idle();
            assertTrue(verification.isFinishing());
        }
    }

    /** Starts the app, opens the manage screen and locks the app with this PIN there. */
    private static ActivityController<ManageScreenLockActivity> manageWithPin(String pin) throws InterruptedException {
        Activity landing = AppStart.launch();
        // Cast to CoreComponent to reach the screen lock builder; the landing screen serves as the
        // context for its intent.
        ScreenLockBuilder builder = ((CoreComponent) ComponentContainer.get()).getLazyScreenLockBuilder().get();
        ActivityController<ManageScreenLockActivity> manage = Robolectric.buildActivity(
                ManageScreenLockActivity.class, builder.createManageScreenLockIntent(landing)).setup();
        click(manage.get(), "Lock the app with a PIN");
        // The manage screen asks for the PIN twice, on two cards told apart by their titles.
        enterPin(manage.get(), "Choose a 4-digit PIN", pin);
        enterPin(manage.get(), "Enter the PIN again", pin);
        return manage;
    }

    /**
     * The manage screen and the screens the start left shown stop, so the app goes to the
     * background; the manage screen coming back brings it to the foreground, and the lock screen
     * it starts is built.
     */
    private static Activity lockAfterBackground(ActivityController<ManageScreenLockActivity> manage) {
        // The manage screen moves through its controller first; the lifecycle monitor then lists
        // the other screens still resumed.
        manage.pause().stop();
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        ActivityLifecycleMonitor monitor = ActivityLifecycleMonitorRegistry.getInstance();
        for (Activity activity : monitor.getActivitiesInStage(Stage.RESUMED)) {
            instrumentation.callActivityOnPause(activity);
        }
        // Queried after the pause loop, so it includes the screens just paused; stopping them all
        // is what sends the app to the background.
        for (Activity activity : monitor.getActivitiesInStage(Stage.PAUSED)) {
            instrumentation.callActivityOnStop(activity);
        }
        // Restarting and resuming the manage screen is the return to the foreground that starts
        // the lock.
        manage.restart().resume();
        idle();
        // The lock is only recorded as a started intent; building it below from that intent gives
        // a live screen to type into.
        Intent lock = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ScreenLockVerificationActivity.class.getName(), lock.getComponent().getClassName());
        return Robolectric.buildActivity(ScreenLockVerificationActivity.class, lock).setup().get();
    }

    /** Types the PIN into the card that asks with this title and presses its continue button. */
    private static void enterPin(Activity activity, String title, String pin) {
        // The title's parent is the card; searching within it picks that card's field and button,
        // even if other cards hold views with the same ids.
        View card = (View) find(activity.getWindow().getDecorView(), title).getParent();
        ((AppEditText) card.findViewById(R.id.screen_lock_pin_value)).setText(pin);
        card.findViewById(R.id.screen_lock_pin_submit).performClick();
        idle();
    }

    private static void click(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        // Walks up from the matched text to the first clickable ancestor, since a label may sit
        // inside the clickable row or button.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    private static View find(View view, String text) {
        // Searches depth-first in child order and only through visible views, so the first match
        // wins; contentEquals compares characters, so styled text matches too. Returns null when
        // nothing matches.
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView
                && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lets the main thread run, with the card animations and the short pause after an unlock. */
    private static void idle() {
        // One second of main-looper time runs everything posted within it; work delayed longer
        // stays queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
