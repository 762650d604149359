/*
 * Builds the upgrade card for the plans screen and sends the two kinds of Magenta upgrade through
 * the offers repository. Each upgrade first turns the screen's MagentaUpgradeRequest and selected
 * services into the matching request body. It then runs the call through the DetailsViewFactory
 * transformer on the io scheduler. A result opens the upgrade activity with the request's type,
 * and an error is logged and hides the host view's loading.
 */
package app.resources;

import com.meldalio.oneapp.serviceinterface.data.entities.profile.IMagentaUpgrade;
import com.meldalio.oneapp.serviceinterface.data.entities.service.IPlansUpgradeCard;
import com.meldalio.oneapp.serviceinterface.data.entities.service.IPlansUpgradeHostView;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

/**
 * The plans screen's card and upgrade: the upgrade goes to the Magenta API, its success opens the
 * upgraded offers, and a failure opens the error screen and ends the screen's progress.
 */
public final class MagentaPlansRouter extends BaseRouter implements MagentaPlansContract.PlansInteractor {
    /**
     * Receives the card and, cast to IPlansUpgradeHostView, has its loading hidden on error; it
     * must implement that interface, or onError throws ClassCastException.
     */
    private final MagentaPlansContract.PlansView view;
    private final OffersRepository offersRepository;

    public MagentaPlansRouter(MagentaPlansContract.PlansView view, OffersRepository offersRepository) {
        super(view.getViewContext());
        this.view = view;
        this.offersRepository = offersRepository;
    }

    @Override
    public IPlansUpgradeCard createPlansUpgradeCard(String title, String subtitle, String description, String buttonText) {
        return new PlansUpgradeHolder(mContext, view, title, subtitle, description, buttonText);
    }

    @Override
    public void upgradeOffers(MagentaUpgradeRequest upgradeRequest, String offerId, List<MagentaOfferService> services,
                              IMagentaUpgrade.MagentaOfferEligibility eligibility) {
        // Copies the screen's product offer, party and characteristics, then drops the
        // characteristics, so the body names the selected services instead.
        MagentaUpgradeOffersRequest request = new MagentaUpgradeOffersRequest(upgradeRequest);
        request.clearCharacteristics();
        // Runs synchronously over the list, so ServiceAddConsumer has seen every service before
        // the request is sent; an empty list sends no services.
        Observable.fromIterable(services).subscribe(new ServiceAddConsumer(request), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        offersRepository.upgradeOffers(request)
                .compose(DetailsViewFactory.<MagentaUpgradeResult>create(mContext, null, Schedulers.io(), null))
                .subscribe(result -> openUpgraded(result, upgradeRequest), this::onError);
    }

    @Override
    public void upgradeServices(MagentaUpgradeRequest upgradeRequest, String offerId, List<MagentaOfferService> services,
                                IMagentaUpgrade.MagentaOfferEligibility eligibility) {
        MagentaUpgradeServicesRequest request = new MagentaUpgradeServicesRequest(upgradeRequest);
        // Hands at most the first service passing AlternateServiceFilter to ServiceNameConsumer;
        // if none passes, the consumer is never called.
        Observable.fromIterable(services).filter(AlternateServiceFilter.INSTANCE).take(1L).subscribe(new ServiceNameConsumer(request), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        // A second synchronous pass hands every service passing NotDisqualifiedPredicate to
        // AlternateServicesConsumer, and both passes finish before the request is sent.
        Observable.fromIterable(services).filter(NotDisqualifiedPredicate.INSTANCE).subscribe(new AlternateServicesConsumer(request), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        offersRepository.upgradeServices(request)
                .compose(DetailsViewFactory.<MagentaUpgradeResult>create(mContext, null, Schedulers.io(), null))
                .subscribe(result -> openUpgraded(result, upgradeRequest), this::onError);
    }

    /**
     * The activity opens from the router's context, with the upgrade type taken from the original
     * screen request rather than from the result.
     */
    private void openUpgraded(MagentaUpgradeResult result, MagentaUpgradeRequest upgradeRequest) {
        mContext.startActivity(BannerBuilder.createUpgradeActivityIntent(mContext, result, upgradeRequest.getType()));
    }

    private void onError(Throwable throwable) {
        Logger3.log(throwable);
        ((IPlansUpgradeHostView) view).showLoading(false);
    }
}
