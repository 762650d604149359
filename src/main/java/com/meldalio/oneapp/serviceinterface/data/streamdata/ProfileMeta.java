package com.meldalio.oneapp.serviceinterface.data.streamdata;

/**
 * How a state of the profile stream was loaded.
 */
public class ProfileMeta {

    private final boolean withoutCache;

    public ProfileMeta(boolean withoutCache) {
        this.withoutCache = withoutCache;
    }

    /**
     * True when the profile was read from the server past any cached answer (a refresh, or the
     * read-back after a change).
     */
    public boolean isWithoutCache() {
        return withoutCache;
    }
}
