package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;

import io.reactivex.functions.Predicate;

/**
 * The type Notification stream filter.
 */
final class NotificationStreamFilter implements Predicate<StreamData<?>> {
    /**
     * The constant INSTANCE.
     */
    static final NotificationStreamFilter INSTANCE = new NotificationStreamFilter();

    /**
     * Instantiates a new Notification stream filter.
     */
    protected NotificationStreamFilter() {
    }

    @Override
    public boolean test(final StreamData<?> streamData) {
        // With the constant first, a null key fails the test rather than throwing; a null
        // streamData still throws.
        return "notification".equals(streamData.getKey());
    }
}
