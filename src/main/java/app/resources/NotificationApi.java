package app.resources;

import com.meldalio.oneapp.notification.api.request.ActionRequest;
import com.meldalio.oneapp.notification.api.request.AddOnRequested;
import com.meldalio.oneapp.notification.api.request.BatchRequest;
import com.meldalio.oneapp.notification.api.response.AddOnRequestedResponse;
import com.meldalio.oneapp.notification.api.response.InboxActionResponse;
import com.meldalio.oneapp.notification.data.entity.Notification;
import com.meldalio.oneapp.notification.data.entity.ShipmentOrderDetails;
import com.meldalio.oneapp.notification.data.entity.Ticket;
import com.meldalio.oneapp.notification.data.entity.UnreadNotification;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The user's messages (notifications inbox) on the profile API. The list and the details belong
 * to the "messages" cache group; every change drops that group, and so does a changed unread
 * count (see NotificationRepository).
 */
@ComponentMarker
public interface NotificationApi {

    @GET("v2/messages")
    @Cached(group = "messages")
    Single<List<Notification>> fetchInboxMessages();

    @GET("v2/messages/unread")
    Single<UnreadNotification> fetchUnreadNotifications();

    @GET("v2/messages/{id}")
    @Cached(group = "messages")
    Single<Notification> loadNotificationDetails(@Path("id") String notificationId);

    /**
     * The ticket a ticket notification is about, by the ticket's id.
     */
    @GET("v2/tickets/{id}")
    Single<Ticket> loadNotification(@Path("id") String ticketId);

    /**
     * The order details behind an action of a shipment notification.
     */
    @GET("v2/messages/{id}/actions/{actionId}")
    Single<ShipmentOrderDetails> submitNotificationAction(@Path("id") String notificationId, @Path("actionId") String actionId);

    /**
     * The body carries only the new status.
     */
    @PATCH("v2/messages/{id}")
    @CacheEvict(group = "messages")
    Completable updateNotification(@Path("id") String notificationId, @Body Notification notification);

    @DELETE("v2/messages/{id}")
    @CacheEvict(group = "messages")
    Completable deleteNotification(@Path("id") String messageId);

    @POST("v2/messages/delete")
    @CacheEvict(group = "messages")
    Completable deleteNotifications(@Body BatchRequest request);

    @PATCH("v2/messages")
    @CacheEvict(group = "messages")
    Completable markNotificationsRead(@Body BatchRequest request);

    @POST("v2/messages/actions")
    @CacheEvict(group = "messages")
    Single<InboxActionResponse> performInboxAction(@Body ActionRequest request);

    /**
     * Answers an add-on request of a B2B user, named by its id.
     */
    @POST("v2/addonRequests/{id}")
    @CacheEvict(group = "messages")
    Single<AddOnRequestedResponse> requestAddOn(@Path("id") String addOnNameId, @Body AddOnRequested addOn);
}
