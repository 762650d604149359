/*
 * Reports which sign-in methods and purchase link the auth settings enable. Each Observable method
 * walks the settings from the injected provider down to the login-methods flags and wraps one flag
 * in Observable.just. Because of that, the settings are read when the method is called, not when a
 * subscriber arrives, and each stream emits one value and completes. The two purchase methods read
 * the login purchase-service CTA instead and return plain values at once.
 */
package app.resources;

import com.meldalio.oneapp.authinterface.cms.IAuthSettingsProvider;

import io.reactivex.Observable;

public final class AuthSettingsLoginMethodsProvider extends BaseInteractor<LoginContracts.LoginView> implements LoginContracts.LoginMethodsProvider {
    private final IAuthSettingsProvider authSettingsProvider;

    public AuthSettingsLoginMethodsProvider(IAuthSettingsProvider authSettingsProvider) {
        this.authSettingsProvider = authSettingsProvider;
    }

    @Override
    public Observable<Boolean> isEmailOtpEnabled() {
        return Observable.just(this.authSettingsProvider.getAuthSettings().getMethodsSettings().getLoginMethods().isEmailOtpEnabled());
    }

    @Override
    public Observable<Boolean> isUsernameEnabled() {
        return Observable.just(this.authSettingsProvider.getAuthSettings().getMethodsSettings().getLoginMethods().isUsernameEnabled());
    }

    @Override
    public Observable<Boolean> isFacebookEnabled() {
        return Observable.just(this.authSettingsProvider.getAuthSettings().getMethodsSettings().getLoginMethods().isFacebookEnabled());
    }

    @Override
    public Observable<Boolean> isSmsOtpEnabled() {
        return Observable.just(this.authSettingsProvider.getAuthSettings().getMethodsSettings().getLoginMethods().isSmsOtpEnabled());
    }

    @Override
    public Observable<Boolean> isAutomaticAuthenticationEnabled() {
        return Observable.just(this.authSettingsProvider.getAuthSettings().getMethodsSettings().getLoginMethods().isAutomaticAuthenticationEnabled());
    }

    @Override
    public Observable<Boolean> isImsiEnabled() {
        return Observable.just(this.authSettingsProvider.getAuthSettings().getMethodsSettings().getLoginMethods().isImsiEnabled());
    }


    @Override
    public boolean isPurchaseCtaLinkAvailable() {
        // The link counts as available only when the CTA is enabled and its link is non-null and
        // non-empty. A disabled CTA returns false without reading the link at all.
        if (authSettingsProvider.getAuthSettings().getPurchaseServiceSetting().getLogin().getPurchaseServiceCta().isEnablePurchaseServiceCta()) {
            String purchaseCtaLink = authSettingsProvider.getAuthSettings().getPurchaseServiceSetting().getLogin().getPurchaseServiceCta().purchaseCtaLink();
            return purchaseCtaLink != null && !purchaseCtaLink.isEmpty();
        }
        return false;
    }

    @Override
    public String getPurchaseCtaLink() {
        // Unlike isPurchaseCtaLinkAvailable, this does not look at the enable flag, so it returns
        // the configured link, null or empty as it may be.
        return authSettingsProvider.getAuthSettings().getPurchaseServiceSetting().getLogin().getPurchaseServiceCta().purchaseCtaLink();
    }
}
