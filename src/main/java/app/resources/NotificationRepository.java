/*
 * Acts as the notification data manager: it makes REST calls through the wrapped API and runs
 * fire-and-forget loads whose results are pushed onto shared streams. Methods that return a
 * Completable or Single are cold and do nothing until the caller subscribes. The void load methods
 * first publish a loading state, then subscribe on the io scheduler and hand results to small
 * consumer classes, which write data or errors into streams, sometimes tagged with an id key.
 * Those helper classes read the package-visible fields, so the fields form the shared state of the
 * whole pipeline.
 */
package app.resources;

import android.annotation.SuppressLint;
import android.content.Context;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.notification.api.request.ActionRequest;
import com.meldalio.oneapp.notification.api.request.AddOnRequested;
import com.meldalio.oneapp.notification.api.request.BatchRequest;
import com.meldalio.oneapp.notification.api.response.AddOnRequestedResponse;
import com.meldalio.oneapp.notification.api.response.InboxActionResponse;
import com.meldalio.oneapp.notification.data.entity.Notification;
import com.meldalio.oneapp.notificationinterface.INotificationDataManager;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;



public final class NotificationRepository implements INotificationDataManager {

    /**
     * Wrapper whose apiInterface performs each REST call made in this class.
     */
    protected ApiProvider<NotificationApi> apiProvider;
    /**
     * Holds the state streams that the consumer classes write to and that
     * getUnreadNotificationCountStream exposes.
     */
    protected NotificationRepository2 streams;
    /**
     * Last known unread count; UnreadCountConsumer compares it with each fetched count to decide
     * whether cached messages are stale.
     */
    protected UnreadCountStore unreadCountStore;
    protected CacheManager cacheManager;
    protected Context context;
    protected AnalyticsTracker2 analyticsLogger;

    public NotificationRepository(ApiProvider<NotificationApi> apiProvider, NotificationRepository2 streams, UnreadCountStore unreadCountStore, CacheManager cacheManager, Context context, AnalyticsTracker2 analyticsLogger) {
        this.apiProvider = apiProvider;
        this.streams = streams;
        this.unreadCountStore = unreadCountStore;
        this.cacheManager = cacheManager;
        this.context = context;
        this.analyticsLogger = analyticsLogger;
    }

    /**
     * Sends a fresh Notification carrying only the given status as the update body.
     */
    public final Completable updateNotificationStatus(String notificationId, Notification.Status status) {
        return apiProvider.apiInterface.updateNotification(
                notificationId, new Notification().setStatus(status)
        );
    }

    public final Single<AddOnRequestedResponse> requestAddOn(String addOnNameId, AddOnRequested addOn) {
        return apiProvider.apiInterface.requestAddOn(addOnNameId, addOn);
    }

    public final Completable removeNotification(String messageId) {
        return apiProvider.apiInterface.deleteNotification(messageId);
    }

    /**
     * Collects the ids in list order into a BatchRequest; 16 is only the initial list capacity.
     * blockingGet runs synchronously on the calling thread while the Completable is being built,
     * not when it is subscribed.
     */
    public final Completable deleteNotifications(List<Notification> notifications) {
        return apiProvider.apiInterface.deleteNotifications(
                new BatchRequest().setMessageIds(
                    Observable.fromIterable(notifications).map(NotificationIdMapper.INSTANCE)
                                                          .toList(16)
                                                          .blockingGet()
                )
        );
    }

    public final Single<InboxActionResponse> performInboxAction(ActionRequest actionRequest) {
        return apiProvider.apiInterface.performInboxAction(actionRequest);
    }

    /**
     * Collects ids the same way as deleteNotifications, with the batch status set to READ.
     */
    public final Completable markNotificationsRead(List<Notification> notifications) {
        return apiProvider.apiInterface.markNotificationsRead(
                new BatchRequest().setMessageIds(
                    Observable.fromIterable(notifications).map(NotificationIdMapper.INSTANCE)
                                                         .toList(16)
                                                         .blockingGet()
                ).setStatus(Notification.Status.READ)
        );
    }

    /**
     * Publishes loading, then fetches the HAL messages, optionally merges MoEngage ones through
     * InboxFetchMapper, and delivers the list or the error on the main thread. The subscription is
     * not returned, so callers cannot cancel it.
     */
    @SuppressLint("CheckResult")
    public final void fetchInboxMessages(final boolean includeMoengage) {
        // Set before subscribing so observers see the loading state before any result.
        streams.setNotifications(StreamData.loading());
        apiProvider.apiInterface.fetchInboxMessages()
            .flatMap(new InboxFetchMapper(this, includeMoengage))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new InboxFetchSuccessConsumer(this),
                    new InboxFetchErrorConsumer(this));
    }

    @SuppressLint("CheckResult")
    public final void loadNotificationDetails(final String notificationId) {
        streams.setNotificationDetails(StreamData.loading(notificationId));
        // Unlike the other loads, results are observed on an io thread, so the details stream must
        // accept writes from off the main thread.
        apiProvider.apiInterface.loadNotificationDetails(notificationId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new DetailsSuccessConsumer(this, notificationId),
                        new DetailsErrorConsumer(this, notificationId));
    }

    @SuppressLint("CheckResult")
    public final void loadNotification(String notificationId) {
        streams.setTicket(StreamData.loading(notificationId));
        apiProvider.apiInterface.loadNotification(notificationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadSuccessConsumer(this, notificationId),
                        new LoadErrorConsumer(this, notificationId));
    }

    @SuppressLint("CheckResult")
    public final void submitNotificationAction(String notificationId, String actionId) {
        // For example, notification "12" with action "3" gives the key "123"; the success and
        // error consumers tag their results with this key.
        String key = notificationId + actionId;
        streams.setShipmentDetails(StreamData.loading(key));
        apiProvider.apiInterface.submitNotificationAction(notificationId, actionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubmitSuccessConsumer(this, key),
                        new SubmitErrorConsumer(this, key));
    }

    @SuppressLint("CheckResult")
    @Override
    public final void fetchUnreadNotificationDetails(final boolean moEngage) {
        // Fetches the server unread count, optionally adds the MoEngage unclicked count, then
        // updates the store, the cache and the stream; no loading state is published first.
        apiProvider.apiInterface.fetchUnreadNotifications()
                .flatMap(new UnreadNotificationMapper(this, moEngage))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UnreadCountConsumer(this),
                        new UnreadCountErrorConsumer(this));
    }

    @Override
    public final Observable<StreamData<Integer>> getUnreadNotificationCountStream() {
        return streams.getUnreadNotificationCountStream();
    }

    /**
     * Cold Completable that records the MoEngage click when subscribed, then logs the read event
     * only if that step completed.
     */
    public final Completable trackMessageClicked2(final Notification notification) {
        return Completable.fromAction(new TrackClickCompletable(this, notification))
                .doOnComplete(new TrackClickAction(this, notification));
    }

}
