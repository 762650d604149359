package app.resources;

import android.content.Context;

/**
 * Router of the ticket detail view.
 */
public class TicketDetailRouter extends BaseRouter {
    public TicketDetailRouter(Context context) {
        super(context);
    }
}
