package app.resources;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.Stack;

import javax.inject.Inject;
import javax.inject.Singleton;

import io.reactivex.subjects.PublishSubject;

/**
 * Tracks the app's activities once registered as activity lifecycle callbacks: the stack of
 * created activities (class names, newest on top), the number of started ones, the resumed one,
 * and when the app moves between foreground and background.
 */
@Singleton
public class ActivityStack implements Application.ActivityLifecycleCallbacks {
    private final PublishSubject<ForegroundDetector.Mode> appVisibilitySubject = PublishSubject.create();
    private final PublishSubject<Integer> activityStackCountSubject = PublishSubject.create();
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);
    private int activityCount;
    private boolean changingConfiguration;

    @Inject
    public ActivityStack() {
    }

    /**
     * Class names of the activities created and not yet destroyed, newest on top.
     */
    public static Stack<String> getStack() {
        return ForegroundDetector.getHostStack();
    }

    /**
     * Emits FOREGROUND when the first activity starts and BACKGROUND when the last one stops
     * (not during a configuration change).
     */
    public PublishSubject<ForegroundDetector.Mode> getAppVisibilitySubject() {
        return appVisibilitySubject;
    }

    /**
     * Emits the size of the activity stack after every create and destroy.
     */
    public PublishSubject<Integer> getActivityStackCountSubject() {
        return activityStackCountSubject;
    }

    /**
     * The resumed activity, or null while none is resumed.
     */
    public Activity getCurrentActivity() {
        return currentActivity.get();
    }

    /**
     * The number of started activities; above zero while the app is in the foreground.
     */
    public int getActivityCount() {
        return activityCount;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Stack<String> stack = getStack();
        synchronized (stack) {
            stack.push(activity.getClass().getName());
            activityStackCountSubject.onNext(stack.size());
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        activityCount++;
        if (activityCount == 1 && !changingConfiguration) {
            appVisibilitySubject.onNext(ForegroundDetector.Mode.FOREGROUND);
        }
        changingConfiguration = false;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (currentActivity.get() == activity) {
            currentActivity = new WeakReference<>(null);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (activityCount > 0) {
            activityCount--;
        }
        if (activityCount == 0) {
            changingConfiguration = activity.isChangingConfigurations();
            if (!changingConfiguration) {
                appVisibilitySubject.onNext(ForegroundDetector.Mode.BACKGROUND);
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Stack<String> stack = getStack();
        synchronized (stack) {
            int index = stack.lastIndexOf(activity.getClass().getName());
            if (index >= 0) {
                stack.remove(index);
            }
            activityStackCountSubject.onNext(stack.size());
        }
    }
}
