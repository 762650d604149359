package app.resources;

import android.content.Context;

import com.google.android.gms.auth.api.phone.SmsRetriever;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * The texts of the SMS messages the app is allowed to read: SmsReceiver hands every message the
 * SMS Retriever delivers to {@link #onSmsReceived}, and {@link #observe()} emits them. Observing
 * starts the SMS Retriever, which listens for one message for up to five minutes.
 */
public class OtpSmsSource {

    private static final Subject<String> MESSAGES = PublishSubject.<String>create().toSerialized();

    private final Context context;

    public OtpSmsSource(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Emits the text of each SMS received while subscribed; it never completes.
     */
    public Observable<String> observe() {
        return MESSAGES.doOnSubscribe(disposable -> startRetriever());
    }

    /**
     * Called by SmsReceiver with the full text of a retrieved message.
     */
    public static void onSmsReceived(String message) {
        if (message != null) {
            MESSAGES.onNext(message);
        }
    }

    private void startRetriever() {
        try {
            SmsRetriever.getClient(context).startSmsRetriever();
        } catch (RuntimeException e) {
            // Without Google Play services the code is typed in by hand.
            Logger3.log(e, "SMS Retriever is not available");
        }
    }
}
