package app.resources;

import android.view.View;

import com.meldalio.oneapp.banner.components.magentaserviceseligibility.connectservice.ConnectServiceWidget;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IMagentaUpgrade;

import app.ServicesEligibility;
import app.ServicesListContract;
import io.reactivex.schedulers.Schedulers;

/**
 * The services list of a Magenta upgrade: first a card to select the profile's services, then,
 * on submit, their eligibility for the offer; a qualified or alternate eligibility goes on to the
 * offer's summary.
 */
public final class ServicesListPresenter extends BasePresenter<ServicesListContract.ServicesView, ServicesListRouter, ServicesRepository>
        implements ServicesListContract.Presenter {
    private SubmitWidget selectionCard;
    private ServicesEligibility eligibility;

    public ServicesListPresenter(ServicesListContract.ServicesView view, ServicesListRouter router, ServicesRepository repository) {
        super(view, router, repository);
    }

    @Override
    public void onCreate() {
        mView.showEligibility(null);
        mView.setSubmitEnabled(false);
        showSelectionCard();
        mView.showServicesCard(new ConnectServiceWidget(mView.getViewContext()));
        mView.showFooter();
    }

    private void showSelectionCard() {
        if (selectionCard != null) {
            ((View) selectionCard).setVisibility(View.GONE);
        }
        selectionCard = BannerBuilder.createUpgradeCard(mView.getViewContext(), mView.getUpgradeRequest());
        selectionCard.setOnSubmitBtnEnabledStateChangeListener(mView::setSubmitEnabled);
        mView.showServicesCard(selectionCard);
    }

    /**
     * Asks the eligibility of the selected services and shows it in a card of its own.
     */
    @Override
    public void loadEligibility() {
        mView.showProgress(true);
        mCompositeDisposable.add(selectionCard.getSelectedServices()
                .flatMap(services -> mInteractor.checkEligibility(mView.getUpgradeRequest().getProductOfferId(), services))
                .compose(DetailsViewFactory.<ServicesEligibility>create(mView.getViewContext(), null, Schedulers.io(), null))
                .subscribe(this::showEligibility, error -> mView.showProgress(false)));
    }

    private void showEligibility(ServicesEligibility loaded) {
        eligibility = loaded;
        mView.showProgress(false);
        ((View) selectionCard).setVisibility(View.GONE);
        mView.showServicesCard(BannerBuilder.createPlansUpgradeCard(mView.getViewContext(), mView.getUpgradeRequest(),
                loaded.getServices()));
        mView.showEligibility(loaded);
    }

    @Override
    public void onQualified() {
        openSummary(IMagentaUpgrade.MagentaOfferEligibility.QUALIFIED);
    }

    @Override
    public void onAlternate() {
        openSummary(IMagentaUpgrade.MagentaOfferEligibility.ALTERNATE);
    }

    private void openSummary(IMagentaUpgrade.MagentaOfferEligibility status) {
        mRouter.openSummary(mView.getUpgradeRequest(), mView.getOfferDescription(), mView.getServices(), status);
    }

    @Override
    public void onAddServiceClick() {
        mRouter.openConnectService();
    }

    /**
     * Without an eligibility yet, asks it for the selected services.
     */
    @Override
    public void onContinueClick() {
        if (eligibility == null) {
            loadEligibility();
        }
    }

    /**
     * A service was connected: the selection starts again with the profile's services as they
     * are now.
     */
    @Override
    public void refreshServices() {
        mView.showProgress(false);
        if (eligibility == null) {
            showSelectionCard();
        }
    }
}
