/*
 * Drives the ticket details screen. On creation it sets the footer once from the use case's
 * support number, then subscribes to the ticket load stream. Each StreamData state becomes view
 * calls: loading shows the spinner, success fills the rows, and an error shows a message. The
 * subscription is kept in the presenter's composite disposable.
 */
package app.resources;

import android.content.Intent;
import android.net.Uri;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.notification.data.entity.Ticket;

/**
 * Fills the ticket details screen with the ticket once it is loaded; each row the ticket has a
 * value for is shown. The footer calls customer support where the CMS gives its number.
 */
public class TicketDetailsPresenter extends BasePresenter<TicketDetailsContract.View, Object, Object>
        implements TicketDetailsContract.Presenter {
    /**
     * One pattern for both date rows: two-digit day, two-digit month and four-digit year,
     * separated by dots.
     */
    private static final String DATE_PATTERN = "dd.MM.yyyy";

    private final TicketDetailsUseCase useCase;
    private final TicketDetailsFormatter formatter;
    private final LanguageService resourceProvider;
    private final DateFormatUtil dateFormatter;

    public TicketDetailsPresenter(TicketDetailsContract.View view, TicketDetailsUseCase useCase, TicketDetailsFormatter formatter,
                                  LanguageService resourceProvider, DateFormatUtil dateFormatter) {
        super(view);
        this.useCase = useCase;
        this.formatter = formatter;
        this.resourceProvider = resourceProvider;
        this.dateFormatter = dateFormatter;
    }

    @Override
    public void onCreate() {
        // The footer is decided only here. The number is null when the auth settings are missing
        // or the button is turned off.
        mView.setFooterVisible(useCase.getCustomerSupportNumber() != null);
        // loadTicket already observes on the UI scheduler, so show runs where view calls are
        // allowed.
        mCompositeDisposable.add(useCase.loadTicket().subscribe(this::show));
    }

    private void show(StreamData<Ticket> data) {
        if (data.hasStatus(StreamData.Status.LOADING)) {
            mView.showLoading();
        } else if (data.hasStatus(StreamData.Status.SUCCESS)) {
            Ticket ticket = data.getData();
            // The name is always set, even when the description is null. Every later row is
            // skipped on null and keeps its previous content.
            mView.setTicketName(ticket.getDescription());
            if (ticket.getStatus() != null) {
                mView.setTicketStatus(formatter.getStatusIcon(ticket.getStatus()), formatter.getStatusLabel(ticket.getStatus()));
            }
            if (ticket.getDetailedStatus() != null) {
                mView.setTicketDetailedStatus(ticket.getDetailedStatus());
            }
            if (ticket.getEstimatedDateOfSolution() != null) {
                mView.setTicketEstimatedTime(dateFormatter.format(DATE_PATTERN, ticket.getEstimatedDateOfSolution()));
            }
            if (ticket.getCreationDate() != null) {
                mView.setTicketCreationDate(dateFormatter.format(DATE_PATTERN, ticket.getCreationDate()));
            }
            if (ticket.getTicketNumber() != null) {
                mView.setTicketNumber(ticket.getTicketNumber());
            }
            if (ticket.getCompany() != null) {
                mView.setTicketCompany(ticket.getCompany());
            }
            // The spinner is hidden only after all present rows are filled.
            mView.hideLoading();
        } else if (data.hasStatus(StreamData.Status.ERROR)) {
            // On error, the name row carries the load-failure message.
            mView.hideLoading();
            mView.setTicketName(resourceProvider.getString(R.string.ticket_load_error));
        }
    }

    @Override
    public void onCallCustomerSupportClicked() {
        // ACTION_DIAL opens the dialer with the number filled in; the user still places the call.
        mView.getViewContext().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + useCase.getCustomerSupportNumber())));
    }
}
