package app.resources;

import android.content.Context;
import android.os.Build;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

/**
 * The device's fingerprint reader for one context, through androidx's FingerprintManagerCompat.
 * {@link #impl} runs an authentication and reports its outcome to an {@link AuthenticationCallback}.
 */
public final class FingerprintHelper {

    /**
     * Runs the authentications; shared, as it holds no state of its own.
     */
    public static final Impl impl = new Impl();

    public final Context context;

    public FingerprintHelper(Context context) {
        this.context = context;
    }

    /**
     * Whether fingerprints can be read here: API 23 or later, a reader, and at least one enrolled
     * fingerprint.
     */
    public boolean isAvailable() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        FingerprintManagerCompat manager = FingerprintManagerCompat.from(context);
        return manager.isHardwareDetected() && manager.hasEnrolledFingerprints();
    }

    /**
     * The outcome of an authentication, one call per event of the reader.
     */
    public abstract static class AuthenticationCallback {
        /**
         * The reader stopped with an error (also after a cancel); no more events follow.
         */
        public abstract void onError(CharSequence message);

        /**
         * A recoverable problem; the reader keeps listening.
         */
        public abstract void onHelp(CharSequence message);

        /**
         * An enrolled fingerprint was recognised.
         */
        public abstract void onSuccess();

        /**
         * A fingerprint was read but not recognised; the reader keeps listening.
         */
        public abstract void onFailure();
    }

    public static final class Impl {
        Impl() {
        }

        /**
         * Starts listening for a fingerprint until it is recognised, the reader stops with an
         * error, or the signal is cancelled.
         */
        public void authenticate(Context context, CancellationSignal cancellationSignal, AuthenticationCallback callback) {
            FingerprintManagerCompat.from(context).authenticate(null, 0, cancellationSignal, new CallbackAdapter(callback), null);
        }
    }

    private static final class CallbackAdapter extends FingerprintManagerCompat.AuthenticationCallback {
        private final AuthenticationCallback callback;

        CallbackAdapter(AuthenticationCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onAuthenticationError(int errMsgId, CharSequence errString) {
            callback.onError(errString == null ? "" : errString);
        }

        @Override
        public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
            callback.onHelp(helpString == null ? "" : helpString);
        }

        @Override
        public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
            callback.onSuccess();
        }

        @Override
        public void onAuthenticationFailed() {
            callback.onFailure();
        }
    }
}
