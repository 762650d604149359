/*
 * Shared, stateless mapper that passes each value through after casting it to Consent.
 */
package app.resources;

import com.meldalio.oneapp.setting.api.model.Consent;

import io.reactivex.functions.Function;

final class ConsentIdentityMapper implements Function<Object, Object> {

    /**
     * The constant INSTANCE.
     */
    static final ConsentIdentityMapper INSTANCE = new ConsentIdentityMapper();

    /**
     * Instantiates a new Consent identity mapper.
     */
    private ConsentIdentityMapper() {
    }

    @Override
    public Object apply(final Object mapped) {
        // Any value that is not a Consent fails here with ClassCastException.
        return (Consent) mapped;
    }
}
