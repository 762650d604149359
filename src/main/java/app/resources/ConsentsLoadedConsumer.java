/*
 * Success consumer for BaseConsentPresenter.saveConsents. It hands the saved list to
 * onConsentsUpdated, so a subclass override such as ConsentUpdatePresenter's also runs.
 */
package app.resources;

import com.meldalio.oneapp.setting.api.model.BaseConsent;

import java.util.List;

import io.reactivex.functions.Consumer;

final class ConsentsLoadedConsumer implements Consumer<List<BaseConsent>> {

    private final BaseConsentPresenter presenter;

    public ConsentsLoadedConsumer(BaseConsentPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void accept(List<BaseConsent> consentList) {
        presenter.onConsentsUpdated(consentList);
    }
}
