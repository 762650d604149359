/*
 * Declares the entry points of the home-gateway dependency graph. Two accessors hand out an
 * IHomeGatewayBuilder and a MenuIntentFactory. Every other member is a one-argument inject
 * overload for a concrete presenter, activity, fragment, dialog, view, service, widget provider or
 * use case. Each object is created elsewhere and then passed to its overload so that an
 * implementation of this interface can set its dependencies, so inject has to run before that
 * object uses any of them. Java picks the overload from the argument's declared type, so callers
 * must hold a reference typed as the listed class.
 */
package app.resources;

import com.meldalio.oneapp.homegateway.components.internetsecurity.allowwebsitedialog.AllowWebsiteDialogFragment;
import com.meldalio.oneapp.homegateway.components.internetsecurity.elements.RestrictedWebsiteHeaderItemView;
import com.meldalio.oneapp.homegateway.components.internetsecurity.internetsecuritywebsites.InternetSecurityWebsitesActivity;
import com.meldalio.oneapp.homegateway.components.internetsecurity.manageinternetsecurity.ManageInternetSecurityActivity;
import com.meldalio.oneapp.homegateway.components.internetsecurity.protectioninfo.ProtectionInfoFragment;
import com.meldalio.oneapp.homegateway.components.manageservice.components.consents.ConsentFragment;
import com.meldalio.oneapp.homegateway.components.manageservice.components.edithost.EditHostFragment;
import com.meldalio.oneapp.homegateway.components.manageservice.components.fixedinternethgwheader.FixedInternetHgwHeaderView;
import com.meldalio.oneapp.homegateway.components.manageservice.components.hostdetails.HostDetailsActivity;
import com.meldalio.oneapp.homegateway.components.manageservice.components.hostdetails.elements.ConnectedDeviceItemView;
import com.meldalio.oneapp.homegateway.components.manageservice.components.hostdetails.elements.TimeRuleView;
import com.meldalio.oneapp.homegateway.components.manageservice.components.selfcare.HgwSelfcareFragment;
import com.meldalio.oneapp.homegateway.components.manageservice.components.selfcarehgwhosts.SelfCareHgwHostsActivity;
import com.meldalio.oneapp.homegateway.components.manageservice.components.selfcarehgwhosts.elements.ConnectedDevceHeaderListItemView;
import com.meldalio.oneapp.homegateway.components.manageservice.components.selfservicesecurity.SelfServiceSecurityFragment;
import com.meldalio.oneapp.homegateway.components.manageservice.components.sharewifi.ShareWifiDialogFragment;
import com.meldalio.oneapp.homegateway.components.manageservice.components.whitelistdevices.WhitelistDeviceFragment;
import com.meldalio.oneapp.homegateway.components.manageservice.service.InternetStatusService;
import com.meldalio.oneapp.homegateway.components.onboarding.OnboardingActivity;
import com.meldalio.oneapp.homegateway.components.onboarding.components.connectionfailed.ConnectionFailedFragment;
import com.meldalio.oneapp.homegateway.components.onboarding.components.connectrouterwifi.ConnectRouterWifiFragment;
import com.meldalio.oneapp.homegateway.components.onboarding.components.setupBottomSheet.CheckManualBottomSheetFragment;
import com.meldalio.oneapp.homegateway.components.onboarding.components.setupBottomSheet.SetupBottomSheetFragment;
import com.meldalio.oneapp.homegateway.components.onboarding.components.setupinterrupted.SetupInterruptedFragment;
import com.meldalio.oneapp.homegateway.components.onboarding.consents.ConsentOnboardingView;
import com.meldalio.oneapp.homegateway.components.safesurfing.managesafesurfing.ManageSafeSurfingActivity;
import com.meldalio.oneapp.homegateway.components.safesurfing.onboarding.SafeSurfingOnboardingFragment;
import com.meldalio.oneapp.homegateway.components.success.SuccessActivity;
import com.meldalio.oneapp.homegateway.components.timerules.applytimerule.ApplyTimeRuleFragment;
import com.meldalio.oneapp.homegateway.components.timerules.createtimerule.TimePeriodFragment;
import com.meldalio.oneapp.homegateway.components.timerules.editname.EditTimeRuleNameFragment;
import com.meldalio.oneapp.homegateway.components.timerules.element.SuggestedTimeRuleView;
import com.meldalio.oneapp.homegateway.components.timerules.element.TimeRuleItemView;
import com.meldalio.oneapp.homegateway.components.timerules.managetimerule.ManageTimeRuleActivity;
import com.meldalio.oneapp.homegateway.components.timerules.selectdevices.SelectDevicesFragment;
import com.meldalio.oneapp.homegateway.components.timerules.timeruledetail.TimeRuleDetailsActivity;
import com.meldalio.oneapp.homegateway.components.widget.DailyTimeItemView;
import com.meldalio.oneapp.homegateway.components.widget.DeviceItemView;
import com.meldalio.oneapp.homegateway.components.widget.MeshItemView;
import com.meldalio.oneapp.setting.components.serviceconsents.elements.ConsentItemView;
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder;

/**
 * Adding a screen, view or use case means adding its own overload here. An argument of an unlisted
 * type binds to a listed supertype's overload if exactly one applies, and otherwise fails to
 * compile.
 */
public interface HomeGatewayComponent {
    /**
     * Exposes the graph's IHomeGatewayBuilder, the only type here taken from the
     * homegatewayinterface package.
     */
    IHomeGatewayBuilder getBuilder();

    /**
     * Hands out the MenuIntentFactory directly, for code that reads it on demand rather than
     * receiving it through an inject call.
     */
    MenuIntentFactory getDataComponent();

    /**
     * Each inject returns void and works on the instance it is given, so the caller goes on using
     * that same object afterwards.
     */
    void inject(SelfcareHgwStatusView injector);

    /**
     * Presenters get overloads separate from the screens that show them
     * (ConnectRouterWifiPresenter here, ConnectRouterWifiFragment further down), so each object
     * has to be passed in on its own; injecting a fragment does not, through this interface, reach
     * its presenter.
     */
    void inject(ConnectRouterWifiPresenter injector);

    void inject(SelfCareHgwHostsPresenter injector);

    void inject(InternetStatusNotifier injector);

    void inject(SetupInterruptedPresenter injector);

    void inject(WhitelistDeviceItemView injector);

    void inject(OnboardingConsentItemView injector);

    void inject(EditTimeRuleNamePresenter injector);

    void inject(ConsentDetailsFragment injector);

    void inject(InternetSecurityWebsitesPresenter injector);

    void inject(AllowWebsiteDialogPresenter injector);

    void inject(TimePeriodPresenter injector);

    /**
     * ConnectedDeviceListItemView is a different type from ConnectedDeviceItemView further down;
     * the compiler chooses between them by the argument's type, whatever the parameter is called.
     */
    void inject(ConnectedDeviceListItemView injector);

    void inject(WhitelistDevicePresenter injector);

    void inject(HostDetailsPresenter injector);

    void inject(SelfServiceSecurityPresenter injector);

    void inject(ConnectionFailedPresenter injector);

    void inject(SetupBottomSheetPresenter injector);

    void inject(ConsentPresenter injector);

    /**
     * ConsentItemView is imported from the setting package, so that module's view is injected
     * through this graph as well.
     */
    void inject(ConsentItemView injector);

    void inject(ShareWifiPresenter injector);

    void inject(ProtectionInfoPresenter injector);

    void inject(HgwSelfcarePresenter injector);

    void inject(SafeSurfingOnboardingPresenter injector);

    void inject(HostDetailsHeaderView injector);

    void inject(FixedInternetHgwHeaderPresenter injector);

    void inject(SuccessPresenter injector);

    void inject(OnboardingPresenter injector);

    void inject(ManageSafeSurfingPresenter injector);

    void inject(RestrictedWebsiteListView injector);

    void inject(ConsentOnboardingPresenter injector);

    void inject(ApplyTimeRulePresenter injector);

    void inject(CheckManualPresenter injector);

    /**
     * Types used without an import, such as every presenter, resolve from app.resources itself;
     * most activities and fragments from here on come from the imported feature packages.
     */
    void inject(OnboardingActivity activity);

    void inject(ConnectionFailedFragment fragment);

    void inject(ConsentFragment fragment);

    void inject(SetupInterruptedFragment fragment);

    void inject(ConsentOnboardingView consentOnboardingView);

    void inject(ConnectRouterWifiFragment fragment);

    void inject(RestrictedWebsiteHeaderItemView restrictedWebsiteHeaderItemView);

    void inject(CheckManualBottomSheetFragment fragment);

    void inject(InternetSecurityWebsitesActivity activity);

    void inject(ManageInternetSecurityActivity activity);

    void inject(HostDetailsActivity activity);

    void inject(SetupBottomSheetFragment fragment);

    void inject(WhitelistDeviceFragment fragment);

    /**
     * The parameter is named selfcareConnectedDeviceItemView but its type is
     * ConnectedDeviceItemView from the hostdetails elements package; only the type decides which
     * overload runs.
     */
    void inject(ConnectedDeviceItemView selfcareConnectedDeviceItemView);

    void inject(ConnectedDevceHeaderListItemView connectedDevceHeaderListItemView);

    void inject(EditHostFragment fragment);

    void inject(SuccessActivity activity);

    void inject(SelfCareHgwHostsActivity activity);

    void inject(SelfServiceSecurityFragment fragment);

    /**
     * Non-screen entry points (InternetStatusService here, HomeGatewayWidgetProvider and
     * WidgetUpdateService below) follow the same rule as every other argument: they must be passed
     * in before they use injected members.
     */
    void inject(InternetStatusService service);

    void inject(HgwSelfcareFragment fragment);

    void inject(RestrictedWebsiteItemView injector);

    void inject(TimeRuleListItemView injector);

    void inject(EditHostPresenter injector);

    void inject(ManageTimeRulePresenter injector);

    void inject(HomeGatewayWidgetProvider injector);

    void inject(TimeRuleDetailsPresenter injector);

    void inject(WidgetDeviceListView injector);

    void inject(WidgetUpdateService injector);

    void inject(ManageInternetSecurityPresenter injector);

    void inject(InternetSecurityCategoryView injector);

    void inject(SelectDevicesPresenter injector);

    void inject(EditTimeRuleNameFragment fragment);

    /**
     * TimeRuleItemView, TimeRuleView on the next overload and TimeRuleListItemView above are three
     * separate types with three overloads; each view instance must go to the one matching its
     * class.
     */
    void inject(TimeRuleItemView timeRuleItemView);

    void inject(TimeRuleView timeRuleView);

    void inject(ShareWifiDialogFragment fragment);

    void inject(ApplyTimeRuleFragment fragment);

    void inject(SuggestedTimeRuleView suggestedTimeRuleView);

    void inject(DailyTimeItemView dailyTimeItemView);

    void inject(ProtectionInfoFragment fragment);

    void inject(DeviceItemView deviceItemView);

    void inject(FixedInternetHgwHeaderView fixedInternetHgwHeaderView);

    void inject(ManageTimeRuleActivity activity);

    void inject(SelectDevicesFragment fragment);

    void inject(TimeRuleDetailsActivity activity);

    void inject(MeshItemView meshItemView);

    void inject(AllowWebsiteDialogFragment fragment);

    void inject(ManageSafeSurfingActivity activity);

    void inject(SafeSurfingOnboardingFragment fragment);

    /**
     * TimePeriodFragment is the last screen overload; the use-case overloads follow.
     */
    void inject(TimePeriodFragment fragment);

    /**
     * The home-gateway transactions on a device (UseCase subclasses) take the API client, the data
     * manager, the stream and the analytics they report to from the graph when they are made.
     */
    void inject(RemoveDeviceUseCase useCase);

    void inject(WhitelistDeviceUseCase useCase);

    void inject(RemoveWhitelistUseCase useCase);

    /**
     * A new UseCase subclass needs its own overload beside these four to be injected through this
     * interface.
     */
    void inject(DeleteTimeRuleUseCase useCase);
}
