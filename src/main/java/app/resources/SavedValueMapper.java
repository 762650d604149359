/*
 * Map step for onSaveRequested. It copies a consent's pending value from selectedConsents into the
 * model and returns the same object, so the saved list carries the user's edits.
 */
package app.resources;

import com.meldalio.oneapp.setting.api.model.Consent;

import io.reactivex.functions.Function;

final class SavedValueMapper implements Function {
    private final BaseConsentPresenter2 presenter;

    public SavedValueMapper(BaseConsentPresenter2 presenter) {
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
