package app.resources;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.meldalio.oneapp.screenlock.components.screenlockverification.ScreenLockVerificationActivity;

import dagger.Lazy;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Locks the app when it comes to the foreground. While {@link #enabled}, the app coming to the
 * foreground (its first screen starting, or its return from the background) locks it through
 * {@link ScreenLockService}; every screen resumed while the app is locked is then covered by the
 * lock screen. Going to the background enables the detection again after an unlock disabled it.
 * <p>
 * {@link #start} must run once in the application's onCreate, before the first screen starts.
 */
@Singleton
public class ForegroundAppDetector implements Application.ActivityLifecycleCallbacks {

    /**
     * Whether coming to the foreground locks the app; cleared when the user unlocks it.
     */
    public boolean enabled = true;

    private final ActivityStack activityStack;
    private final ScreenLockService screenLockService;
    private final Lazy<ScreenLockBuilder> screenLockBuilder;
    private Disposable visibility;

    @Inject
    public ForegroundAppDetector(ActivityStack activityStack, ScreenLockService screenLockService, Lazy<ScreenLockBuilder> screenLockBuilder) {
        this.activityStack = activityStack;
        this.screenLockService = screenLockService;
        this.screenLockBuilder = screenLockBuilder;
    }

    public void start(Application application) {
        if (visibility != null) {
            return;
        }
        visibility = activityStack.getAppVisibilitySubject().subscribe(this::onVisibilityChanged);
        application.registerActivityLifecycleCallbacks(this);
    }

    void onVisibilityChanged(ForegroundDetector.Mode mode) {
        if (mode == ForegroundDetector.Mode.BACKGROUND) {
            enabled = true;
        } else if (mode == ForegroundDetector.Mode.FOREGROUND && enabled) {
            screenLockService.setActive(true);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (screenLockService.isActive() && !(activity instanceof ScreenLockVerificationActivity)) {
            Intent intent = screenLockBuilder.get().createVerificationIntent(activity, screenLockService.getUnlockAction());
            // One lock screen per task: a lock screen already below this screen comes back to
            // the front instead of a second one.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
