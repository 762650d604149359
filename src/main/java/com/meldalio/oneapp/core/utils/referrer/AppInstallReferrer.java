/*
 * The constructor checks the "DONE" flag and, if it is unset, opens an asynchronous connection to
 * the Play install referrer service. The setup callback stores the referrer and the click and
 * install-begin times in seconds, or just marks the work done when the feature is unsupported; any
 * other response only logs. The connection is closed in the callback whatever the outcome.
 */
package com.meldalio.oneapp.core.utils.referrer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import app.resources.Logger3;

/**
 * Reads the Play Store install referrer once per installation, as soon as it is created, and keeps
 * it in the shared preferences file "InstallReferrer" ("REFERRER", "CLICK_TIMESTAMP",
 * "INSTALL_BEGIN_TIMESTAMP"). A store that cannot be reached is asked again on the next creation;
 * a store without the feature is not asked again.
 */
public class AppInstallReferrer {

    private static final String PREFERENCES_NAME = "InstallReferrer";
    /**
     * Set together with the referrer values, or alone when the feature is unsupported; while
     * unset, each construction queries the store again.
     */
    private static final String KEY_DONE = "DONE";
    private static final String KEY_REFERRER = "REFERRER";
    private static final String KEY_CLICK_TIMESTAMP = "CLICK_TIMESTAMP";
    private static final String KEY_INSTALL_BEGIN_TIMESTAMP = "INSTALL_BEGIN_TIMESTAMP";

    private final SharedPreferences preferences;

    public AppInstallReferrer(Context context) {
        this.preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        if (!preferences.getBoolean(KEY_DONE, false)) {
            // Uses the application context when there is one and falls back to the given context
            // when it is null.
            read(InstallReferrerClient.newBuilder(context.getApplicationContext() != null
                    ? context.getApplicationContext() : context).build());
        }
    }

    private void read(final InstallReferrerClient client) {
        try {
            // startConnection returns at once; the result arrives later in the listener below.
            client.startConnection(new InstallReferrerStateListener() {
                @Override
                public void onInstallReferrerSetupFinished(int responseCode) {
                    try {
                        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                            // getInstallReferrer may throw RemoteException, which the catch below
                            // logs without setting DONE, so a later construction tries again.
                            store(client.getInstallReferrer());
                        } else if (responseCode == InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED) {
                            preferences.edit().putBoolean(KEY_DONE, true).apply();
                        } else {
                            // Other codes, such as an unavailable service, leave DONE unset so the
                            // next construction retries.
                            Logger3.log("Install referrer not available: %d", responseCode);
                        }
                    } catch (RemoteException | RuntimeException e) {
                        Logger3.log(e, "Install referrer not read");
                    } finally {
                        // Runs after every outcome, including exceptions, so the service
                        // connection is always released.
                        client.endConnection();
                    }
                }

                @Override
                public void onInstallReferrerServiceDisconnected() {
                    // A disconnect is only logged; the code does not reconnect here.
                    Logger3.log("Install referrer service disconnected");
                }
            });
        } catch (RuntimeException e) {
            // Catches failures thrown while starting the connection; DONE stays unset.
            Logger3.log(e, "Install referrer service not reachable");
        }
    }

    private void store(ReferrerDetails details) {
        // The values and the DONE flag go in one edit, so they are stored together; apply writes
        // to disk asynchronously.
        preferences.edit()
                .putString(KEY_REFERRER, details.getInstallReferrer())
                .putLong(KEY_CLICK_TIMESTAMP, details.getReferrerClickTimestampSeconds())
                .putLong(KEY_INSTALL_BEGIN_TIMESTAMP, details.getInstallBeginTimestampSeconds())
                .putBoolean(KEY_DONE, true)
                .apply();
        Logger3.log("Install referrer: %s", details.getInstallReferrer());
    }
}
