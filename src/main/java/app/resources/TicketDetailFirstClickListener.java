/*
 * Forwards each click to SupportTicketDetailActivity.onFirstClick, passing the activity captured
 * at construction. The clicked view is ignored, so one instance can serve several views of that
 * activity.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.helpandsupport.components.SupportTicketDetail.SupportTicketDetailActivity;

public final class TicketDetailFirstClickListener implements View.OnClickListener {
    private final SupportTicketDetailActivity activity;

    public TicketDetailFirstClickListener(SupportTicketDetailActivity ticketDetailActivity) {
        this.activity = ticketDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SupportTicketDetailActivity.onFirstClick(this.activity);
    }
}
