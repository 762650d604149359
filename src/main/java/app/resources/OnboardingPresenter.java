/*
 * Onboarding presenter with service id Onboarding. It leaves dialogs' mandatory state untouched
 * and writes each effective value to ConsentPreferences before the base save. After a non-aborted
 * showConsents, it starts the Intent that the router's consentBuilder builds with the router's
 * context.
 */
package app.resources;

import com.meldalio.oneapp.cmsinterface.settings.cms.ISettingCmsSettingsProvider;
import com.meldalio.oneapp.menuinterface.cms.IMenuEventEmitter;
import com.meldalio.oneapp.setting.api.model.Consent;

public final class OnboardingPresenter extends BaseConsentPresenter2<ConsentViewWithBuilder> {
    @Override
    public final String getServiceId() {
        return "Onboarding";
    }

    public OnboardingPresenter(ConsentContract.ConsentScreen view, ConsentContract.ConsentSaver interactor, ConsentViewWithBuilder consentItemView, ServiceLocator serviceLocator, IMenuEventEmitter menuCmsInterface, AnalyticsTracker2 analyticsTracker, ISettingCmsSettingsProvider settingCmsSettingsProvider, ConsentPreferences consentSaver, SettingCallback serviceSettings, SearchFilterController navigationHelper) {
        super(view, interactor, consentItemView, serviceLocator, menuCmsInterface, analyticsTracker, settingCmsSettingsProvider, consentSaver, serviceSettings, navigationHelper);
    }

    /**
     * Overrides the base rule, so no dialog is marked mandatory from the consent or CMS settings
     * here.
     */
    @Override
    protected final void applyMandatoryState(Consent consent, ConsentDialog dialog) {
    }

    @Override
    protected final void onFinished() {
        // The router supplies both the context and the builder for the Intent that is started.
        ConsentViewWithBuilder consentViewWithBuilder = (ConsentViewWithBuilder) this.mRouter;
        consentViewWithBuilder.mContext.startActivity(consentViewWithBuilder.consentBuilder.build(consentViewWithBuilder.mContext).addFlags(268468224));
    }

    @Override
    public final void onSaveRequested() {
        if (this.consents != null) {
            for (Consent consent : this.consents) {
                boolean selectedValue = consent.getValue();
                // A pending value overrides the model value; excluded names are skipped when
                // writing.
                if (this.selectedConsents.containsKey(consent)) {
                    selectedValue = ((Boolean) this.selectedConsents.get(consent)).booleanValue();
                }
                if (!StringRules.INSTANCE.isExcluded(consent.getName())) {
                    this.consentSaver.setConsentValue(consent.getName(), selectedValue);
                }
            }
        }
        // The base save runs after the preference writes.
        super.onSaveRequested();
    }
}
