/*
 * Builds the help and support feature's screens, either as Intents or as fragments carrying their
 * arguments in a Bundle. It also attaches presenters to views, assembling navigators, interactors
 * and settings from the dependencies injected into it. Callers reach it through
 * IHelpAndSupportBuilder, and the navigators and presenters it creates receive this same builder
 * object. Screen-building methods keep no state; they only put values into extras or Bundles. The
 * attach methods read the injected fields and the lazily resolved presenter factory, while static
 * methods repeat some fragment setup for callers that hold no builder instance.
 */
package app.resources;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.meldalio.oneapp.core.base.BaseFragment;
import com.meldalio.oneapp.helpandsupport.components.SupportTicketDetail.SupportTicketDetailActivity;
import com.meldalio.oneapp.helpandsupport.components.SupportTicketDetail.editContact.EditContactFragment;
import com.meldalio.oneapp.helpandsupport.components.SupportTicketDetail.notificationChannel.NotificationChannelFragment;
import com.meldalio.oneapp.helpandsupport.components.SupportTicketList.SupportTicketListActivity;
import com.meldalio.oneapp.helpandsupport.components.TicketCloseSuccess.TicketCloseSuccessActivity;
import com.meldalio.oneapp.helpandsupport.components.content.view.HelpAndSupportLandingFragment;
import com.meldalio.oneapp.helpandsupport.components.content.view.HelpAndSupportSubCategoryActivity;
import com.meldalio.oneapp.helpandsupport.components.resolutioncustomcontent.ResolutionCustomContentActivity;
import com.meldalio.oneapp.helpandsupport.components.servicelisthost.ServiceListHostFragment;
import com.meldalio.oneapp.helpandsupport.components.supportform.SupportFormFragment;
import com.meldalio.oneapp.helpandsupport.data.entity.Data;
import com.meldalio.oneapp.helpandsupportinterface.IHelpAndSupportBuilder;
import com.meldalio.oneapp.helpandsupportinterface.cms.IHelpAndSupportSettingsProvider;
import com.meldalio.oneapp.serviceinterface.data.IServiceModelStream;
import com.meldalio.oneapp.serviceinterface.data.IServicePreferences;

import dagger.Lazy;

import java.io.Serializable;

import javax.inject.Inject;
import javax.inject.Named;

@ComponentScope
public class HelpAndSupportBuilderImpl implements IHelpAndSupportBuilder {

    public final HelpAndSupportRepository repository;

    public final HelpAndSupportDataSource dataSource;

    public final CmsSource cmsSource;

    public final IServicePreferences preferences;

    public final IServiceModelStream serviceModelStream;

    public final BenefitsServiceBuilder benefitsServiceBuilder;

    public final MenuIntentFactory menuIntentFactory;

    public final IHelpAndSupportSettingsProvider settingsProvider;

    public final LanguageService languageService;

    public final AnalyticsConfig analyticsConfig;

    public final AnalyticsTracker2 analyticsTracker;

    public final ProfileRepository profileRepository;

    public final ServiceRepository serviceRepository;

    /**
     * The only non-final field, and it is protected. attachContactPresenter and
     * getSupportFormRepository read whatever value it holds at the time of the call.
     */
    protected SupportFormRepository supportFormRepository;

    public final SupportTicketRepository supportTicketRepository;

    /**
     * Held as a Lazy so PresenterFactory is resolved only when attachHelpPresenter builds a
     * landing presenter, the single place that calls get() on it.
     */
    private final Lazy<PresenterFactory> presenterFactory;

    private final BottomSheetFactory bottomSheetFactory;

    private final AccountSelection accountSelection;

    @Inject
    HelpAndSupportBuilderImpl(HelpAndSupportRepository repository, HelpAndSupportDataSource dataSource,
                              CmsSource cmsSource,
                              IServicePreferences preferences, IServiceModelStream serviceModelStream,
                              BenefitsServiceBuilder benefitsServiceBuilder,
                              MenuIntentFactory menuIntentFactory,
                              IHelpAndSupportSettingsProvider settingsProvider, LanguageService languageService,
                              @Named("AuthCipherTool") AnalyticsConfig analyticsConfig, AnalyticsTracker2 analyticsTracker,
                              BottomSheetFactory bottomSheetFactory, Lazy<PresenterFactory> presenterFactory,
                              ProfileRepository profileRepository,
                              AccountSelection accountSelection, ServiceRepository serviceRepository,
                              SupportFormRepository supportFormRepository, SupportTicketRepository supportTicketRepository) {
        this.repository = repository;
        this.dataSource = dataSource;
        this.cmsSource = cmsSource;
        this.preferences = preferences;
        this.serviceModelStream = serviceModelStream;
        this.benefitsServiceBuilder = benefitsServiceBuilder;
        this.menuIntentFactory = menuIntentFactory;
        this.settingsProvider = settingsProvider;
        this.languageService = languageService;
        this.analyticsConfig = analyticsConfig;
        this.analyticsTracker = analyticsTracker;
        this.presenterFactory = presenterFactory;
        this.bottomSheetFactory = bottomSheetFactory;
        this.accountSelection = accountSelection;
        this.profileRepository = profileRepository;
        this.serviceRepository = serviceRepository;
        this.supportFormRepository = supportFormRepository;
        this.supportTicketRepository = supportTicketRepository;
    }

    /**
     * Logs, then creates a new landing fragment on every call and attaches args as given, so
     * whatever the caller put in the Bundle is what the fragment receives.
     */
    @Override
    public HomeFragment provideLandingFragment(Bundle args) {
        Logger3.log("H&S builder:: Creating helpAndSupportLandingFragment");
        HelpAndSupportLandingFragment fragment = new HelpAndSupportLandingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Extra keys are plain strings, so the receiving activity must read exactly these strings.
     * nodeID is stored as given, including null.
     */
    @Override
    public Intent provideSubCategoryScreen(Context context, String nodeID, boolean useCustomBackstack) {
        return new Intent(context, HelpAndSupportSubCategoryActivity.class)
            .putExtra("HelpAndSupportSubCategoryActivity.USE_CUSTOM_BACKSTACK", useCustomBackstack)
            .putExtra("HelpAndSupportSubCategoryActivity.EXTRA_NODE_ID", nodeID);
    }

    /**
     * This overload stores true under IsServiceTriggered on every call, while its
     * isServiceTriggered argument goes under the custom-backstack key. FilterServiceResult and
     * Activity_title carry the remaining two arguments.
     */
    @Override
    public Intent provideSubCategoryScreen(Context context, boolean isServiceTriggered, Serializable filterServiceResult, CharSequence activityTitle) {
        return new Intent(context, HelpAndSupportSubCategoryActivity.class)
                .putExtra("HelpAndSupportSubCategoryActivity.USE_CUSTOM_BACKSTACK", isServiceTriggered)
                .putExtra("FilterServiceResult", filterServiceResult)
                .putExtra("IsServiceTriggered", true)
                .putExtra("Activity_title", activityTitle);
    }

    /**
     * The ticket payload is typed Serializable because it travels as an Intent extra under
     * TICKET_RESPONSE.
     */
    @Override
    public Intent provideTicketDetailScreen(Context context, Serializable extraTicketResponse) {
        return new Intent(context, SupportTicketDetailActivity.class)
            .putExtra("TICKET_RESPONSE", extraTicketResponse);
    }

    /**
     * Uses the same TICKET_RESPONSE key as provideTicketDetailScreen; only the target activity
     * class differs.
     */
    @Override
    public Intent provideShowAllTicketScreen(Context context, Serializable extraTicketResponse) {
        return new Intent(context, SupportTicketListActivity.class)
            .putExtra("TICKET_RESPONSE", extraTicketResponse);
    }

    /**
     * Carries no extras, so the success screen receives no ticket data from this Intent.
     */
    @Override
    public Intent provideTicketCloseSuccessScreen(Context context) {
        return new Intent(context, TicketCloseSuccessActivity.class);
    }

    /**
     * Same setup as createNotificationChannelFragment, but returned as BaseFragment to match the
     * interface. Both store the ticket under EXTRA_TICKET_DETAIL, so that key must change in both
     * places together.
     */
    @Override
    public BaseFragment provideNotificationChannelScreen(Serializable ticketDetail) {
        Bundle args = new Bundle();
        NotificationChannelFragment notificationChannelFragment = new NotificationChannelFragment();
        args.putSerializable("EXTRA_TICKET_DETAIL", ticketDetail);
        notificationChannelFragment.setArguments(args);
        return notificationChannelFragment;
    }

    /**
     * Mirrors createEditContactFragment, with the same EXTRA_TICKET_DETAIL key that must stay in
     * step with it.
     */
    @Override
    public BaseFragment provideEditContactScreen(Serializable ticketDetail) {
        Bundle args = new Bundle();
        EditContactFragment editContactFragment = new EditContactFragment();
        args.putSerializable("EXTRA_TICKET_DETAIL", ticketDetail);
        editContactFragment.setArguments(args);
        return editContactFragment;
    }

    /**
     * Delegates to the static factory, so interface callers and static callers get fragments built
     * the same way.
     */
    @Override
    public BaseFragment provideServiceSelectorFragment() {
        return createServiceListHostFragment();
    }

    /**
     * Same delegation as above: the support form fragment is created without any arguments Bundle.
     */
    @Override
    public BaseFragment provideSupportFormScreen() {
        return createSupportFormFragment();
    }

    /** The support form's data, which the form's presenter loads and sends through. */
    public SupportFormRepository getSupportFormRepository() {
        return supportFormRepository;
    }

    // region Factories
    public static Intent createResolutionCustomContentIntent(Context context, Data data) {
        // Reached only through this static method, so no builder instance is needed. The Data
        // object is stored under Param.Data.
        return new Intent(context, ResolutionCustomContentActivity.class)
            .putExtra("Param.Data", data);
    }

    /**
     * Static counterpart of provideNotificationChannelScreen that returns the concrete fragment
     * type instead of BaseFragment.
     */
    public static NotificationChannelFragment createNotificationChannelFragment(Serializable ticketDetail) {
        Bundle args = new Bundle();
        NotificationChannelFragment notificationChannelFragment = new NotificationChannelFragment();
        args.putSerializable("EXTRA_TICKET_DETAIL", ticketDetail);
        notificationChannelFragment.setArguments(args);
        return notificationChannelFragment;
    }

    /**
     * Static counterpart of provideEditContactScreen that returns the concrete fragment type.
     */
    public static EditContactFragment createEditContactFragment(Serializable ticketDetail) {
        Bundle args = new Bundle();
        EditContactFragment editContactFragment = new EditContactFragment();
        args.putSerializable("EXTRA_TICKET_DETAIL", ticketDetail);
        editContactFragment.setArguments(args);
        return editContactFragment;
    }

    /**
     * Created with no arguments, so this screen takes no input from the caller.
     */
    public static SupportFormFragment createSupportFormFragment() {
        return new SupportFormFragment();
    }

    public static ServiceListHostFragment createServiceListHostFragment() {
        return new ServiceListHostFragment();
    }

    /**
     * Uses no injected dependency: the presenter and its router are built only from the view, with
     * the router bound to the view's own context. Each call creates a new presenter and a new
     * router.
     */
    public static void attachTicketDetailPresenter(TicketDetailContract.TicketDetailView view) {
        view.setPresenter(new TicketDetailPresenter(view, new TicketDetailRouter(view.getViewContext())));
    }

    /**
     * Chooses the presenter by list mode: LANDING gets a landing presenter with an interactor and
     * the lazily resolved presenter factory, and SUBCATEGORY gets a sub-category presenter.
     * Because the constant is on the left of equals, a null listMode matches neither branch; then,
     * as for any other mode, setPresenter is never called.
     */
    public final void attachHelpPresenter(HelpAndSupportContracts.Screen screen, HelpAndSupportContracts.ListMode listMode) {
        if (HelpAndSupportContracts.ListMode.LANDING.equals(listMode)) {
            // Each branch builds its own HelpAndSupportNavigator from the screen's context, so
            // screens never share a navigator. Settings are fetched at attach time, and
            // presenterFactory.get() here is the first point at which the PresenterFactory may be
            // created.
            screen.setPresenter(new HelpAndSupportLandingPresenter(screen, new HelpAndSupportNavigator(
                                                                       screen.getViewContext(),
                                                                       this,
                                                                       bottomSheetFactory,
                                                                       cmsSource,
                                                                       analyticsConfig,
                                                                       analyticsTracker),
                                                                   new HelpAndSupportLandingInteractor(repository, dataSource, languageService, profileRepository, accountSelection),
                                                                   settingsProvider.getHelpAndSupportSettings(),
                                                                   presenterFactory.get(),
                                                                   this,
                                                                   languageService,
                                                                   accountSelection,
                                                                   serviceRepository,
                                                                   analyticsTracker,
                                                                   dataSource));
        } else if (HelpAndSupportContracts.ListMode.SUBCATEGORY.equals(listMode)) {
            // The sub-category branch passes a HelpAndSupportPresenter where the landing branch
            // passes an interactor. It passes neither the presenter factory nor accountSelection.
            screen.setPresenter(new SubCategoryPresenter(screen, new HelpAndSupportNavigator(screen.getViewContext(),
                                                                 this,
                                                                 bottomSheetFactory,
                                                                 cmsSource,
                                                                 analyticsConfig,
                                                                 analyticsTracker),
                                                         new HelpAndSupportPresenter(dataSource, repository, languageService, profileRepository),
                                                         settingsProvider.getHelpAndSupportSettings(),
                                                         this,
                                                         languageService,
                                                         serviceRepository));
        }
    }

    /**
     * Wires the contact presenter with an interactor over the repository and the service model
     * stream, and a router bound to the view's context and this builder. It also passes the
     * supportFormRepository value held at the time of the call.
     */
    public final void attachContactPresenter(ContactContract.ContactNavigationView view) {
        view.setPresenter(new ContactPresenter(view,
                                               new ContactInteractor(repository, serviceModelStream),
                                               new ContactRouter(view.getViewContext(), this),
                                               settingsProvider.getHelpAndSupportSettings(),
                                               serviceRepository,
                                               this,
                                               supportFormRepository,
                                               analyticsTracker,
                                               analyticsConfig));
    }
    // endregion Factories
}
