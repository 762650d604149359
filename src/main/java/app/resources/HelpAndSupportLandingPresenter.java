/*
 * Drives the help tab through its SubCategoryPresenter base. onCreate fills the fixed parts of the
 * view and then starts the interactor, and showNodes draws the inherited categories under a root
 * node titled like the view. The extra constructor arguments are kept in protected fields.
 */
package app.resources;

import com.meldalio.oneapp.helpandsupport.components.servicelisthost.ServiceListHostFragment;
import com.meldalio.oneapp.helpandsupportinterface.cms.IHelpAndSupportSettings;

/**
 * Presenter of the help tab: loads the category tree from the server each time the tab is made
 * and shows its top-level categories, under the search card and the picker of the profile's services.
 */
public class HelpAndSupportLandingPresenter extends SubCategoryPresenter {
    protected final PresenterFactory presenterFactory;
    protected final AccountSelection accountSelection;
    protected final AnalyticsTracker2 analyticsTracker;
    protected final HelpAndSupportDataSource dataSource;

    public HelpAndSupportLandingPresenter(HelpAndSupportContracts.Screen screen, HelpAndSupportContracts.Navigator navigator,
                                          HelpAndSupportLandingInteractor interactor, IHelpAndSupportSettings settings,
                                          PresenterFactory presenterFactory, HelpAndSupportBuilderImpl builder,
                                          LanguageService languageService, AccountSelection accountSelection,
                                          ServiceRepository serviceRepository, AnalyticsTracker2 analyticsTracker,
                                          HelpAndSupportDataSource dataSource) {
        super(screen, navigator, interactor, settings, builder, languageService, serviceRepository);
        this.presenterFactory = presenterFactory;
        this.accountSelection = accountSelection;
        this.analyticsTracker = analyticsTracker;
        this.dataSource = dataSource;
    }

    @Override
    public void onCreate() {
        // The title, search card and service picker are shown before init and refresh are called
        // on the interactor.
        mView.showTitle();
        mView.showSearchView();
        // The builder's selector fragment is cast, so a fragment of any other type fails here with
        // ClassCastException.
        mView.showServiceList((ServiceListHostFragment) builder.provideServiceSelectorFragment());
        mInteractor.init();
        mInteractor.refresh();
    }

    @Override
    protected void showNodes() {
        // categories is the base class's state; the root NodeCategory takes mView.getTitle(), so
        // the top of the tree reads like the screen's title.
        mView.showNodes(new NodeCategory(mView.getTitle()), categories);
    }
}
