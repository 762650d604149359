/*
 * Drives the tariff plan widget. retry shows loading and asks the interactor for the tariff detail
 * of the widget's tariff id and category; showTariffDetail or showError then ends the loading.
 * Loading is a flag here and also, when the widget has a host view, the host's spinner. A chosen
 * plan goes straight to the widget, a tariff change goes to the interactor with its tariff id, and
 * the party id is only stored for reading back.
 */
package app.resources;

import com.meldalio.oneapp.service.components.tariffplanupgradewidget.TariffPlansUpgradeWidget;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;
import com.meldalio.oneapp.service.data.entities.service.details.TariffChangeContainer;
import com.meldalio.oneapp.service.data.entities.tariffupgrade.TariffUpgradeDetail;
import com.meldalio.oneapp.serviceinterface.data.entities.tariffupgrade.OfferPlan;

import io.reactivex.schedulers.Schedulers;

/**
 * Loads the plans of the tariff change widget (TariffUpgradeInteractorImpl: the product, then the
 * plans of its tariff change) and keeps the plan chosen.
 */
public class TariffPlansUpgradePresenter extends BasePresenter<TariffPlansUpgradeWidget, TariffUpgradeContract.Router, TariffUpgradeContract.Interactor>
        implements TariffUpgradeContract.Presenter {
    private String partyId;
    private boolean loading;

    public TariffPlansUpgradePresenter(TariffPlansUpgradeWidget view, TariffUpgradeContract.Interactor interactor) {
        // No router is passed, so mRouter is null in this presenter.
        super(view, null, interactor);
    }

    @Override
    public String getPartyId() {
        return partyId;
    }

    @Override
    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    @Override
    public String getPartyName() {
        return null;
    }

    @Override
    public void showLoading() {
        loading = true;
        // The host view may be absent. The flag is set either way, so isLoading still reflects the
        // state without a host.
        if (mView.getHostView() != null) {
            mView.getHostView().showLoading(true);
        }
    }

    @Override
    public void hideLoading() {
        loading = false;
        if (mView.getHostView() != null) {
            mView.getHostView().showLoading(false);
        }
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public boolean isValid() {
        return mView.getTariffId() != null;
    }

    @Override
    public String getCurrentTariffName() {
        // A widget without a product gives null instead of failing.
        return mView.getProduct() == null ? null : mView.getProduct().getTariffName();
    }

    @Override
    public String getCurrentTariffCustomize() {
        return null;
    }

    @Override
    public boolean isSaveConsentEnabled() {
        return false;
    }

    @Override
    public boolean isPersonalizedOfferChecked() {
        return false;
    }

    @Override
    public void setProduct2(DetailedProduct product) {
        mView.setProduct(product);
    }

    @Override
    public void showTariffDetail(TariffUpgradeDetail tariffUpgradeDetail) {
        hideLoading();
        mView.showPlans(tariffUpgradeDetail.getPlans());
    }

    @Override
    public ConsentStream<DetailedProduct> getProductObservable() {
        NetworkErrorComposerFactory.reset();
        // Each call resets the factory and builds a new stream on the io scheduler for the
        // widget's context; getDetailObservable does the same.
        return NetworkErrorComposerFactory.create(mView.getContext(), null, Schedulers.io(), null);
    }

    @Override
    public ConsentStream<TariffUpgradeDetail> getDetailObservable() {
        NetworkErrorComposerFactory.reset();
        return NetworkErrorComposerFactory.create(mView.getContext(), null, Schedulers.io(), null);
    }

    @Override
    public void selectPlan(OfferPlan plan, boolean isFromMigrationFlow) {
        // The migration flag has no effect on the selection here.
        setPlan(plan);
    }

    @Override
    public void setPlan(OfferPlan plan) {
        mView.setSelected(plan);
    }

    @Override
    public void onTariffChanged(TariffChangeContainer tariffChange, String tariffId, boolean hasWishlist) {
        // The wishlist flag is not passed on.
        mInteractor.applyTariffChange(tariffChange, tariffId);
    }

    @Override
    public void showError(Throwable throwable) {
        hideLoading();
    }

    @Override
    public Object getUpgradeParams() {
        return mView.getCategory();
    }

    /** Loads the product's plans (again). */
    @Override
    public void retry() {
        showLoading();
        // The tariff id and category are read from the widget at call time. A null tariff id, for
        // which isValid is false, is passed on as it is.
        mInteractor.loadTariffDetail(mView.getTariffId(), mView.getCategory());
    }
}
