/*
 * Stand-in for the MoEngage SDK's class InAppController, written from the callers in
 * src/main/java. It serves no campaigns: the module reports itself disabled, nothing is selected,
 * built or shown, and the state flags and lists the callers set are kept here for them to read.
 * Campaign, payload and layout arguments are the app's own types and are taken as Object.
 */
package com.moengage.inapp.internal;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

public class InAppController {

    private static InAppController instance;

    /** True once the in-app meta sync has succeeded. */
    public volatile boolean isSyncSuccess;

    /** A showInApp call waits for the sync. */
    public volatile boolean isShowInAppPending;

    /** A self-handled in-app request waits for the sync. */
    public volatile boolean isSelfHandledPending;

    /** An in-app is on screen. */
    public volatile boolean isInAppShowing;

    /** Ids of the nudge campaigns being built. */
    public final Set<String> processingNudges = new CopyOnWriteArraySet<>();

    /** Events that arrived before the sync, replayed after it. */
    public final List<Object> pendingEvents = new CopyOnWriteArrayList<>();

    /** Activity an in-app is shown on; null when none. */
    public WeakReference<Activity> currentActivity;

    /** Posts in-app callbacks to the main thread. */
    public final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

    /** Told when the in-app meta sync succeeded. */
    public final SyncObserver syncObserver = new SyncObserver();

    private InAppController() {
    }

    public static synchronized InAppController getInstance() {
        if (instance == null) {
            instance = new InAppController();
        }
        return instance;
    }

    /** The stand-in has no in-app module, so this is always false. */
    public static boolean isModuleEnabled(Context context) {
        return false;
    }

    /** The stand-in has no campaigns to show, so this is always false. */
    public static boolean canShowInApp(Context context) {
        return false;
    }

    public static void afterInAppDismissed(Activity activity) {
        // Nothing is queued behind a dismissed in-app.
    }

    /** Class name of the activity in {@link #currentActivity}, or null. */
    public String getCurrentActivityName() {
        WeakReference<Activity> reference = currentActivity;
        Activity activity = reference != null ? reference.get() : null;
        return activity != null ? activity.getClass().getName() : null;
    }

    public void showInApp(Context context) {
        // No campaigns: nothing is shown.
    }

    public void showInApp(Context context, Bundle pushPayload) {
        // No campaigns: nothing is shown.
    }

    public void onLogout(Context context) {
        // No campaigns are stored, so nothing is cleared.
    }

    public void onAppClose() {
        // No campaigns are stored, so nothing is saved.
    }

    public void getSelfHandledInApp(Context context) {
        // No campaigns: no self-handled in-app is delivered.
    }

    public void selfHandledShown(Context context, String campaignId, String campaignName) {
        // No server: the impression is not recorded.
    }

    public void displayInApp(Context context, Object campaign, Object payload) {
        // No campaigns: nothing is shown.
    }

    /** Always null: no nudge campaign is selected. */
    public <T> T selectNudgeCampaign(Context context, Map<String, T> campaigns) {
        return null;
    }

    /** Always null: no in-app view is built. */
    public View buildInAppView(Object payload, Object layoutSpec) {
        return null;
    }

    public void removeInAppView(Object payload, Context context, View view) {
        // No view was added, so none is removed.
    }

    public void onInAppDismissed(Object payload) {
        // Nothing is recorded for a dismissal.
    }

    public void processPendingEvent(Context context, Object event) {
        // No trigger campaigns: the event shows nothing.
    }

    /** Receives the in-app meta sync result. */
    public static final class SyncObserver {

        public void notifySyncSuccess() {
            // No observers in the stand-in.
        }
    }
}
