package app.resources;

import com.meldalio.oneapp.homegateway.components.manageservice.components.edithost.EditHostFragment;
import com.meldalio.oneapp.homegateway.components.internetsecurity.allowwebsitedialog.AllowWebsiteDialogFragment;
import com.meldalio.oneapp.homegateway.components.internetsecurity.elements.RestrictedWebsiteHeaderItemView;
import com.meldalio.oneapp.homegateway.components.internetsecurity.internetsecuritywebsites.InternetSecurityWebsitesActivity;
import com.meldalio.oneapp.homegateway.components.internetsecurity.manageinternetsecurity.ManageInternetSecurityActivity;
import com.meldalio.oneapp.homegateway.components.internetsecurity.protectioninfo.ProtectionInfoFragment;
import com.meldalio.oneapp.homegateway.components.manageservice.components.hostdetails.HostDetailsActivity;
import com.meldalio.oneapp.homegateway.components.manageservice.components.hostdetails.elements.ConnectedDeviceItemView;
import com.meldalio.oneapp.homegateway.components.manageservice.components.hostdetails.elements.TimeRuleView;
import com.meldalio.oneapp.homegateway.components.manageservice.components.selfcarehgwhosts.SelfCareHgwHostsActivity;
import com.meldalio.oneapp.homegateway.components.manageservice.components.selfcarehgwhosts.elements.ConnectedDevceHeaderListItemView;
import com.meldalio.oneapp.homegateway.components.onboarding.OnboardingActivity;
import com.meldalio.oneapp.homegateway.components.onboarding.components.connectionfailed.ConnectionFailedFragment;
import com.meldalio.oneapp.homegateway.components.onboarding.components.connectrouterwifi.ConnectRouterWifiFragment;
import com.meldalio.oneapp.homegateway.components.onboarding.components.setupBottomSheet.CheckManualBottomSheetFragment;
import com.meldalio.oneapp.homegateway.components.onboarding.components.setupBottomSheet.SetupBottomSheetFragment;
import com.meldalio.oneapp.homegateway.components.onboarding.components.setupinterrupted.SetupInterruptedFragment;
import com.meldalio.oneapp.homegateway.components.success.SuccessActivity;
import com.meldalio.oneapp.homegateway.components.manageservice.components.fixedinternethgwheader.FixedInternetHgwHeaderView;
import com.meldalio.oneapp.homegateway.components.manageservice.components.selfcare.HgwSelfcareFragment;
import com.meldalio.oneapp.homegateway.components.manageservice.components.selfservicesecurity.SelfServiceSecurityFragment;
import com.meldalio.oneapp.homegateway.components.manageservice.components.sharewifi.ShareWifiDialogFragment;
import com.meldalio.oneapp.homegateway.components.widget.MeshItemView;
import com.meldalio.oneapp.homegateway.components.manageservice.components.whitelistdevices.WhitelistDeviceFragment;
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
import com.meldalio.oneapp.homegateway.components.safesurfing.managesafesurfing.ManageSafeSurfingActivity;
import com.meldalio.oneapp.homegateway.components.safesurfing.onboarding.SafeSurfingOnboardingFragment;
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder;
import com.meldalio.oneapp.homegateway.components.manageservice.components.consents.ConsentFragment;
import com.meldalio.oneapp.homegateway.components.onboarding.consents.ConsentOnboardingView;
import com.meldalio.oneapp.setting.components.serviceconsents.elements.ConsentItemView;

/** LOCAL TRIMMED COPY: never commit. */
public interface HomeGatewayComponent {
    IHomeGatewayBuilder getBuilder();

    void inject(ConnectedDeviceListItemView injector);

    void inject(HostDetailsHeaderView injector);

    void inject(HostDetailsActivity activity);

    void inject(ConnectedDevceHeaderListItemView connectedDevceHeaderListItemView);

    void inject(SelfCareHgwHostsActivity activity);

    void inject(RemoveDeviceUseCase useCase);

    void inject(ConnectRouterWifiPresenter injector);

    void inject(SetupInterruptedPresenter injector);

    void inject(ConnectionFailedPresenter injector);

    void inject(SetupBottomSheetPresenter injector);

    void inject(SuccessPresenter injector);

    void inject(OnboardingPresenter injector);

    void inject(CheckManualPresenter injector);

    void inject(OnboardingActivity activity);

    void inject(ConnectionFailedFragment fragment);

    void inject(SetupInterruptedFragment fragment);

    void inject(ConnectRouterWifiFragment fragment);

    void inject(CheckManualBottomSheetFragment fragment);

    void inject(SetupBottomSheetFragment fragment);

    void inject(SuccessActivity activity);

    void inject(SelfcareHgwStatusView injector);

    void inject(SelfServiceSecurityPresenter injector);

    void inject(ShareWifiPresenter injector);

    void inject(HgwSelfcarePresenter injector);

    void inject(FixedInternetHgwHeaderPresenter injector);

    void inject(SelfServiceSecurityFragment fragment);

    void inject(HgwSelfcareFragment fragment);

    void inject(ShareWifiDialogFragment fragment);

    void inject(FixedInternetHgwHeaderView fixedInternetHgwHeaderView);

    void inject(MeshItemView meshItemView);

    void inject(WhitelistDeviceUseCase useCase);

    void inject(RemoveWhitelistUseCase useCase);

    void inject(SelfCareHgwHostsPresenter injector);

    void inject(WhitelistDeviceItemView injector);

    void inject(WhitelistDevicePresenter injector);

    void inject(HostDetailsPresenter injector);

    void inject(WhitelistDeviceFragment fragment);

    /**
     * Overload selection depends only on the type ConnectedDeviceItemView, so the parameter name
     * has no effect on callers.
     */
    void inject(ConnectedDeviceItemView selfcareConnectedDeviceItemView);

    void inject(EditHostFragment fragment);

    void inject(EditHostPresenter injector);

    void inject(TimeRuleView timeRuleView);

    void inject(OnboardingConsentItemView injector);

    void inject(ConsentDetailsFragment injector);

    void inject(ConsentPresenter injector);

    void inject(ConsentItemView injector);

    void inject(ConsentOnboardingPresenter injector);

    void inject(ConsentFragment fragment);

    void inject(ConsentOnboardingView consentOnboardingView);

    void inject(EditTimeRuleNamePresenter injector);

    void inject(TimePeriodPresenter injector);

    void inject(ApplyTimeRulePresenter injector);

    void inject(TimeRuleListItemView injector);

    void inject(ManageTimeRulePresenter injector);

    void inject(TimeRuleDetailsPresenter injector);

    void inject(SelectDevicesPresenter injector);

    void inject(EditTimeRuleNameFragment fragment);

    void inject(TimeRuleItemView timeRuleItemView);

    void inject(ApplyTimeRuleFragment fragment);

    void inject(SuggestedTimeRuleView suggestedTimeRuleView);

    void inject(DailyTimeItemView dailyTimeItemView);

    void inject(DeviceItemView deviceItemView);

    void inject(ManageTimeRuleActivity activity);

    void inject(SelectDevicesFragment fragment);

    void inject(TimeRuleDetailsActivity activity);

    void inject(TimePeriodFragment fragment);

    // --- HGW safe surfing and internet security

    void inject(InternetSecurityWebsitesPresenter injector);

    void inject(AllowWebsiteDialogPresenter injector);

    void inject(ProtectionInfoPresenter injector);

    void inject(SafeSurfingOnboardingPresenter injector);

    void inject(ManageSafeSurfingPresenter injector);

    void inject(RestrictedWebsiteListView injector);

    void inject(RestrictedWebsiteHeaderItemView restrictedWebsiteHeaderItemView);

    void inject(InternetSecurityWebsitesActivity activity);

    void inject(ManageInternetSecurityActivity activity);

    void inject(RestrictedWebsiteItemView injector);

    void inject(ManageInternetSecurityPresenter injector);

    void inject(InternetSecurityCategoryView injector);

    void inject(ProtectionInfoFragment fragment);

    void inject(AllowWebsiteDialogFragment fragment);

    void inject(ManageSafeSurfingActivity activity);

    void inject(SafeSurfingOnboardingFragment fragment);
}
