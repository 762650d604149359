/*
 * Load presenter that asks ConsentRepository to refresh after a successful save, then shows the
 * saved consents as the base presenter does.
 */
package app.resources;

import com.meldalio.oneapp.setting.api.model.BaseConsent;
import com.meldalio.oneapp.setting.api.model.Consent;

import java.util.List;

public final class ConsentUpdatePresenter extends ConsentLoadPresenter {
    /**
     * Creates presenter
     */
    public ConsentUpdatePresenter(ConsentRepository consentRepository,
                                  ConsentSettingsRepository profileRepository,
                                  ServiceLocator serviceLocator,
                                  List<Consent> consentList) {
        super(consentRepository, profileRepository, serviceLocator, consentList);
    }

    @Override
    protected final void onConsentsUpdated(List<BaseConsent> setting) {
        // Runs before super.onConsentsUpdated, so the repository refresh starts before
        // showConsents displays the saved list.
        consentRepository.refresh();
        super.onConsentsUpdated(setting);
    }
}
