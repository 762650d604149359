/*
 * Downcasts a ServiceItem2 back to Consent. An item of any other type throws ClassCastException.
 */
package app.resources;

import com.meldalio.oneapp.setting.api.model.Consent;

import io.reactivex.functions.Function;

final class MemToConsentMapper implements Function<ServiceItem2, Consent> {
    static final MemToConsentMapper INSTANCE = new MemToConsentMapper();

    @Override
    public Consent apply(ServiceItem2 item) {
        return (Consent) item;
    }
}
