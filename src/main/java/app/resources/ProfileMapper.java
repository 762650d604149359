/*
 * RxJava Function that ProfileRepository2.loadProfiles uses on its secured path to turn the
 * accounts value into a ProfileApi.fetchProfiles call, using the three values captured at
 * construction.
 */
package app.resources;

import io.reactivex.functions.Function;

final class ProfileMapper
        implements Function {

    private final ProfileRepository2 repository;
    private final int count;
    private final boolean primary;
    private final boolean secondary;

    public ProfileMapper(ProfileRepository2 repository, int count, boolean primary, boolean secondary) {
        this.repository = repository;
        this.count = count;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object apply(Object value) {
        // A non-String value throws ClassCastException here, and SingleMap delivers it to the
        // subscriber as onError.
        String str = (String) value;
        return ((ProfileApi) repository.apiInterface).fetchProfiles(count, primary, str, secondary);
    }
}
