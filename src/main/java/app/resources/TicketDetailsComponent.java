package app.resources;

import com.meldalio.oneapp.notification.components.ticketdetails.TicketDetailsActivity;

/**
 * Sets the fields of the ticket details screen.
 */
public interface TicketDetailsComponent {
    void install(TicketDetailsActivity activity);
}
