/*
 * Drives the company-connect form, choosing the request by method and step. onCreate sets required
 * rules and builds a validator; whenever the form turns valid, submit() sends a request. For the
 * tax-number method a sent PIN switches pinStep and rebuilds the form around the secret field
 * alone; the account method covers both fields from the start. Results are mapped to manageable
 * assets, tracked, and routed to the result or failure screen, while errors show a message on the
 * view.
 */
package app.resources;

import com.meldalio.oneapp.auth.api.response.DiscoverServicesResponse;
import com.meldalio.oneapp.authinterface.cms.IConnectServiceSettings;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * Connects a company's services. With the tax number (PIT) the form has two steps: the number,
 * for which a PIN is sent to the company's contact, and then the PIN. With the company's account
 * it has one: username and password. The services found are shown on the result screen; when
 * none could be connected the failure screen says so.
 */
public final class CompanyConnectPresenterImpl
        extends BasePresenter<CompanyConnectContract.View, CompanyConnectContract.Router, CompanyConnectContract.Interactor>
        implements CompanyConnectContract.Presenter {
    private final LanguageService stringProvider;
    private final AnalyticsTracker2 analyticsTracker;
    private final AccountSelection assetMapper;
    /**
     * Starts false and only turns true once a PIN was sent for the tax number; it picks the branch
     * of submit() for the PIT method.
     */
    private boolean pinStep;
    /**
     * Kept so buildForm can drop the old validity subscription before subscribing to a new form,
     * so the old form stops calling submit().
     */
    private Disposable formSubscription;

    public CompanyConnectPresenterImpl(CompanyConnectContract.View view, CompanyConnectContract.Interactor interactor,
                                       CompanyConnectContract.Router router, LanguageService stringProvider,
                                       AnalyticsTracker2 analyticsTracker, AccountSelection assetMapper) {
        super(view, router, interactor);
        this.stringProvider = stringProvider;
        this.analyticsTracker = analyticsTracker;
        this.assetMapper = assetMapper;
    }

    private boolean isPit() {
        return mView.getMethod() == IConnectServiceSettings.CompanyMethod.PIT;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInteractor.init();
        CharSequence required = stringProvider.getString(AuthResources.Strings.fieldRequiredError);
        mView.getIdentifierField().setRules(RuleSet.create(StringRules.REQUIRED, required));
        // The secret field gets its rule now, although the PIT form only adds it after the PIN was
        // sent.
        mView.getSecretField().setRules(RuleSet.create(StringRules.REQUIRED, required));
        if (isPit()) {
            // PIT, first step: the form checks only the identifier field, which holds the tax
            // number.
            buildForm(FormValidator.builder().countdown(mView.getIdentifierField()));
        } else {
            buildForm(FormValidator.builder().countdown(mView.getIdentifierField()).countdown(mView.getSecretField()));
        }
    }

    private void buildForm(FormValidator form) {
        if (formSubscription != null) {
            mCompositeDisposable.remove(formSubscription);
        }
        // mForm is shared with onPinSent, onServicesFound and onFailure, which each reset it.
        mForm = form.input(mView.getSubmitButton());
        formSubscription = mForm.observeValid().subscribe(valid -> {
            if (valid) {
                // A valid form is what sends the request; the submit button is one of the form's
                // inputs.
                submit();
            }
        });
        mCompositeDisposable.add(formSubscription);
        mForm.refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyInteractor();
    }

    void submit() {
        String identifier = mView.getIdentifierField().getValue();
        String secret = mView.getSecretField().getValue();
        // Account method: a single request with username and password. PIT method: before pinStep
        // the identifier is sent to ask for a PIN; after it, only the secret field (the PIN) is
        // sent.
        if (!isPit()) {
            mCompositeDisposable.add(mInteractor.connectWithAccount(identifier, secret)
                    .subscribe(this::onServicesFound, this::onFailure));
        } else if (!pinStep) {
            mCompositeDisposable.add(mInteractor.requestCompanyPin(identifier)
                    .subscribe(response -> onPinSent(), this::onFailure));
        } else {
            mCompositeDisposable.add(mInteractor.connectWithPin(secret)
                    .subscribe(this::onServicesFound, this::onFailure));
        }
    }

    private void onPinSent() {
        // The step is switched before the form is rebuilt, so the next valid form goes to
        // connectWithPin; the new form watches only the PIN field.
        pinStep = true;
        mForm.reset();
        mView.showPinStep();
        buildForm(FormValidator.builder().countdown(mView.getSecretField()));
    }

    private void onServicesFound(DiscoverServicesResponse response) {
        mForm.reset();
        List<IManageableAsset> added = toManageableAssets(response.getAddedServices());
        List<IManageableAsset> failed = toManageableAssets(response.getNonAddedServices());
        AnalyticsEvent event = AnalyticsEvent.create();
        // For example, 2 services added and 1 failed gives label PIT (or USERNAMEPASS) and count
        // "2"; the event is tracked under the success action even when the count is 0.
        event.params.put("label", isPit() ? "PIT" : "USERNAMEPASS");
        event.params.put("count", Integer.toString(added.size()));
        event.params.put("error", response.getMessage());
        analyticsTracker.trackEvent("Connect Service via Company", "service_added_successfully", event);
        // An empty added list means nothing was connected, so the failure screen shows the server
        // message even if some services are listed as failed.
        if (added.isEmpty()) {
            mRouter.showFailure(response.getMessage());
        } else {
            mRouter.showResult(added, failed);
        }
    }

    private void onFailure(Throwable error) {
        mForm.reset();
        String message = getErrorMessage(error);
        // Falls back to the generic connect error when getErrorMessage gives null or an empty
        // text.
        mView.showError(message == null || message.isEmpty()
                ? stringProvider.getString(R.string.connect_service_error) : message);
    }

    private List<IManageableAsset> toManageableAssets(List<ServiceAsset> assets) {
        List<IManageableAsset> result = new ArrayList<>();
        // A null list in the response becomes an empty one, so added.isEmpty() also covers a
        // missing field.
        if (assets != null) {
            for (ServiceAsset asset : assets) {
                result.add(assetMapper.map(asset));
            }
        }
        return result;
    }
}
