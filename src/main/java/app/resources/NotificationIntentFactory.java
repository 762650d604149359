/*
 * Builds the notification feature's intents and fragments, and wires each screen's presenter from
 * dependencies that all screens share. A screen calls attachView with itself. Each call creates a
 * new presenter with its own interactor and router, all drawing on the repositories and services
 * held in the fields. Several routers receive this factory, so navigation between screens comes
 * back through the intent methods here. The list filter travels under EXTRA_FILTER, either as an
 * intent extra or as a fragment argument.
 */
package app.resources;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.meldalio.oneapp.notification.components.moenotificationdetails.MoeNotificationDetailsActivity;
import com.meldalio.oneapp.notification.components.notificationdetails.NotificationDetailsActivity;
import com.meldalio.oneapp.notification.components.notificationslanding.NotificationsLandingActivity;
import com.meldalio.oneapp.notification.components.notificationslist.NotificationsListFragment;
import com.meldalio.oneapp.notification.components.ticketdetails.TicketDetailsActivity;
import com.meldalio.oneapp.notificationinterface.INotificationBuilder;
import com.meldalio.oneapp.notificationinterface.data.NotificationFilter;

/**
 * The notifications feature's builder: the intents and fragments of its screens, and their
 * presenters, interactors and routers.
 */
public class NotificationIntentFactory implements INotificationBuilder {
    /**
     * The same key is used for the intent extra and for the fragment argument, so the receiving
     * screen finds the filter under one name whichever way it arrives.
     */
    public static final String EXTRA_FILTER = "NotificationsList.Filter";

    public final NotificationRepository notificationRepository;
    public final NotificationRepository2 notificationStreams;
    public final LanguageService resourceProvider;
    public final AccountSelection accountSelection;
    public final ContextualHelpProvider contextualHelpProvider;
    public final ContextualHelpTracker contextualHelpTracker;
    public final SettingNavigator settingNavigator;
    public final MenuIntentFactory menuIntentFactory;
    public final AnalyticsTracker analyticsTracker;
    public final Prefs prefs;
    public final CmsSettingsProvider userRepository;
    /**
     * Created here rather than passed in, so every presenter built by this factory shares this one
     * instance.
     */
    public final SchedulerProvider schedulerProvider = new SchedulerProvider();
    public final DateFormatUtil dateFormatter;

    public NotificationIntentFactory(NotificationRepository notificationRepository, NotificationRepository2 notificationStreams,
                                     LanguageService resourceProvider, AccountSelection accountSelection,
                                     ContextualHelpProvider contextualHelpProvider, ContextualHelpTracker contextualHelpTracker,
                                     SettingNavigator settingNavigator, MenuIntentFactory menuIntentFactory,
                                     AnalyticsTracker analyticsTracker, Prefs prefs, CmsSettingsProvider userRepository) {
        this.notificationRepository = notificationRepository;
        this.notificationStreams = notificationStreams;
        this.resourceProvider = resourceProvider;
        this.accountSelection = accountSelection;
        this.contextualHelpProvider = contextualHelpProvider;
        this.contextualHelpTracker = contextualHelpTracker;
        this.settingNavigator = settingNavigator;
        this.menuIntentFactory = menuIntentFactory;
        this.analyticsTracker = analyticsTracker;
        this.prefs = prefs;
        this.userRepository = userRepository;
        // Built once from the same language service, so dates follow the app's language.
        this.dateFormatter = new DateFormatUtil(resourceProvider);
    }

    @Override
    public Intent createNotificationsIntent(Context context) {
        // No filter extra is set, so the landing screen opens without a filter.
        return new Intent(context, NotificationsLandingActivity.class);
    }

    /**
     * The inbox of one kind of notifications.
     */
    public static Intent createNotificationsIntent(Context context, NotificationFilter filter) {
        // This works because NotificationFilter is Serializable, as the putSerializable call below
        // also requires.
        return new Intent(context, NotificationsLandingActivity.class).putExtra(EXTRA_FILTER, filter);
    }

    /**
     * Opens a notification's link, a deep link of the app or a web address.
     */
    public static Intent createIntent(Context context, String link) {
        // The link is parsed as it is and not checked. Which app handles it depends on its scheme:
        // an app deep link or a web address.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(link));
    }

    /**
     * One message of the inbox.
     */
    public Intent createNotificationDetailsIntent(Context context, String notificationId) {
        // The id goes under the details screen's own key, which that screen reads back through
        // getNotificationId in attachView.
        return new Intent(context, NotificationDetailsActivity.class)
                .putExtra(NotificationDetailsActivity.EXTRA_NOTIFICATION_ID, notificationId);
    }

    /**
     * One message of the MoEngage inbox, by its id in the inbox's local store.
     */
    public Intent createMoeNotificationDetailsIntent(Context context, long messageId) {
        // The id is a long from the MoEngage inbox's local store, not a profile API id.
        return new Intent(context, MoeNotificationDetailsActivity.class)
                .putExtra(MoeNotificationDetailsActivity.EXTRA_MESSAGE_ID, messageId);
    }

    /**
     * The ticket a notification is about.
     */
    public Intent createTicketDetailsIntent(Context context, String ticketId) {
        // The key is a literal, so the ticket screen must read exactly "Param.TicketId".
        return new Intent(context, TicketDetailsActivity.class).putExtra("Param.TicketId", ticketId);
    }

    public Fragment provideNotificationListFragment() {
        // This fragment has no arguments, so it gets no filter.
        return new NotificationsListFragment();
    }

    public Fragment provideNotificationListFragmentWithBundle(NotificationFilter filter) {
        NotificationsListFragment fragment = new NotificationsListFragment();
        Bundle args = new Bundle();
        // The list fragment reads the filter back from its arguments under EXTRA_FILTER.
        args.putSerializable(EXTRA_FILTER, filter);
        fragment.setArguments(args);
        return fragment;
    }

    public void attachView(NotificationsLandingContract.LandingView view) {
        Context context = view.getViewContext();
        // Every call builds fresh objects. Attaching the view again, for example after recreation,
        // replaces the earlier presenter rather than reusing it.
        view.setPresenter(new NotificationsLandingPresenter(view, new LandingInteractorImpl(accountSelection),
                new LandingRouterImpl(context, this, new ContextualHelpFactory()), resourceProvider,
                new ShortcutReporter(context), contextualHelpProvider, contextualHelpTracker));
    }

    public void attachView(NotificationDetailsContracts.NotificationDetailsActivityView view) {
        // The notification id is read from the view once, at attach time, and fixed into the
        // interactor.
        view.setPresenter(new InboxDetailPresenter(view,
                new NotificationDetailsPresenterImpl(notificationStreams, notificationRepository, view.getNotificationId()),
                new NotificationDetailsRouterImpl(view.getViewContext(), new ContextualHelpFactory(), this),
                analyticsTracker, resourceProvider, prefs));
    }

    public void attachView(MoeNotificationContracts.InboxDetailView view) {
        // Reuses the repository's analytics logger, so events from the details screen go to the
        // same logger as the other inbox events.
        view.setPresenter(new InboxDetailPresenterImpl(view,
                new InboxMessageLoaderImpl(notificationStreams, notificationRepository),
                new InboxRouterImpl(view.getViewContext(), new ContextualHelpFactory()),
                notificationRepository.analyticsLogger));
    }

    public void attachView(NotificationsListContract.NotificationsListView view) {
        // The interactor receives both repositories: one for calls and one for streams.
        view.setPresenter(new NotificationsListPresenterImpl(view,
                new NotificationsListInteractorImpl(notificationRepository, notificationStreams),
                new NotificationsListRouterImpl(view.getViewContext(), this)));
    }
}
