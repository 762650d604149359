package com.meldalio.oneapp.core;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.meldalio.oneapp.cmsinterface.ICmsDataManager;
import com.meldalio.oneapp.core.data.cms.IGlobalSettingsProvider;

import java.util.concurrent.TimeUnit;

import app.resources.ActivityStack;
import app.resources.AppEnvironment;
import app.resources.ComponentContainer;
import app.resources.ContextualHelpProvider;
import app.resources.CoreComponent;
import app.resources.CoreDataManager;
import app.resources.FabricUtil;
import app.resources.Prefs;
import app.resources.SessionVariables;

/**
 * The base of the app's Application. The subclass builds the dependency graph in
 * initDependencies(), which also fills the public fields below (see CoreApplicationInjector).
 */
public abstract class CoreApplication extends Application {
    /** A request session ends after this long without a screen being resumed. */
    private static final long SESSION_TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(30);
    private static final long RESTART_DELAY_MILLIS = 100;

    public AppEnvironment mEnvironment;
    public IGlobalSettingsProvider mGlobalSettingsProvider;
    public ActivityStack mForegroundDetector;
    public SessionVariables mSessionVariables;
    public Prefs mPrefs;
    public ContextualHelpProvider mGlobalPrefs;
    public CoreDataManager mCoreDataManager;
    public FabricUtil mFabricUtil;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable sessionTimeout = this::onSessionRefresh;

    /**
     * Builds the dependency graph, installs it in ComponentContainer and injects this
     * application.
     */
    protected abstract void initDependencies();

    /**
     * Sets Firebase up before the subclass uses it; its init provider does the same where providers
     * start before the application, and a second call returns the app already made.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
    }

    /**
     * The environment settings; available once initDependencies() has run.
     */
    public AppEnvironment getAppConfig() {
        return mEnvironment;
    }

    /**
     * Starts a new request session. Runs when the user has not resumed a screen for 30 minutes.
     */
    protected void onSessionRefresh() {
        mEnvironment.reloadSettings();
    }

    /**
     * Restarts the inactivity timer; screens call this when they are resumed.
     */
    public void resetInactivityTimer() {
        mainHandler.removeCallbacks(sessionTimeout);
        mainHandler.postDelayed(sessionTimeout, SESSION_TIMEOUT_MILLIS);
    }

    /**
     * Drops the cached CMS configuration and loads the stored one, after a new one was stored.
     */
    public void reloadCmsConfig() {
        ICmsDataManager cmsDataManager = ((CoreComponent) ComponentContainer.get()).getLazyCmsDataManager().get();
        cmsDataManager.clearCmsConfigCache();
        cmsDataManager.loadStoredConfig();
    }

    /**
     * Recreates the screen in front, if any, so that it shows the new CMS configuration.
     */
    public static void notifyConfigChanged() {
        ActivityStack activityStack = ((CoreComponent) ComponentContainer.get()).getLazyActivityStack().get();
        new Handler(Looper.getMainLooper()).post(() -> {
            Activity activity = activityStack.getCurrentActivity();
            if (activity != null && !activity.isFinishing()) {
                activity.recreate();
            }
        });
    }

    /**
     * Ends the user's session and opens the app's start screen in a new task.
     */
    public void logout() {
        ((CoreComponent) ComponentContainer.get()).getLazyAppConfig().get().logout();
        Intent launchIntent = launchIntent();
        if (launchIntent != null) {
            startActivity(launchIntent);
        }
    }

    /**
     * Schedules the app's start screen to open in a moment, for a caller that ends the process
     * right after.
     */
    public void restart() {
        Intent launchIntent = launchIntent();
        if (launchIntent == null) {
            return;
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, launchIntent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + RESTART_DELAY_MILLIS, pendingIntent);
    }

    private Intent launchIntent() {
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        return intent;
    }
}
