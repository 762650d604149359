/*
 * Notification-consent presenter that never blocks on mandatory consents. It writes each consent's
 * effective value to ConsentPreferences before running the base save, then reports a push
 * rejection through the router when at least one consent exists and all of them end up off. After
 * the base consent analytics, it adds one notification setting event per pending edit.
 */
package app.resources;

import com.meldalio.oneapp.cmsinterface.settings.cms.ISettingCmsSettingsProvider;
import com.meldalio.oneapp.menuinterface.cms.IMenuEventEmitter;
import com.meldalio.oneapp.setting.api.model.Consent;

import java.util.Map;

public final class NotificationPresenter extends SettingConsentPresenter {
    @Override
    protected final boolean hasUnresolvedMandatory() {
        return false;
    }

    public NotificationPresenter(ConsentContract.ConsentScreen view, ConsentContract.ConsentSaver interactor, ConsentContract.ConsentItemView2 consentItemView, ServiceLocator serviceLocator, IMenuEventEmitter menuCmsInterface, AnalyticsTracker2 analyticsTracker, ISettingCmsSettingsProvider settingCmsSettingsProvider, ConsentPreferences consentSaver, SettingCallback serviceSettings, SearchFilterController navigationHelper) {
        super(view, interactor, consentItemView, serviceLocator, menuCmsInterface, analyticsTracker, settingCmsSettingsProvider, consentSaver, serviceSettings, navigationHelper);
    }

    @Override
    public final void onSaveRequested() {
        // ORs every effective value. For example, off, off, on gives true and no rejection, while
        // all off gives false.
        boolean pushAllowed = false;
        if (this.consents != null) {
            for (Consent consent : this.consents) {
                boolean consentValue = this.selectedConsents.containsKey(consent) ? ((Boolean) this.selectedConsents.get(consent)).booleanValue() : consent.getValue();
                // Excluded names are not written, but they still count toward pushAllowed.
                if (!StringRules.INSTANCE.isExcluded(consent.getName())) {
                    this.consentSaver.setConsentValue(consent.getName(), consentValue);
                }
                pushAllowed |= consentValue;
            }
        }
        // The base save then copies the pending values into the models and hands the list to the
        // interactor.
        super.onSaveRequested();
        // Every notification consent saved off: the user is told that push notifications are off.
        if (this.consents != null && !this.consents.isEmpty() && !pushAllowed) {
            ((ConsentSettingRouter) this.mRouter).showPushRejection();
        }
    }

    @Override
    public final void notifyConsentsChanged() {
        // The base events run first. selectedConsents is unchanged between the two loops, so both
        // see the same edits.
        super.notifyConsentsChanged();
        AnalyticsTracker2 analyticsTracker2;
        for (Map.Entry<Consent, Boolean> consent : this.selectedConsents.entrySet()) {
            String str = ((Consent) consent.getKey()).getName();
            String str2 = ((Boolean) consent.getValue()).booleanValue() ? "notification_setting_on" : "notification_setting_off";
            analyticsTracker2 = this.analytics;
            AnalyticsEvent addParam = AnalyticsEvent.create();
            addParam.params.put("label", str);
            analyticsTracker2.track(str2, addParam);
        }
    }
}
