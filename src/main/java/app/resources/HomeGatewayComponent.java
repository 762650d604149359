package app.resources;

import com.meldalio.oneapp.homegateway.components.internetsecurity.allowwebsitedialog.AllowWebsiteDialogFragment;
import com.meldalio.oneapp.homegateway.components.internetsecurity.elements.RestrictedWebsiteHeaderItemView;
import com.meldalio.oneapp.homegateway.components.internetsecurity.internetsecuritywebsites.InternetSecurityWebsitesActivity;
import com.meldalio.oneapp.homegateway.components.internetsecurity.manageinternetsecurity.ManageInternetSecurityActivity;
import com.meldalio.oneapp.homegateway.components.internetsecurity.protectioninfo.ProtectionInfoFragment;
import com.meldalio.oneapp.homegateway.components.manageservice.components.hostdetails.HostDetailsActivity;
import com.meldalio.oneapp.homegateway.components.manageservice.components.selfcarehgwhosts.SelfCareHgwHostsActivity;
import com.meldalio.oneapp.homegateway.components.manageservice.components.selfcarehgwhosts.elements.ConnectedDevceHeaderListItemView;
import com.meldalio.oneapp.homegateway.components.safesurfing.managesafesurfing.ManageSafeSurfingActivity;
import com.meldalio.oneapp.homegateway.components.safesurfing.onboarding.SafeSurfingOnboardingFragment;
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder;

/** LOCAL TRIMMED COPY: never commit. */
public interface HomeGatewayComponent {
    IHomeGatewayBuilder getBuilder();

    void inject(ConnectedDeviceListItemView injector);

    void inject(HostDetailsHeaderView injector);

    void inject(HostDetailsActivity activity);

    void inject(ConnectedDevceHeaderListItemView connectedDevceHeaderListItemView);

    void inject(SelfCareHgwHostsActivity activity);

    void inject(RemoveDeviceUseCase useCase);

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
