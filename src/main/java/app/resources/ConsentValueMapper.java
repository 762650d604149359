/*
 * Map step for showLoading. It writes a consent's pending value from selectedConsents into the
 * model itself and returns the same object, so the change outlives the stream.
 */
package app.resources;

import com.meldalio.oneapp.setting.api.model.Consent;

import io.reactivex.functions.Function;

final class ConsentValueMapper implements Function {
    private final BaseConsentPresenter2 presenter;

    public ConsentValueMapper(BaseConsentPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object apply(Object obj) {
        Consent it = (Consent) obj;
        if (this.presenter.selectedConsents.containsKey(it)) {
            it.setValue((Boolean) this.presenter.selectedConsents.get(it));
        }
        return it;
    }
}
