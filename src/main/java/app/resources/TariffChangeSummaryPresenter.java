/*
 * Puts the tariff change order behind the terms checkbox and a loading flag. onTermsChecked
 * records acceptance, and submit builds an UpgradeTariffRequest from the view and hands it to the
 * interactor. The answer comes back through showUpgradeResult or showError, and both clear the
 * loading flag. A second submit is therefore blocked until one of them runs.
 */
package app.resources;

import com.meldalio.oneapp.service.api.request.UpgradeTariffRequest;
import com.meldalio.oneapp.service.api.response.UpgradeTariffResponse;

import io.reactivex.schedulers.Schedulers;

/**
 * The tariff change summary: once the terms are accepted, submit orders the change to the new plan
 * (TariffChangeUpgradePresenter) and its answer opens the success screen.
 */
public class TariffChangeSummaryPresenter extends BasePresenter<TariffChangeSummaryContract.Presenter, TariffChangeSummaryContract.Router, TariffChangeSummaryContract.Interactor>
        implements TariffChangeSummaryContract.View2 {
    private final AssetManager assetManager;
    /**
     * Set only by onTermsChecked. It starts false, so submit does nothing until the user checks
     * the terms.
     */
    private boolean termsAccepted;
    private boolean loading;

    public TariffChangeSummaryPresenter(TariffChangeSummaryContract.Presenter view, TariffChangeSummaryContract.Router router,
                                        TariffChangeSummaryContract.Interactor interactor, AssetManager assetManager) {
        super(view, router, interactor);
        this.assetManager = assetManager;
    }

    @Override
    public void onTermsChecked(boolean checked) {
        termsAccepted = checked;
        mView.setConsentChecked(checked);
    }

    @Override
    public void onTermsLinkClicked(String url) {
        openUrl(url);
    }

    /** Orders the change to the new plan; nothing while the terms are not accepted or one is in flight. */
    public void submit() {
        if (!isSubmitEnabled() || !isValid()) {
            return;
        }
        // Set before the call so that a repeated tap finds isSubmitEnabled false; hideProgress
        // clears it again.
        loading = true;
        UpgradeTariffRequest request = new UpgradeTariffRequest();
        request.setNumber(mView.getNumber());
        request.setOfferId(mView.getNewPlan().getId());
        request.setServiceId(mView.getTariffName());
        mInteractor.upgradeTariff(request);
    }

    @Override
    public void showError(Throwable pThrowable) {
        hideProgress();
    }

    @Override
    public boolean isValid() {
        return mView.getNewPlan() != null && mView.getTariffName() != null;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public boolean isSubmitEnabled() {
        return termsAccepted && !loading;
    }

    @Override
    public void hideProgress() {
        loading = false;
    }

    @Override
    public ConsentStream<UpgradeTariffResponse> getUpgradeResult() {
        // The factory is reset before each stream is built, and the stream runs on the io
        // scheduler for the view's context.
        NetworkErrorComposerFactory.reset();
        return NetworkErrorComposerFactory.create(mView.getViewContext(), null, Schedulers.io(), null);
    }

    @Override
    public void showUpgradeResult(UpgradeTariffResponse pResult) {
        hideProgress();
        // Opens the success screen with the first value of the asset manager's party pair, the new
        // and current plans, the response's expected completion date and the product.
        mRouter.startTariffChange(assetManager.getPartyPair().getFirst(), mView.getNewPlan(), mView.getCurrentPlan(),
                pResult.getExpectedCompletionDateTimeObject(), mView.getProduct());
    }
}
