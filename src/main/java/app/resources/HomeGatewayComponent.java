package app.resources;

import com.meldalio.oneapp.homegateway.components.manageservice.components.hostdetails.HostDetailsActivity;
import com.meldalio.oneapp.homegateway.components.manageservice.components.selfcarehgwhosts.SelfCareHgwHostsActivity;
import com.meldalio.oneapp.homegateway.components.manageservice.components.selfcarehgwhosts.elements.ConnectedDevceHeaderListItemView;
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

    void inject(OnboardingConsentItemView injector);

    void inject(ConsentDetailsFragment injector);

    void inject(ConsentPresenter injector);

    void inject(ConsentItemView injector);

    void inject(ConsentOnboardingPresenter injector);

    void inject(ConsentFragment fragment);

    void inject(ConsentOnboardingView consentOnboardingView);
}
