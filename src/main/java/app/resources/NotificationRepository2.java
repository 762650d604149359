package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.notification.data.entity.Notification;
import com.meldalio.oneapp.notification.data.entity.ShipmentOrderDetails;
import com.meldalio.oneapp.notification.data.entity.Ticket;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.BehaviorSubject;

/**
 * The streams of the notifications inbox, which NotificationRepository fills: the list, the
 * details, the ticket and the shipment details (each tagged with the key it was loaded for), and
 * the unread count. Each replays its last value to a new subscriber.
 */
@Singleton
public class NotificationRepository2 {

    private final BehaviorSubject<StreamData<List<Notification>>> notifications = BehaviorSubject.create();
    private final BehaviorSubject<StreamData<Notification>> notificationDetails = BehaviorSubject.create();
    private final BehaviorSubject<StreamData<Ticket>> ticket = BehaviorSubject.create();
    private final BehaviorSubject<StreamData<ShipmentOrderDetails>> shipmentDetails = BehaviorSubject.create();
    private final BehaviorSubject<StreamData<Integer>> unreadCount = BehaviorSubject.create();

    @Inject
    public NotificationRepository2() {
    }

    public void setNotifications(StreamData<List<Notification>> data) {
        notifications.onNext(data);
    }

    public void setNotificationDetails(StreamData<Notification> data) {
        notificationDetails.onNext(data);
    }

    public void setTicket(StreamData<Ticket> data) {
        ticket.onNext(data);
    }

    public void setShipmentDetails(StreamData<ShipmentOrderDetails> data) {
        shipmentDetails.onNext(data);
    }

    public void setUnreadCount(StreamData<Integer> data) {
        unreadCount.onNext(data);
    }

    public Observable<StreamData<List<Notification>>> observeNotifications() {
        return notifications;
    }

    /**
     * The ticket loaded for one notification: only the states tagged with its id.
     */
    public Observable<StreamData<Ticket>> observeTicket(final String notificationId) {
        return ticket.filter(data -> notificationId.equals(data.getKey()));
    }

    public Observable<StreamData<Integer>> getUnreadNotificationCountStream() {
        return unreadCount;
    }

    /**
     * The details of one notification: only the states tagged with its id.
     */
    public Observable<StreamData<Notification>> observeNotification(final String notificationId) {
        return notificationDetails.filter(new Predicate<StreamData<Notification>>() {
            @Override
            public boolean test(StreamData<Notification> data) {
                return notificationId.equals(data.getKey());
            }
        });
    }
}
