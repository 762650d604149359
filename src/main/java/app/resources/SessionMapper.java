package app.resources;

import com.meldalio.oneapp.TelekomApplication;

/**
 * Entries must be ActivityStack.StackEntry. Returns whatever createVisibilityPair builds.
 */
public final class SessionMapper implements ValueMapper {

    public static final SessionMapper INSTANCE = new SessionMapper();

    @Override
    public final Object apply(Object entry) {
        return TelekomApplication.createVisibilityPair((ActivityStack.StackEntry) entry);
    }
}
