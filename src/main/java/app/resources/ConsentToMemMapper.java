/*
 * Upcasts a Consent to ServiceItem2 and returns the same object. The shared INSTANCE holds no
 * state.
 */
package app.resources;

import com.meldalio.oneapp.setting.api.model.Consent;

import io.reactivex.functions.Function;

final class ConsentToMemMapper implements Function<Consent, ServiceItem2> {
    static final ConsentToMemMapper INSTANCE = new ConsentToMemMapper();

    @Override
    public ServiceItem2 apply(Consent consent) {
        return consent;
    }
}
