/*
 * Forwards each click to SupportTicketDetailActivity.onFourthClick with the activity captured at
 * construction. The clicked view is never read, so the same instance works on any view.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.helpandsupport.components.SupportTicketDetail.SupportTicketDetailActivity;

public final class TicketDetailFourthClickListener implements View.OnClickListener {
    private final SupportTicketDetailActivity activity;

    public TicketDetailFourthClickListener(SupportTicketDetailActivity ticketDetailActivity) {
        this.activity = ticketDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SupportTicketDetailActivity.onFourthClick(this.activity);
    }
}
