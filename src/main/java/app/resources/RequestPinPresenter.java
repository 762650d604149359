/*
 * Presenter for entering the service id a PIN is requested for. onCreate sets validation rules and
 * the service-id keyboard type from the view's ConnectService and builds the form validator.
 * submitServiceId either validates a MOBILE number through the interactor, or requests a PIN for
 * any other service and then opens the request-PIN route. Back navigation also opens that route
 * with the current input validity.
 */
package app.resources;

import com.meldalio.oneapp.authinterface.cms.IConnectServiceMethods;
import com.meldalio.oneapp.authinterface.cms.enums.ConnectService;
import com.meldalio.oneapp.coreinterface.data.enums.KeyboardType;

public final class RequestPinPresenter extends BaseRequestPinPresenter<RequestPinContracts.RequestPinView, RequestPinContracts.RequestPinRouter, RequestPinContracts.RequestPinInteractor> implements RequestPinPresenterInterface {
    /**
     * Supplies the per-service keyboard types for the service-id field.
     */
    protected final IConnectServiceMethods connectServiceMethods;

    public RequestPinPresenter(
        RequestPinContracts.RequestPinView requestPinView,
        RequestPinContracts.RequestPinInteractor requestPinInteractor,
        RequestPinContracts.RequestPinRouter requestPinRouter,
        LanguageService languageService,
        NameFormatter phoneNumberTool,
        IConnectServiceMethods connectServiceMethods,
        AppEnvironment appConfig)
    {
        super(requestPinView, requestPinRouter, requestPinInteractor, languageService, phoneNumberTool, appConfig);
        this.connectServiceMethods = connectServiceMethods;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        Countdown formFieldBuilder = this.mView.getFormFieldBuilder();
        // MOBILE gets a required rule plus an optional rule, each with its own message, and the
        // name formatter's text watcher on the input. Every other service only requires a value.
        if (this.mView.getConnectService().equals(ConnectService.MOBILE)) {
            formFieldBuilder.setRules(RuleSet
                    .create(StringRules.REQUIRED, this.stringProvider.getString(AuthResources.Strings.mobileNumberRequiredError))
                    .and(StringRules.OPTIONAL, this.stringProvider.getString(AuthResources.Strings.mobileNumberInvalidError))
            );
            this.mView.addTextWatcher(this.nameFormatter.getTextWatcher());
        } else {
            formFieldBuilder.setRules(RuleSet.create(StringRules.REQUIRED, this.stringProvider.getString(AuthResources.Strings.fieldRequiredError)));
        }
        this.mForm = FormValidator.builder().countdown(formFieldBuilder).input(this.mView.getFormInput());
        // ALPHANUMERIC is kept for IDENTIFIER and any other service without a case below. The
        // cases read service-id keyboard types, not the PIN keyboard types used on the PIN form.
        KeyboardType keyboardType = KeyboardType.ALPHANUMERIC;
        switch (this.mView.getConnectService()) {
            case MOBILE:
                keyboardType = this.connectServiceMethods.getMobileSettings().getServiceIdKeyboardType();
                break;
            case TELEVISION:
                keyboardType = this.connectServiceMethods.getTelevisionSettings().getServiceIdKeyboardType();
                break;
            case FIXED_VOICE:
                keyboardType = this.connectServiceMethods.getFixedVoiceSettings().getServiceIdKeyboardType();
                break;
            case FIXED_INTERNET:
                keyboardType = this.connectServiceMethods.getFixedInternetSettings().getServiceIdKeyboardType();
                break;
            case MOBILE_INTERNET:
                keyboardType = this.connectServiceMethods.getMobileInternetSettings().getServiceIdKeyboardType();
                break;
        }
        this.mView.setKeyboardType(keyboardType);
        refreshView();
    }

    @Override // BaseRequestPinPresenter
    public final void onNavigateBack() {
        // The base back handling runs before the route is opened with the current validity.
        super.onNavigateBack();
        this.mRouter.openRequestPin(this.mView.getConnectService(), this.mView.isInputValid());
    }

    @Override // RequestPinPresenterInterface
    public final void submitServiceId() {
        // MOBILE input is formatted by the name formatter and only validated here. The method
        // returns early, so no PIN is requested and no route is opened for MOBILE in this method.
        if (this.mView.getConnectService().equals(ConnectService.MOBILE)) {
            this.mInteractor.validateServiceId(this.nameFormatter.format(this.mView.getFormFieldBuilder().getValue()));
            return;
        }
        // Other services request a PIN with the raw field value, then open the route with the
        // view's validity flag.
        this.mInteractor.requestPin(this.mView.getConnectService(), this.mView.getFormFieldBuilder().getValue());
        this.mRouter.openRequestPin(this.mView.getConnectService(), this.mView.isInputValid());
    }

}
