package app.resources;

/**
 * Presenter of the ticket detail view, with the router that leaves it.
 */
public class TicketDetailPresenter extends BasePresenter<TicketDetailContract.TicketDetailView, TicketDetailRouter, Object> {
    public TicketDetailPresenter(TicketDetailContract.TicketDetailView view, TicketDetailRouter router) {
        super(view, router);
    }
}
