/*
 * Sends a Magenta upgrade, of offers or of services, through the offers repository. The
 * presenter's transformer shapes the stream, the result goes to a SuccessConsumer and any failure
 * to the presenter's onError. Each subscription joins the composite disposable, so clearing it
 * drops an upgrade still pending.
 */
package app.resources;

/**
 * Sends the upgrade of the summary and hands its result, or its failure, to the presenter.
 */
public final class ServicesEligibilityRepository extends BaseInteractor<MagentaOfferSummaryContract.UpgradePresenter>
        implements MagentaOfferSummaryContract.UpgradeInteractor {
    private final OffersRepository offersRepository;

    public ServicesEligibilityRepository(OffersRepository offersRepository) {
        this.offersRepository = offersRepository;
    }

    @Override
    public void upgradeOffers(MagentaUpgradeOffersRequest request) {
        mCompositeDisposable.add(offersRepository.upgradeOffers(request)
                .compose(mPresenter.createUpgradeResultView())
                .subscribe(new SuccessConsumer(mPresenter), mPresenter::onError));
    }

    @Override
    public void upgradeServices(MagentaUpgradeServicesRequest request) {
        // Follows the same path as upgradeOffers, with the services request.
        mCompositeDisposable.add(offersRepository.upgradeServices(request)
                .compose(mPresenter.createUpgradeResultView())
                .subscribe(new SuccessConsumer(mPresenter), mPresenter::onError));
    }
}
