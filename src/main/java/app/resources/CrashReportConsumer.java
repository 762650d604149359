/*
 * RxJava consumer that casts each emitted install id to String and passes it, with the stored
 * FirebaseCrashlytics instance, to TelekomApplication.setCrashlyticsInstallId; a non-String item
 * throws ClassCastException.
 */
package app.resources;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.meldalio.oneapp.TelekomApplication;

import io.reactivex.functions.Consumer;

public final class CrashReportConsumer implements Consumer {

    private final FirebaseCrashlytics crashlytics;

    public CrashReportConsumer(FirebaseCrashlytics crashlytics) {
        this.crashlytics = crashlytics;
    }

    @Override
    public final void accept(Object installId) {
        TelekomApplication.setCrashlyticsInstallId(crashlytics, (String) installId);
    }
}
