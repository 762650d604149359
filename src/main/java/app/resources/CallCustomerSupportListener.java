/*
 * Click listener that holds the ticket details screen and, on each click, calls its static
 * callCustomerSupport with that screen; the clicked view is ignored.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.notification.components.ticketdetails.TicketDetailsActivity;

/**
 * The ticket details screen's button that calls customer support.
 */
public final class CallCustomerSupportListener implements View.OnClickListener {
    private final TicketDetailsActivity activity;

    public CallCustomerSupportListener(TicketDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        TicketDetailsActivity.callCustomerSupport(activity);
    }
}
