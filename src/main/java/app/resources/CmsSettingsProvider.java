/*
 * Serves each feature's CMS settings from one object that implements all the feature provider
 * interfaces it lists. Each getter goes through modules(), which reads the config the data manager
 * holds at the moment of the call, so a getter returns the module of the current config rather
 * than one captured at construction. When no config is held yet, the getters read from a freshly
 * built empty module map rather than failing on null.
 */
package app.resources;

import com.meldalio.oneapp.appratinginterface.cms.AppRatingSettings;
import com.meldalio.oneapp.appratinginterface.cms.IAppRatingSettingsProvider;
import com.meldalio.oneapp.authinterface.cms.IAuthSettings;
import com.meldalio.oneapp.authinterface.cms.IAuthSettingsProvider;
import com.meldalio.oneapp.cms.data.entity.CmsConfig;
import com.meldalio.oneapp.cms.data.entity.modules.ModuleMap;
import com.meldalio.oneapp.cmsinterface.ICmsSettings;
import com.meldalio.oneapp.cmsinterface.ICmsSettingsProvider;
import com.meldalio.oneapp.cmsinterface.settings.cms.ISettingCmsSettings;
import com.meldalio.oneapp.cmsinterface.settings.cms.ISettingCmsSettingsProvider;
import com.meldalio.oneapp.core.data.cms.ICentralLoggingSettingsProvider;
import com.meldalio.oneapp.core.data.cms.IConsentSettings;
import com.meldalio.oneapp.core.data.cms.IConsentSettingsProvider;
import com.meldalio.oneapp.core.data.cms.IGlobalSettings;
import com.meldalio.oneapp.core.data.cms.IGlobalSettingsProvider;
import com.meldalio.oneapp.core.data.cms.IMqttSettingsProvider;
import com.meldalio.oneapp.helpandsupportinterface.cms.IHelpAndSupportSettings;
import com.meldalio.oneapp.helpandsupportinterface.cms.IHelpAndSupportSettingsProvider;
import com.meldalio.oneapp.homegatewayinterface.cms.IHomeGatewayCmsSettingsProvider;
import com.meldalio.oneapp.launcherinterface.cms.ILauncherSettingsProvider;
import com.meldalio.oneapp.menuinterface.cms.IMenuItemMapper;
import com.meldalio.oneapp.menuinterface.cms.IMenuSettingsProvider;
import com.meldalio.oneapp.menuinterface.cms.MenuSettings;
import com.meldalio.oneapp.notificationinterface.INotificationSettingsProvider;
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettings;
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettingsProvider;

import javax.inject.Provider;

/**
 * Hands each feature its settings from the CMS config that the data manager holds, read anew on every
 * call so that a config update reaches the features.
 */
public final class CmsSettingsProvider implements IGlobalSettingsProvider, ISettingCmsSettingsProvider,
        IConsentSettingsProvider, ICmsSettingsProvider, IHelpAndSupportSettingsProvider, IAuthSettingsProvider,
        ILauncherSettingsProvider, IMenuSettingsProvider, IMenuItemMapper, IHomeGatewayCmsSettingsProvider,
        ICentralLoggingSettingsProvider, IMqttSettingsProvider, INotificationSettingsProvider,
        IServiceCmsSettingsProvider, IAppRatingSettingsProvider,
        com.meldalio.oneapp.paymentinterface.cms.IPaymentSettingsProvider {
    /**
     * Kept as a Provider and resolved only inside modules(), so the data manager is obtained when
     * a setting is read, not when this object is built.
     */
    private final Provider<CmsDataManagerImpl> cmsDataManager;

    public CmsSettingsProvider(Provider<CmsDataManagerImpl> cmsDataManager) {
        this.cmsDataManager = cmsDataManager;
    }

    /**
     * Returns the module map of the config held right now. With a null config it builds a new
     * empty ModuleMap on each call, so callers get whatever an empty map yields for their module
     * instead of a NullPointerException. Nothing is cached, so two getters called one after the
     * other can read different configs if the config is replaced between them.
     */
    private ModuleMap modules() {
        CmsConfig config = cmsDataManager.get().getCmsConfig();
        return config == null ? new ModuleMap() : config.getModuleMap();
    }

    @Override
    public MenuSettings getMenuSettings() {
        // Like each getter below, this passes one module of the current map straight through; the
        // value can differ from one call to the next.
        return modules().getMenu();
    }

    @Override
    public IGlobalSettings getGlobalSettings() {
        return modules().getGlobal();
    }

    @Override
    public ISettingCmsSettings getSettingSettings() {
        return modules().getSettings();
    }

    @Override
    public IConsentSettings getConsentSetting() {
        return modules().getConsent();
    }

    @Override
    public ICmsSettings getCmsSettings() {
        return modules().getCms();
    }

    @Override
    public IHelpAndSupportSettings getHelpAndSupportSettings() {
        return modules().getHelpAndSupportSettings();
    }

    @Override
    public IAuthSettings getAuthSettings() {
        return modules().getAuth();
    }

    @Override
    public IServiceCmsSettings getServiceSettings() {
        return modules().getService();
    }

    @Override
    public AppRatingSettings getAppRatingSettings() {
        return modules().getAppRating();
    }

    public com.meldalio.oneapp.billinginterface.cms.IBillingSettings getBillingSettings() {
        return modules().getBilling();
    }

    public com.meldalio.oneapp.paymentinterface.cms.IPaymentSettings getPaymentSettings() {
        return modules().getPayment();
    }

    public ICmdSettings getCmdSettings() {
        return modules().getCmd();
    }
}
