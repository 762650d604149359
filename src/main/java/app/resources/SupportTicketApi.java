package app.resources;

import com.meldalio.oneapp.helpandsupport.api.entities.NewSupportTicket;
import com.meldalio.oneapp.helpandsupport.data.entity.ActionTabUpdateRequest;
import com.meldalio.oneapp.helpandsupport.data.entity.BillingAccounts;
import com.meldalio.oneapp.helpandsupport.data.entity.BillingDateResponse;
import com.meldalio.oneapp.helpandsupport.data.entity.BillingItemResponse;
import com.meldalio.oneapp.helpandsupport.data.entity.SupportTicketDetail;
import com.meldalio.oneapp.helpandsupport.data.entity.SupportTicketResponse;
import com.meldalio.oneapp.helpandsupport.data.entity.TicketCloseResponse;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

@ComponentMarker
public interface SupportTicketApi {
    /**
     * Endpoint for getting the list of tickets.
     *
     * @param relatedPartyId related party id of the user.
     * @param page page of the list to load.
     * @return A {@link Single} object.
     */
    @GET("tickets/list")
    @Headers("Cache-Control: no-cache")
    Single<SupportTicketResponse> getTickets(@Query("userRelatedPartyId") String relatedPartyId,
                                             @Query("page") String page);

    /**
     * Request to retrieve ticketList, when optimized flow is enabled.
     * @param assetIds Asset ids to list the tickets for
     * @param page Page of the list to load
     * @param relatedPartyId Related party id of the user
     * @return A {@link Single} object.
     */
    @GET("tickets/list?enableOptimizedTroubleTicketFlow=true")
    Single<SupportTicketResponse> getTicketsOptimized(
            @Query("assetIds") String assetIds,
            @Query("page") String page,
            @Query("userRelatedPartyId") String relatedPartyId);

    /**
     * Endpoint for creating a new support ticket.
     *
     * @param profileId Profile id of the user.
     * @param newSupportTicket Request parameters for creating a new support ticket.
     * @return A {@link Single} emitting the response.
     */
    @POST("tickets/")
    Single<Response<Void>> createTicket(@Query("profileId") String profileId,
                                   @Body NewSupportTicket newSupportTicket);

    /**
     * Endpoint for getting the details of a support ticket.
     *
     * @param ticketId The ID of the support ticket for which details are needed.
     * @return A {@link Single} object.
     */
    @GET("v2/tickets/{ticketId}")
    Single<SupportTicketDetail> getTicketDetail(@Path("ticketId") String ticketId,
                                                @Query("enableActionTab") boolean enableActionTab,
                                                @Query("enableOptimizedTroubleTicketFlow") boolean enableOptimizedTroubleTicketFlow);

    /**
     * Endpoint for getting the summaries of the billing accounts.
     *
     * @return A {@link Single} object.
     */
    @GET(("v2/billingAccounts/summaries"))
    Single<BillingAccounts> getBillingAccountSummaries(@Query("fetchAllWithNotificationOptions") boolean fetchAllWithNotificationOptions,
                                                       @Query("billingAccountsOnly") boolean billingAccountsOnly);

    /**
     * Endpoint for updating the contact details of a support ticket.
     *
     * @param ticketId The ID of the support ticket to update.
     * @param actionTabUpdateRequest ActionTabUpdateRequest object containing the data to be updated.
     * @return A {@link Completable} object.
     */
    @PUT("tickets/contactDetails/{ticketId}")
    Completable updateContactDetails(@Path("ticketId") String ticketId,
                                   @Body ActionTabUpdateRequest actionTabUpdateRequest);

    /**
     * Endpoint for closing a support ticket.
     *
     * @param ticketId The ID of the support ticket to close.
     * @param ticketCloseRequest TicketCloseResponse object containing the request data.
     * @return A {@link Completable} object.
     */
    @PUT("tickets/{ticketId}")
    Completable closeTicket(@Path("ticketId") String ticketId, @Body TicketCloseResponse ticketCloseRequest);

    /**
     * Endpoint for retrieving billDates for given billingAccountId
     *
     * @param billingAccountId id of the billing account
     * @param pastMonthsCount number of past months to retrieve
     * @return A {@link Single} object.
     */
    @GET(("billingAccounts/{id}"))
    Single<List<BillingDateResponse>> getBillingDates(@Path("id") String billingAccountId,
                                                      @Query("pastMonths") int pastMonthsCount);
    /**
     * Endpoint for retrieving billItems for given billDate
     *
     * @param billingDate bill for which the items are needed
     * @return A {@link Single} object.
     */
    @GET(("customerBills/{billd}/billItems"))
    Single<BillingItemResponse> getBillItems(@Path("billd") String billingDate);

}
