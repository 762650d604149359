package app.resources;

import com.meldalio.oneapp.authinterface.cms.IAuthSettings;
import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.notification.data.entity.Ticket;

import io.reactivex.Observable;

/**
 * Loads the ticket a notification is about, and gives the customer support number the CMS
 * configures.
 */
public class TicketDetailsUseCase {
    private final NotificationRepository notificationRepository;
    private final CmsSettingsProvider userRepository;
    private final SchedulerProvider schedulerProvider;
    private final String ticketId;

    public TicketDetailsUseCase(NotificationRepository notificationRepository, CmsSettingsProvider userRepository,
                                SchedulerProvider schedulerProvider, String ticketId) {
        this.notificationRepository = notificationRepository;
        this.userRepository = userRepository;
        this.schedulerProvider = schedulerProvider;
        this.ticketId = ticketId;
    }

    /** The states of the ticket's load: loading, then the ticket or the error. */
    public Observable<StreamData<Ticket>> loadTicket() {
        Observable<StreamData<Ticket>> ticket = notificationRepository.streams.observeTicket(ticketId);
        notificationRepository.loadNotification(ticketId);
        return ticket.observeOn(schedulerProvider.ui());
    }

    /** The number to call, or null where the CMS turns the button off. */
    public String getCustomerSupportNumber() {
        IAuthSettings settings = userRepository.getAuthSettings();
        return settings != null && settings.isCustomerSupportButtonEnabled() ? settings.getCustomerSupportNumber() : null;
    }
}
