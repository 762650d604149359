package app.resources;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.meldalio.oneapp.TelekomApplication;

/**
 * Casts each emitted value to String and passes it, with the held Crashlytics instance, to
 * setCrashlyticsInstallId.
 */
public final class CrashReportConsumer implements ValueConsumer {

    private final FirebaseCrashlytics crashlytics;

    public CrashReportConsumer(FirebaseCrashlytics crashlytics) {
        this.crashlytics = crashlytics;
    }

    @Override
    public final void accept(Object installId) {
        TelekomApplication.setCrashlyticsInstallId(crashlytics, (String) installId);
    }
}
