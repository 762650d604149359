package app.resources;

/**
 * The ticket detail view that HelpAndSupportBuilderImpl attaches a presenter to.
 */
public final class TicketDetailContract {
    public interface TicketDetailView extends BaseView2<TicketDetailPresenter> {
    }
}
