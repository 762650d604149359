/*
 * Writes one consent's effective value to ConsentPreferences under its name: the pending value
 * from selectedConsents when present, else the model value. notifyConsentsChanged feeds it every
 * consent.
 */
package app.resources;

import com.meldalio.oneapp.setting.api.model.Consent;

import java.util.Map;

import io.reactivex.functions.Consumer;

final class ConsentChangeConsumer implements Consumer {
    private final BaseConsentPresenter2 presenter;

    public ConsentChangeConsumer(BaseConsentPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        Consent consent = (Consent) obj;
        boolean value = consent.getValue();
        Map<Consent, Boolean> selected = this.presenter.selectedConsents;
        boolean enabled = selected != null && selected.containsKey(consent) ? ((Boolean) this.presenter.selectedConsents.get(consent)).booleanValue() : value;
        this.presenter.consentSaver.putConsentValue(consent.getName(), enabled);
    }
}
