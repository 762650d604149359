/*
 * Builds the options from the CMS connect-service settings each time the screen is created, then
 * shows them. The chosen option is logged as an analytics event and routed to its next step. A
 * preselected option from the opening screen is acted on once per presenter, and only when it is
 * among the options offered.
 */
package app.resources;

import com.meldalio.oneapp.authinterface.cms.IAuthSettings;
import com.meldalio.oneapp.authinterface.cms.IConnectServiceMethods;
import com.meldalio.oneapp.authinterface.cms.IConnectServiceSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists what the CMS's connect-service settings offer: each kind of service that has settings,
 * the company's services when a company method is set, and the login with an operator account
 * when services may be discovered that way. A screen opened for one kind of service goes on to
 * it at once.
 */
public final class SelectTypePresenterImpl extends BasePresenter<SelectTypeContract.View, SelectTypeContract.Router, Interactor<?>>
        implements SelectTypeContract.Presenter {
    private final IAuthSettings authSettings;
    private final AnalyticsTracker2 analyticsTracker;
    private List<SelectTypeContract.Option> options = new ArrayList<>();
    /**
     * Guards the preselection, so creating the screen again on the same presenter does not open
     * the step a second time.
     */
    private boolean preselectionHandled;

    public SelectTypePresenterImpl(SelectTypeContract.View view, SelectTypeContract.Router router,
                                   IAuthSettings authSettings, AnalyticsTracker2 analyticsTracker) {
        super(view, router);
        this.authSettings = authSettings;
        this.analyticsTracker = analyticsTracker;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        options = availableOptions();
        mView.showOptions(options);
        if (!preselectionHandled) {
            preselectionHandled = true;
            // A name such as "fixed-internet" resolves to FIXED_INTERNET. An unknown name or null
            // gives null, and an option the settings do not offer is ignored.
            SelectTypeContract.Option preselected = SelectTypeContract.Option.fromName(mView.getPreselectedOption());
            if (preselected != null && options.contains(preselected)) {
                onOptionSelected(preselected);
            }
        }
    }

    /**
     * The order is fixed: service kinds in enum order, then COMPANY, then LOGIN. Missing settings
     * give an empty list; settings without methods can still offer COMPANY and LOGIN.
     */
    List<SelectTypeContract.Option> availableOptions() {
        List<SelectTypeContract.Option> result = new ArrayList<>();
        IConnectServiceSettings settings = authSettings.getConnectServiceSettings();
        if (settings == null) {
            return result;
        }
        IConnectServiceMethods methods = settings.getMethods();
        if (methods != null) {
            addIf(result, methods.getMobileSettings() != null, SelectTypeContract.Option.MOBILE);
            addIf(result, methods.getTelevisionSettings() != null, SelectTypeContract.Option.TELEVISION);
            addIf(result, methods.getFixedVoiceSettings() != null, SelectTypeContract.Option.FIXED_VOICE);
            addIf(result, methods.getFixedInternetSettings() != null, SelectTypeContract.Option.FIXED_INTERNET);
            addIf(result, methods.getMobileInternetSettings() != null, SelectTypeContract.Option.MOBILE_INTERNET);
            addIf(result, methods.getIdentifierSettings() != null, SelectTypeContract.Option.IDENTIFIER);
        }
        addIf(result, settings.getCompanyMethod() != null, SelectTypeContract.Option.COMPANY);
        addIf(result, settings.isAutoDiscoverServiceEnabled(), SelectTypeContract.Option.LOGIN);
        return result;
    }

    private static void addIf(List<SelectTypeContract.Option> list, boolean condition, SelectTypeContract.Option option) {
        if (condition) {
            list.add(option);
        }
    }

    @Override
    public void onOptionSelected(SelectTypeContract.Option option) {
        AnalyticsEvent event = AnalyticsEvent.create();
        // The option's enum name becomes the event label, for example "MOBILE".
        event.params.put("label", option.name());
        analyticsTracker.trackEvent("Connect Service", "connect_service_type_selected", event);
        switch (option) {
            case COMPANY:
                // The settings are read again here; COMPANY is only offered when they exist and
                // carry a company method.
                mRouter.openCompany(authSettings.getConnectServiceSettings().getCompanyMethod());
                break;
            case LOGIN:
                mRouter.openLogin();
                break;
            default:
                // Every remaining option is a service kind with a non-null ConnectService.
                mRouter.openRequestPin(option.getService());
                break;
        }
    }
}
