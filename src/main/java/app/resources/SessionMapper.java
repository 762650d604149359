/*
 * Mapping function that casts each item to ForegroundDetector.Mode and emits whatever
 * TelekomApplication.createVisibilityPair returns for it.
 */
package app.resources;

import com.meldalio.oneapp.TelekomApplication;

import io.reactivex.functions.Function;

public final class SessionMapper implements Function {

    public static final SessionMapper INSTANCE = new SessionMapper();

    @Override
    public final Object apply(Object entry) {
        return TelekomApplication.createVisibilityPair((ForegroundDetector.Mode) entry);
    }
}
