/*
 * Pass-through step in BaseConsentPresenter.saveConsents: it calls notifyConsentsChanged on the
 * view and returns the saved list unchanged.
 */
package app.resources;

import com.meldalio.oneapp.setting.api.model.BaseConsent;

import java.util.List;

import io.reactivex.functions.Function;

final class HideProgressMapper implements Function<List<BaseConsent>, List<BaseConsent>> {
    private final BaseConsentPresenter presenter;

    HideProgressMapper(BaseConsentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public List<BaseConsent> apply(List<BaseConsent> baseConsents) {
        // Runs only when the save succeeds, since map does not see errors.
        presenter.mPresenter.notifyConsentsChanged();
        return baseConsents;
    }
}
