/*
 * Payment interactor whose init runs the base initialisation and then flags the user as paying
 * through the injected banner data manager.
 */
package app.resources;

import com.meldalio.oneapp.bannerinterface.IBannerDataManager;

public final class BannerPresenter extends BaseInteractor<PaymentContract3.ClickListener> implements PaymentContract3.Interactor {

    IBannerDataManager bannerManager;

    public BannerPresenter(final IBannerDataManager bannerDataManager) {
        bannerManager = bannerDataManager;
    }

    @Override
    public void init() {
        super.init();
        bannerManager.setIsPayingUser();
    }

}
