/*
 * Maps a ticket status to what the status row shows. Any status that is present gets one shared
 * drawable and a label read from the context's string resources. A null status gives 0 for the
 * icon and null for the label.
 */
package app.resources;

import android.content.Context;

import com.meldalio.oneapp.notification.data.entity.Ticket;

/**
 * The icon and the label of a ticket's status.
 */
public class TicketDetailsFormatter {
    private final Context context;

    public TicketDetailsFormatter(Context context) {
        this.context = context;
    }

    /** The status's icon; 0 for none. */
    public int getStatusIcon(Ticket.Status status) {
        // All statuses share this one icon, so only the label tells them apart.
        return status == null ? 0 : R.drawable.ticket_status;
    }

    public CharSequence getStatusLabel(Ticket.Status status) {
        if (status == null) {
            return null;
        }
        switch (status) {
            case SUBMITTED:
                return context.getText(R.string.ticket_status_submitted);
            case REJECTED:
                return context.getText(R.string.ticket_status_rejected);
            case ACKNOWLEDGED:
                return context.getText(R.string.ticket_status_acknowledged);
            case IN_PROGRESS:
                return context.getText(R.string.ticket_status_in_progress);
            case RESOLVED:
                return context.getText(R.string.ticket_status_resolved);
            case CLOSED:
                return context.getText(R.string.ticket_status_closed);
            default:
                // Any status not named in the cases above gets the cancelled label; null never
                // reaches this switch.
                return context.getText(R.string.ticket_status_cancelled);
        }
    }
}
