/*
 * Drives the PIN entry screen for connecting a service. onCreate picks validation rules and a
 * keyboard type from the view's ConnectService and wires a form validator whose validity shows or
 * hides the view. On continue, the field value goes to the input listener. As the PinPresenter, it
 * then gets the callbacks from the PIN presenters: hideProgress clears the submitted flag, and
 * showTitle resets the form and shows a per-service error. navigateNext and showDiscoveryResult
 * either re-enable the view or route onward. pinSubmitted is shared by onContinueClicked,
 * hideProgress and onResume.
 */
package app.resources;

import com.meldalio.oneapp.auth.api.response.DiscoverServicesResponse;
import com.meldalio.oneapp.authinterface.cms.IAuthSettings;
import com.meldalio.oneapp.authinterface.cms.IConnectServiceMethods;
import com.meldalio.oneapp.authinterface.cms.enums.ConnectService;
import com.meldalio.oneapp.cmsinterface.ICmsDataManager;
import com.meldalio.oneapp.coreinterface.data.enums.KeyboardType;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import io.reactivex.schedulers.Schedulers;

public final class ConnectServiceFormPresenter extends BaseConnectServicePresenter<PinContracts.PinView, PinContracts.PinRouter, PinContracts.PinInputListener> implements PinContracts.PinPresenter {
    /**
     * Per-service settings source for PIN keyboard types and the identifier input pattern.
     */
    protected final IConnectServiceMethods connectServiceMethods;

    /**
     * Maps each ServiceAsset in a discovery response to an IManageableAsset for the results
     * screen.
     */
    protected final AccountSelection labelFormatter;

    /**
     * Its central access token is removed on every navigateNext and showDiscoveryResult call.
     */
    protected final ICmsDataManager cmsDataManager;

    /**
     * True from onContinueClicked until hideProgress runs; while it is set, onResume does not
     * revalidate the form.
     */
    protected boolean pinSubmitted;

    public ConnectServiceFormPresenter(
        PinContracts.PinView pinView,
        PinContracts.PinInputListener pinInputListener,
        PinContracts.PinRouter pinRouter,
        LanguageService languageService,
        IAuthSettings authSettings,
        AnalyticsTracker2 analyticsTracker,
        IConnectServiceMethods connectServiceMethods,
        AccountSelection labelFormatter,
        NameFormatter nameFormatter,
        ICmsDataManager cmsDataManager)
    {
        super(pinView, pinRouter, pinInputListener, languageService, authSettings, analyticsTracker, nameFormatter);
        this.connectServiceMethods = connectServiceMethods;
        this.labelFormatter = labelFormatter;
        this.cmsDataManager = cmsDataManager;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        Countdown formFieldBuilder = this.mView.getFormFieldBuilder();
        // MOBILE with a configured mobilePattern gets a regex rule, and so does IDENTIFIER with a
        // configured input pattern. Every other case, including those two without a pattern, falls
        // back to the required-field rule.
        if (this.mView.getConnectService().equals(ConnectService.MOBILE) && this.mobilePattern != null) {
            formFieldBuilder.setRules(RuleSet
                .create(new RegexRule(this.mobilePattern), this.stringProvider.getString(AuthResources.Strings.mobileNumberPatternError))
            );
        } else if (this.mView.getConnectService().equals(ConnectService.IDENTIFIER) &&
                this.connectServiceMethods.getIdentifierSettings().getIdentifierInputPattern() != null)
        {
            final Pattern identifierInputPattern = this.connectServiceMethods.getIdentifierSettings().getIdentifierInputPattern();
            formFieldBuilder.setRules(RuleSet.create(
                new RegexRule(identifierInputPattern),
                this.stringProvider.getString(AuthResources.Strings.identifierPatternError)
            ));
        } else {
            formFieldBuilder.setRules(RuleSet.create(StringRules.REQUIRED, this.stringProvider.getString(AuthResources.Strings.fieldRequiredError)));
        }
        // The validator links the configured field builder to the view's PIN input.
        // PinFormValidityListener then mirrors its validity onto the view's visibility.
        this.mForm = FormValidator.builder().countdown(formFieldBuilder).input(this.mView.getPinField());
        this.mForm.addListener(new PinFormValidityListener(this));
        // ALPHANUMERIC stays in place for any service value not matched by the switch below.
        KeyboardType keyboardType = KeyboardType.ALPHANUMERIC;
        switch (this.mView.getConnectService()) {
            case MOBILE:
                keyboardType = this.connectServiceMethods.getMobileSettings().getPinKeyboardType();
                break;
            case TELEVISION:
                keyboardType = this.connectServiceMethods.getTelevisionSettings().getPinKeyboardType();
                break;
            case FIXED_VOICE:
                keyboardType = this.connectServiceMethods.getFixedVoiceSettings().getPinKeyboardType();
                break;
            case FIXED_INTERNET:
                keyboardType = this.connectServiceMethods.getFixedInternetSettings().getPinKeyboardType();
                break;
            case MOBILE_INTERNET:
                keyboardType = this.connectServiceMethods.getMobileInternetSettings().getPinKeyboardType();
                break;
            case IDENTIFIER:
                keyboardType = this.connectServiceMethods.getIdentifierSettings().getPinKeyboardType();
                break;
        }
        this.mView.setKeyboardType(keyboardType);
        updateViewState();
    }

    @Override
    public final void onResume() {
        // Validation runs only when no submission is pending: before the first continue, or after
        // hideProgress has reset the flag.
        if (!this.pinSubmitted) {
            this.mForm.validate();
        }
    }

    @Override
    public final void onPinChanged(String str) {
        // Only MOBILE shows field details: a localized string formatted with the raw input, the
        // raw input itself, and the name formatter's version of it.
        if (this.mView.getConnectService().equals(ConnectService.MOBILE)) {
            this.mView.showFieldDetails(this.stringProvider.getString(AuthResources.Strings.mobileNumberDetails, str), str, this.nameFormatter.format(str));
        }
    }

    @Override
    public final void onContinueClicked() {
        // The raw field value, not a formatted one, goes to the input listener, whose submitPin
        // starts the repository chain. Setting the flag stops onResume revalidating until
        // hideProgress clears it.
        this.mInteractor.submitPin(this.mView.getFormFieldBuilder().getValue());
        this.mView.hideKeyboard();
        this.pinSubmitted = true;
    }

    @Override // PinPresenter
    public final void navigateNext() {
        // The token is removed before either branch runs.
        this.cmsDataManager.removeCentralAccessToken();
        // A view that reports itself valid is only re-enabled; otherwise the router opens the
        // service screen for the entered value.
        if (this.mView.isValid()) {
            this.mView.setEnabled(true);
        } else {
            this.mRouter.navigateToService(this.mView.getEnteredValue());
        }
    }

    @Override // PinPresenter
    public final void showTitle() {
        // Field errors are cleared and the form refreshed before the title is chosen.
        this.mForm.clearErrors();
        this.mForm.refresh();
        // The generic pinError is used for IDENTIFIER and for any service without its own case
        // below.
        int titleRessourceId = AuthResources.Strings.pinError;
        switch (this.mView.getConnectService()) {
            case MOBILE:
                titleRessourceId = AuthResources.Strings.mobilePinError;
                break;
            case TELEVISION:
                titleRessourceId = AuthResources.Strings.televisionPinError;
                break;
            case FIXED_VOICE:
                titleRessourceId = AuthResources.Strings.fixedVoicePinError;
                break;
            case FIXED_INTERNET:
                titleRessourceId = AuthResources.Strings.fixedInternetPinError;
                break;
            case MOBILE_INTERNET:
                titleRessourceId = AuthResources.Strings.mobileInternetPinError;
                break;
        }
        this.mView.setTitle(this.stringProvider.getString(titleRessourceId));
    }

    @Override // PinPresenter
    public final ConsentStream<Boolean> getPinCheckResult() {
        // Each call initializes the factory and builds a new transformer for the view's context,
        // passing Schedulers.io().
        DetailsViewFactory.initialize();
        return DetailsViewFactory.create(
                this.mView.getViewContext(),
                null,
                Schedulers.io(),
                null,
                true);
    }

    @Override // PinPresenter
    public final ConsentStream<Boolean> getPinValidation() {
        // Returns a new validation stream bound to the view's context on every call, so each
        // submit composes its own instance.
        return new ConsentStreamImpl<Boolean>(this.mView.getViewContext());
    }

    @Override // PinPresenter
    public final void hideProgress() {
        // The only place pinSubmitted goes back to false, which lets onResume validate again.
        this.pinSubmitted = false;
    }

    @Override // PinPresenter
    public final void showDiscoveryResult(DiscoverServicesResponse result) {
        int i;
        // The analytics event comes first: label is the ConnectService name, count is the number
        // of added services, and error is the response message. For example, two added services
        // give count "2", and a null added list gives "0".
        AnalyticsEvent createAnalyticsEvent = AnalyticsEvent.create();
        String name = this.mView.getConnectService().name();
        createAnalyticsEvent.params.put("label", name);
        if (result.getAddedServices() != null) {
            i = result.getAddedServices().size();
        } else {
            i = 0;
        }
        String num = Integer.toString(i);
        createAnalyticsEvent.params.put("count", num);
        String message = result.getMessage();
        createAnalyticsEvent.params.put("error", message);
        this.analyticsTracker.trackEvent("Connect Service via Identifier", "service_added_successfully", createAnalyticsEvent);
        // The token is removed before branching, as in navigateNext.
        this.cmsDataManager.removeCentralAccessToken();
        // A valid view is enabled only when at least one service was added. Otherwise the router
        // gets the added and non-added assets, and a null list becomes an empty one.
        if (this.mView.isValid()) {
            Boolean bool = true;
            if (result.getAddedServices() == null || result.getAddedServices().isEmpty()) {
                bool = false;
            }
            this.mView.setEnabled(bool);
            return;
        }
        this.mRouter.showAssetResults(toManageableAssets(result.getAddedServices()), toManageableAssets(result.getNonAddedServices()));
    }

    /**
     * Maps through labelFormatter in list order; a null list yields an empty list, so
     * showAssetResults receives two non-null lists.
     */
    private List<IManageableAsset> toManageableAssets(List<ServiceAsset> list) {
        List<IManageableAsset> arrayList = new ArrayList<>();
        if (list != null) {
            for (ServiceAsset serviceAsset : list) {
                arrayList.add(this.labelFormatter.map(serviceAsset));
            }
        }
        return arrayList;
    }

    @Override // PinPresenter
    public final void handleBack() {
        // MOBILE steps back through navigateBack; every other service finishes the view.
        if (this.mView.getConnectService().equals(ConnectService.MOBILE)) {
            navigateBack();
        } else {
            this.mView.finish();
        }
    }

}
