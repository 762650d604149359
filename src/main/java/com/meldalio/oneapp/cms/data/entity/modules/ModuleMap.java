/*
 * Holds one settings object per app module and hands each out through a getter that treats a null
 * field in one of three ways. The help and support, in-flight and in-flight session tracking
 * getters store a default and return it from then on. Most others return a new default on each
 * call without storing it, so a caller's changes to that object are not kept. Analytics and
 * service are returned as stored, so they may be null.
 */
package com.meldalio.oneapp.cms.data.entity.modules;

import app.resources.InFlightCmsSettings;
import app.resources.InFlightSessionTrackingSettings;

import com.meldalio.oneapp.appratinginterface.cms.AppRatingSettings;
import com.meldalio.oneapp.authinterface.cms.IAuthSettings;
import com.meldalio.oneapp.cms.data.entity.modules.analytics.AnalyticsSettings;
import com.meldalio.oneapp.cms.data.entity.modules.auth.AuthSettings;
import com.meldalio.oneapp.cms.data.entity.modules.core.CmsSettings;
import com.meldalio.oneapp.cms.data.entity.modules.core.ConsentSettings;
import com.meldalio.oneapp.cms.data.entity.modules.core.GlobalSettings;
import com.meldalio.oneapp.cms.data.entity.modules.core.ServiceCmsSettings;
import com.meldalio.oneapp.cms.data.entity.modules.core.SettingCmsSettings;
import com.meldalio.oneapp.cms.data.entity.modules.helpandsupport.HelpAndSupportSettings;
import com.meldalio.oneapp.cms.data.entity.modules.inflight.InFlightSessionTracking;
import com.meldalio.oneapp.cms.data.entity.modules.inflight.InFlightSettings;
import com.meldalio.oneapp.cmsinterface.IAnalyticsSettings;
import com.meldalio.oneapp.menuinterface.cms.MenuSettings;

/**
 * The settings of each app module in the CMS configuration. A module missing from the
 * configuration reads as null, except auth, help and support, in-flight, global, settings, consent,
 * cms, menu and app rating, which read as their defaults.
 */
public class ModuleMap {

    /**
     * auth and analytics are the only fields with no initial value.
     */
    private AuthSettings auth;

    private HelpAndSupportSettings helpAndSupportSettings = new HelpAndSupportSettings();

    private AnalyticsSettings analytics;

    private InFlightSettings inFlight = new InFlightSettings();

    private InFlightSessionTracking inFlightSessionTracking = new InFlightSessionTracking();

    private GlobalSettings global = new GlobalSettings();

    private SettingCmsSettings settings = new SettingCmsSettings();

    private ConsentSettings consent = new ConsentSettings();

    private CmsSettings cms = new CmsSettings();

    private ServiceCmsSettings service = new ServiceCmsSettings();

    private MenuSettings menu = new MenuSettings();

    private AppRatingSettings appRating = new AppRatingSettings();

    private com.meldalio.oneapp.cms.data.entity.modules.billing.BillingSettings billing = new com.meldalio.oneapp.cms.data.entity.modules.billing.BillingSettings();

    private com.meldalio.oneapp.cms.data.entity.modules.payment.PaymentSettings payment = new com.meldalio.oneapp.cms.data.entity.modules.payment.PaymentSettings();
    private com.meldalio.oneapp.cms.data.entity.modules.cmd.CmdSettings cmd = new com.meldalio.oneapp.cms.data.entity.modules.cmd.CmdSettings();

    public IAuthSettings getAuth() {
        // While auth is null, every call builds a separate AuthSettings whose flags read false and
        // whose method settings read as all methods off.
        return auth == null ? new AuthSettings() : auth;
    }

    public HelpAndSupportSettings getHelpAndSupportSettings() {
        // The default is written back, so repeated calls share one instance even when the field
        // started null.
        if (helpAndSupportSettings == null) {
            helpAndSupportSettings = new HelpAndSupportSettings();
        }
        return helpAndSupportSettings;
    }

    public IAnalyticsSettings getAnalytics() {
        // Null when the configuration has no analytics module, so callers must check before
        // reading its switches.
        return analytics;
    }

    public InFlightCmsSettings getInFlight() {
        if (inFlight == null) {
            inFlight = new InFlightSettings();
        }
        return inFlight;
    }

    public InFlightSessionTrackingSettings getInFlightSessionTracking() {
        if (inFlightSessionTracking == null) {
            inFlightSessionTracking = new InFlightSessionTracking();
        }
        return inFlightSessionTracking;
    }

    public GlobalSettings getGlobal() {
        // Nothing is written back here: with global null, two calls give two distinct objects with
        // all flags false and no legacy messages.
        return global == null ? new GlobalSettings() : global;
    }

    public SettingCmsSettings getSettings() {
        return settings == null ? new SettingCmsSettings() : settings;
    }

    public ConsentSettings getConsent() {
        return consent == null ? new ConsentSettings() : consent;
    }

    public CmsSettings getCms() {
        return cms == null ? new CmsSettings() : cms;
    }

    public ServiceCmsSettings getService() {
        // No default is substituted, though the field starts as an empty ServiceCmsSettings; it is
        // null only when set to null after construction.
        return service;
    }

    public MenuSettings getMenu() {
        return menu == null ? new MenuSettings() : menu;
    }

    public AppRatingSettings getAppRating() {
        return appRating == null ? new AppRatingSettings() : appRating;
    }

    public com.meldalio.oneapp.cms.data.entity.modules.billing.BillingSettings getBilling() {
        // Billing, payment and cmd follow the fresh-default rule of getGlobal, with their types
        // written fully qualified rather than imported.
        return billing == null ? new com.meldalio.oneapp.cms.data.entity.modules.billing.BillingSettings() : billing;
    }

    public com.meldalio.oneapp.cms.data.entity.modules.payment.PaymentSettings getPayment() {
        return payment == null ? new com.meldalio.oneapp.cms.data.entity.modules.payment.PaymentSettings() : payment;
    }

    /** The contract prolongation ("cmd") module. */
    public com.meldalio.oneapp.cms.data.entity.modules.cmd.CmdSettings getCmd() {
        return cmd == null ? new com.meldalio.oneapp.cms.data.entity.modules.cmd.CmdSettings() : cmd;
    }
}
