/*
 * Stand-in for the MoEngage SDK's class MoEngage, written from the callers in src/main/java.
 * It keeps the built configuration and tracks whether an activity of the app is started; it
 * starts no SDK, campaign or network work. Coming to the foreground and going to the background
 * are handed to the app's copy of the SDK's dispatcher (MoEDispatcher2), as the SDK hands them to its own.
 */
package com.moengage.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.moengage.core.config.InAppConfig;
import com.moengage.core.config.NotificationConfig;
import com.moengage.core.config.PushKitConfig;

import app.resources.MoEDispatcher2;

public class MoEngage {

    private static MoEngage instance;
    private static int startedActivities;

    private final Builder builder;

    private MoEngage(Builder builder) {
        this.builder = builder;
    }

    /**
     * Keeps the instance and starts counting started activities of the application, which
     * {@link #isAppForeground()} reports; the SDK's dispatcher is told when the count leaves or
     * returns to zero (the app comes to the foreground or goes to the background). A later
     * application (under Robolectric, the next test's) is tracked afresh.
     */
    public static void initialise(MoEngage moEngage) {
        synchronized (MoEngage.class) {
            if (instance != null && instance.builder.application == moEngage.builder.application) {
                return;
            }
            instance = moEngage;
            startedActivities = 0;
        }
        moEngage.builder.application.registerActivityLifecycleCallbacks(new ForegroundTracker());
    }

    /**
     * True while at least one activity of the app is started; false before {@link #initialise}.
     */
    public static boolean isAppForeground() {
        synchronized (MoEngage.class) {
            return startedActivities > 0;
        }
    }

    public static class Builder {

        private final Application application;
        private final String appId;
        private NotificationConfig notificationConfig;
        private InAppConfig inAppConfig;
        private PushKitConfig pushKitConfig;
        private DataCenter dataCenter;

        public Builder(Application application, String appId) {
            this.application = application;
            this.appId = appId;
        }

        public Builder configureNotificationMetaData(NotificationConfig config) {
            this.notificationConfig = config;
            return this;
        }

        public Builder configureInApps(InAppConfig config) {
            this.inAppConfig = config;
            return this;
        }

        public Builder configurePushKit(PushKitConfig config) {
            this.pushKitConfig = config;
            return this;
        }

        public Builder setDataCenter(DataCenter dataCenter) {
            this.dataCenter = dataCenter;
            return this;
        }

        public MoEngage build() {
            return new MoEngage(this);
        }
    }

    private static final class ForegroundTracker implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityStarted(Activity activity) {
            synchronized (MoEngage.class) {
                startedActivities++;
                if (startedActivities != 1) {
                    return;
                }
            }
            MoEDispatcher2.getInstance(activity.getApplicationContext()).onAppOpen2();
        }

        @Override
        public void onActivityStopped(Activity activity) {
            synchronized (MoEngage.class) {
                if (startedActivities == 0 || --startedActivities > 0) {
                    return;
                }
            }
            MoEDispatcher2.getInstance(activity.getApplicationContext()).onAppClose2();
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
