/*
 * Passes the view, router and interactor to BasePresenter and keeps the help settings and the
 * support form repository as protected fields that subclasses can use.
 */
package app.resources;

import com.meldalio.oneapp.helpandsupportinterface.cms.IHelpAndSupportSettings;

/**
 * Presenter of the contact view of help.
 */
public class ContactPresenter extends BasePresenter<ContactContract.ContactNavigationView, ContactRouter, ContactInteractor> {
    protected final IHelpAndSupportSettings settings;
    protected final SupportFormRepository supportFormRepository;

    public ContactPresenter(ContactContract.ContactNavigationView view, ContactInteractor interactor, ContactRouter router,
                            IHelpAndSupportSettings settings, ServiceRepository serviceRepository,
                            HelpAndSupportBuilderImpl builder, SupportFormRepository supportFormRepository,
                            AnalyticsTracker2 analyticsTracker, AnalyticsConfig analyticsConfig) {
        // BasePresenter takes the router before the interactor, which is a different order from
        // this constructor's parameters.
        super(view, router, interactor);
        this.settings = settings;
        this.supportFormRepository = supportFormRepository;
    }
}
