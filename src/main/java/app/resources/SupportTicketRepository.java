/*
 * Gives the ticket screens their calls to SupportTicketService's API, each as an Rx Single or
 * Completable for the caller to subscribe to. Listing first waits for a successful profile from
 * the service model stream and uses that profile's id.
 */
package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.helpandsupport.data.entity.ActionTabUpdateRequest;
import com.meldalio.oneapp.helpandsupport.data.entity.SupportTicketDetail;
import com.meldalio.oneapp.helpandsupport.data.entity.SupportTicketResponse;
import com.meldalio.oneapp.helpandsupport.data.entity.TicketCloseResponse;
import com.meldalio.oneapp.serviceinterface.data.IServiceModelStream;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * The user's tickets, through the ticket calls of SupportTicketService: the list of the signed-in
 * profile, a ticket's details, closing it and changing its contact.
 */
@ComponentScope
public class SupportTicketRepository {
    private final SupportTicketService service;
    private final IServiceModelStream serviceModelStream;

    public SupportTicketRepository(SupportTicketService service, IServiceModelStream serviceModelStream) {
        this.service = service;
        this.serviceModelStream = serviceModelStream;
    }

    /** The first page of the tickets of the signed-in profile. */
    public Single<SupportTicketResponse> getTickets() {
        // Loading and error emissions of the profile stream are skipped. firstOrError takes the
        // first successful profile, or fails the Single if the stream ends without one, and that
        // profile's id selects the tickets to fetch.
        return serviceModelStream.getIProfileStream()
                .filter(profile -> profile.hasStatus(StreamData.Status.SUCCESS))
                .firstOrError()
                .flatMap(profile -> service.apiInterface.getTickets(profile.getData().getId(), "1"));
    }

    public Single<SupportTicketDetail> getTicketDetail(String ticketId) {
        return service.apiInterface.getTicketDetail(ticketId, true, false);
    }

    public Completable closeTicket(String ticketId) {
        // Closing is a status change sent as a body carrying "CLOSED"; the Completable reports
        // only success or failure.
        return service.apiInterface.closeTicket(ticketId, new TicketCloseResponse("CLOSED"));
    }

    public Completable updateContact(String ticketId, String email, String phone) {
        return service.apiInterface.updateContactDetails(ticketId, new ActionTabUpdateRequest(email, phone));
    }
}
