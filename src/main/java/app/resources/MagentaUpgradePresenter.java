/*
 * Drives the upgrade summary screen. onCreate fills the view with an offers widget and either a
 * plans card or a plain upgrade card from the router, then preselects a service. startUpgrade
 * turns the view's upgrade request into an offers or services request for the interactor.
 * onUpgradeSuccess and onUpgradeResult report a success action and open the upgrade activity,
 * while onError reports the failure and clears the loading state. The view supplies every input:
 * offer id, services, eligibility and request.
 */
package app.resources;

import android.annotation.SuppressLint;
import android.view.View;

import com.meldalio.oneapp.core.api.exception.RetrofitException;
import com.meldalio.oneapp.core.api.model.ErrorResponse;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IMagentaUpgrade;

import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

public final class MagentaUpgradePresenter extends BasePresenter<MagentaOfferSummaryContract.MagentaUpgradeView, MagentaOfferSummaryContract.MagentaUpgradeRouter, MagentaOfferSummaryContract.UpgradeInteractor> implements MagentaOfferSummaryContract.UpgradePresenter
{
    /**
     * Reports the failure state and the success and failure actions, each under the request type's
     * analytics category.
     */
    protected final AnalyticsTracker2 analyticsTracker;

    public MagentaUpgradePresenter(MagentaOfferSummaryContract.MagentaUpgradeView magentaUpgradeContractView, MagentaOfferSummaryContract.MagentaUpgradeRouter magentaUpgradeRouter, MagentaOfferSummaryContract.UpgradeInteractor upgradeInteractor, AnalyticsTracker2 analyticsTracker2)
    {
        super(magentaUpgradeContractView, magentaUpgradeRouter, upgradeInteractor);
        this.analyticsTracker = analyticsTracker2;
    }

    @Override
    public final void onCreate()
    {
        super.onCreate();
        ((MagentaOfferSummaryContract.MagentaUpgradeView) this.mView).setLoading(true);
        ((MagentaOfferSummaryContract.MagentaUpgradeView) this.mView).addCard(this.mRouter.createOffersWidget(((MagentaOfferSummaryContract.MagentaUpgradeView) this.mView).getOfferId()));
        // A non-null services list selects the plans card showing those services, even when the
        // list is empty; null falls back to a card built from the request alone.
        if(((MagentaOfferSummaryContract.MagentaUpgradeView) this.mView).getServices() != null)
            ((MagentaOfferSummaryContract.MagentaUpgradeView) this.mView).addCard((View) ((MagentaOfferSummaryContract.MagentaUpgradeRouter) this.mRouter).createPlansUpgradeCard(((MagentaOfferSummaryContract.MagentaUpgradeView) this.mView).getUpgradeRequest(), ((MagentaOfferSummaryContract.MagentaUpgradeView) this.mView).getServices()));
        else
            ((MagentaOfferSummaryContract.MagentaUpgradeView) this.mView).addCard((View) this.mRouter.createUpgradeCard(((MagentaOfferSummaryContract.MagentaUpgradeView) this.mView).getUpgradeRequest()));
        ((MagentaOfferSummaryContract.MagentaUpgradeView) this.mView).setLoading(false);
        // Preselect the first service that has an alternate offer
        if(((MagentaOfferSummaryContract.MagentaUpgradeView) this.mView).getServices() != null)
            Observable.fromIterable(((MagentaOfferSummaryContract.MagentaUpgradeView) this.mView).getServices()).filter(AlternateServiceFlagFilter.INSTANCE).firstElement().subscribe(new SelectedServiceConsumer(this), ErrorLogConsumer2.INSTANCE);
    }

    @Override
    public final void onError(Throwable throwable)
    {
        // Logged before any analytics so the cause is kept even if the tracking below throws.
        Logger3.log(throwable);
        // Starts from the throwable's own message; a RetrofitException's error response message
        // replaces it only when non-empty. For example, a response message "Limit reached" becomes
        // the label, but an empty one keeps the throwable's message.
        String errorMessage = throwable.getMessage();
        if(throwable instanceof RetrofitException)
        {
            ErrorResponse errorResponse = ((RetrofitException) throwable).errorResponse;
            if(errorResponse != null)
            {
                String responseMessage = errorResponse.getMessage();
                if(responseMessage != null && !responseMessage.isEmpty())
                    errorMessage = errorResponse.getMessage();
            }
        }
        final AnalyticsTracker2 analyticsTracker = this.analyticsTracker;
        final StringBuilder sb = new StringBuilder();
        // State name is the concrete view class's full name followed by ".Failure".
        sb.append(this.mView.getClass().getName());
        sb.append(".Failure");
        AnalyticsEvent name = AnalyticsEvent.create();
        name.parameters.put("category",((MagentaOfferSummaryContract.MagentaUpgradeView) this.mView).getUpgradeRequest().getType().getAnalyticsCategory());
        analyticsTracker.trackState(this, sb.toString(), name);

        final AnalyticsTracker2 analyticsTracker2 = this.analyticsTracker;
        final String analyticsCategory = ((MagentaOfferSummaryContract.MagentaUpgradeView) this.mView).getUpgradeRequest().getType().getAnalyticsCategory();
        AnalyticsEvent create = AnalyticsEvent.create();
        // The label can be null when neither the throwable nor its error response carries a
        // message.
        create.parameters.put("label",errorMessage);
        analyticsTracker2.trackAction(analyticsCategory, "magenta_upgrade_failure", create);
        ((MagentaOfferSummaryContract.MagentaUpgradeView) this.mView).setLoading(false);
    }

    @SuppressLint({ "CheckResult" })
    @Override
    public final void startUpgrade()
    {
        ((MagentaOfferSummaryContract.MagentaUpgradeView) this.mView).setLoading(true);
        MagentaUpgradeRequest upgradeRequest = ((MagentaOfferSummaryContract.MagentaUpgradeView) this.mView).getUpgradeRequest();
        // Branch order matters. A request with characteristics at the SHORTENED_SUMMARY step is
        // sent as an offers request unchanged, whatever the eligibility. Otherwise QUALIFIED
        // eligibility builds an offers request from the services, and every other eligibility
        // builds a services request.
        if(upgradeRequest.getCharacteristics() != null && upgradeRequest.getCurrentStep() == MagentaUpgradeRequest.Step.SHORTENED_SUMMARY)
        {
            MagentaUpgradeOffersRequest magentaUpgradeOffersRequest = new MagentaUpgradeOffersRequest(upgradeRequest);
            ((MagentaOfferSummaryContract.UpgradeInteractor) this.mInteractor).upgradeOffers(magentaUpgradeOffersRequest);
        }
        else if(((MagentaOfferSummaryContract.MagentaUpgradeView) this.mView).getOfferEligibility().equals(IMagentaUpgrade.MagentaOfferEligibility.QUALIFIED))
        {
            MagentaUpgradeOffersRequest magentaUpgradeOffersRequest2 = new MagentaUpgradeOffersRequest(upgradeRequest);
            // Characteristics are cleared so that only the services added next describe the offer.
            magentaUpgradeOffersRequest2.clearCharacteristics();
            // fromIterable emits synchronously on subscribe, so every service is added by name and
            // id before upgradeOffers runs. A stream error goes to RxJava's missing-error handler,
            // not to onError.
            Observable.fromIterable(((MagentaOfferSummaryContract.MagentaUpgradeView) this.mView).getServices()).subscribe(new ServiceAddConsumer(magentaUpgradeOffersRequest2), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            ((MagentaOfferSummaryContract.UpgradeInteractor) this.mInteractor).upgradeOffers(magentaUpgradeOffersRequest2);
        }
        else
        {
            // Filled in two passes: take(1) sets the name from at most one ALTERNATE service, so
            // with none the name stays as built. The second pass adds each service whose status is
            // not NOT_QUALIFIED.
            MagentaUpgradeServicesRequest serviceName = new MagentaUpgradeServicesRequest(upgradeRequest);
            // The contact number of the first alternate service becomes the service name
            Observable.fromIterable(((MagentaOfferSummaryContract.MagentaUpgradeView) this.mView).getServices()).filter(AlternateServiceFilter.INSTANCE).take(1L).subscribe(new ServiceNameConsumer(serviceName), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            Observable.fromIterable(((MagentaOfferSummaryContract.MagentaUpgradeView) this.mView).getServices()).filter(NotDisqualifiedPredicate.INSTANCE).subscribe(new AlternateServicesConsumer(serviceName), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            ((MagentaOfferSummaryContract.UpgradeInteractor) this.mInteractor).upgradeServices(serviceName);
        }
    }

    @Override
    public final ConsentStream createUpgradeView()
    {
        // initialize runs before every create call, in this method and in createUpgradeResultView.
        DetailsViewFactory.initialize();
    
        return DetailsViewFactory.create(((MagentaOfferSummaryContract.MagentaUpgradeView) this.mView).getViewContext(), null, Schedulers.io(), null);
    }

    @Override
    public final ConsentStream<MagentaUpgradeResult> createUpgradeResultView()
    {
        DetailsViewFactory.initialize();

        return DetailsViewFactory.create(((MagentaOfferSummaryContract.MagentaUpgradeView) this.mView).getViewContext(), null, Schedulers.io(), null);
    }
    
    @Override
    public final void onUpgradeSuccess()
    {
        final AnalyticsTracker2 analyticsTracker = this.analyticsTracker;
        final String analyticsCategory = this.mView.getUpgradeRequest().getType().getAnalyticsCategory();
        // No event parameters are sent. The router receives a null result, unlike onUpgradeResult,
        // which passes the result it was given.
        analyticsTracker.trackAction(analyticsCategory, "magenta_upgrade_success", null);
        ((MagentaOfferSummaryContract.MagentaUpgradeRouter) this.mRouter).startUpgradeActivity(null, this.mView.getUpgradeRequest().getType());
    }

    @Override
    public final void onUpgradeResult(final MagentaUpgradeResult maybeResult)
    {
        final AnalyticsTracker2 analyticsTracker = this.analyticsTracker;
        final String analyticsCategory = this.mView.getUpgradeRequest().getType().getAnalyticsCategory();
        // Reports the same success action as onUpgradeSuccess, so analytics cannot tell the two
        // apart.
        analyticsTracker.trackAction(analyticsCategory, "magenta_upgrade_success", null);
        ((MagentaOfferSummaryContract.MagentaUpgradeRouter) this.mRouter).startUpgradeActivity(maybeResult, this.mView.getUpgradeRequest().getType());
    }

    @Override
    public final String getErrorMessage(final Throwable exception) {
        // Shares MagentaOffersPresenter's rules: null for non-Retrofit errors or a missing
        // response, "" for a null or empty response message, otherwise that message. onError
        // builds its label separately and does not call this method.
        String errorMessage = null;
        if (exception instanceof RetrofitException && ((RetrofitException)exception).errorResponse != null) {
            String responseMessage = ((RetrofitException)exception).errorResponse.getMessage();
            if (responseMessage == null || responseMessage.isEmpty()) {
                errorMessage = "";
            }
            else {
                errorMessage = ((RetrofitException)exception).errorResponse.getMessage();
            }
        }
        return errorMessage;
    }
}
