package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;

import io.reactivex.functions.Predicate;

/**
 * The type Privacy stream filter.
 */
final class PrivacyStreamFilter implements Predicate<StreamData<?>> {
    /**
     * The constant INSTANCE.
     */
    static final PrivacyStreamFilter INSTANCE = new PrivacyStreamFilter();

    /**
     * Instantiates a new Privacy stream filter.
     */
    private PrivacyStreamFilter() {
    }

    @Override
    public boolean test(final StreamData<?> streamData) {
        // Keeps only items keyed "privacy"; a null key fails the test instead of throwing.
        return "privacy".equals(streamData.getKey());
    }
}
