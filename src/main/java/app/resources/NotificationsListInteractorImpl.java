/*
 * Loads the notification list through the repository and passes each result on the shared stream
 * to the presenter. It keeps the last successful list so that errors and removals by position can
 * use it. A change to the list splits MoEngage inbox messages, which go to the MoEngage helper or
 * the read mapper, from the rest, which go to the server. Server changes run on the io scheduler
 * and report back on the main thread. init must run before anything else, because it subscribes to
 * the stream and then starts the first fetch. Every subscription is held in the shared composite
 * disposable.
 */
package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.moengage.addon.inbox.MoEInboxHelper;
import com.meldalio.oneapp.notification.api.request.AddOnRequested;
import com.meldalio.oneapp.notification.data.entity.Notification;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the user's notifications, with the MoEngage inbox, and makes the changes the list asks
 * for on the server; each change is followed by the presenter's reload.
 */
public final class NotificationsListInteractorImpl extends BaseInteractor<NotificationsListContract.NotificationsListPresenter>
        implements NotificationsListContract.NotificationsListInteractor {
    private final NotificationRepository repository;
    private final NotificationRepository2 streams;
    /**
     * Starts empty, so an error that arrives before any success hands the presenter an empty list.
     */
    private List<Notification> current = new ArrayList<>();

    public NotificationsListInteractorImpl(NotificationRepository repository, NotificationRepository2 streams) {
        this.repository = repository;
        this.streams = streams;
    }

    @Override
    public void init() {
        super.init();
        // Subscribing before refresh() lets the fetch's results reach onNotifications. Any status
        // other than SUCCESS or ERROR is ignored there.
        mCompositeDisposable.add(streams.observeNotifications().subscribe(this::onNotifications));
        refresh();
    }

    private void onNotifications(StreamData<List<Notification>> data) {
        if (data.hasStatus(StreamData.Status.SUCCESS)) {
            current = data.getData();
            mPresenter.onNotificationsLoaded(current);
        } else if (data.hasStatus(StreamData.Status.ERROR)) {
            mPresenter.onLoadError(data.getThrowable(), current);
        }
    }

    @Override
    public void refresh() {
        // The list and the unread details are fetched together on every refresh.
        repository.fetchInboxMessages(true);
        repository.fetchUnreadNotificationDetails(true);
    }

    /**
     * Runs a server change off the main thread and calls done on the main thread when it
     * completes. Any error goes to the presenter's onActionFailed with no body message.
     */
    private void change(Completable change, Runnable done) {
        mCompositeDisposable.add(change.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(done::run, error -> mPresenter.onActionFailed(error, null)));
    }

    @Override
    public void deleteNotifications(List<Notification> notifications) {
        List<Notification> hal = new ArrayList<>();
        for (Notification notification : notifications) {
            if (notification.getSubType() == Notification.SubType.MOENGAGE) {
                // MoEngage messages are deleted here, before the server call, and stay deleted
                // even if that call fails.
                MoEInboxHelper.getInstance().deleteMessage(repository.context, notification.getMoengageMessage());
            } else {
                hal.add(notification);
            }
        }
        // When every item was a MoEngage message, an already completed Completable is used, so
        // onNotificationsRemoved still gets the full list that was passed in.
        change(hal.isEmpty() ? Completable.complete() : repository.deleteNotifications(hal),
                () -> mPresenter.onNotificationsRemoved(notifications));
    }

    @Override
    public void requestAddOn(String url, AddOnRequested addOnRequestedList) {
        // The response passes through the presenter's requestAddOns transformer before it reaches
        // onAddOnRequested.
        mCompositeDisposable.add(repository.requestAddOn(url, addOnRequestedList).compose(mPresenter.requestAddOns())
                .subscribe(mPresenter::onAddOnRequested, error -> mPresenter.onActionFailed(error, null)));
    }

    @Override
    public void cancelAddOn(String url, AddOnRequested addOnRequestedList) {
        // Uses the same repository call as requestAddOn. The rejection is carried in the request
        // object, and the result goes through loadAddOnRequest to onAddOnResponse.
        mCompositeDisposable.add(repository.requestAddOn(url, addOnRequestedList).compose(mPresenter.loadAddOnRequest())
                .subscribe(mPresenter::onAddOnResponse, error -> mPresenter.onActionFailed(error, null)));
    }

    @Override
    public void markAsRead(List<Notification> notifications) {
        List<Notification> hal = new ArrayList<>();
        for (Notification notification : notifications) {
            if (notification.getSubType() == Notification.SubType.MOENGAGE) {
                // Each MoEngage message is marked read on its own through
                // NotificationMarkReadMapper. Its failures are only logged and never reach the
                // presenter.
                mCompositeDisposable.add(Observable.just(notification).flatMap(new NotificationMarkReadMapper(repository)).subscribe(ignored -> {
                }, ErrorLogger::log));
            } else {
                hal.add(notification);
            }
        }
        // As in deleteNotifications, a list made only of MoEngage messages still completes and
        // reports every notification as updated.
        change(hal.isEmpty() ? Completable.complete() : repository.markNotificationsRead(hal),
                () -> mPresenter.onNotificationsUpdated(notifications));
    }

    @Override
    public void updateStatus(Notification notification, Notification.Status status) {
        change(repository.updateNotificationStatus(notification.getId(), status),
                () -> mPresenter.onNotificationsUpdated(Collections.singletonList(notification)));
    }

    @Override
    public void removeNotificationAt(int position) {
        // Looks the notification up by position in the last successful list. A position outside
        // that list throws before any call is made.
        Notification notification = current.get(position);
        change(repository.removeNotification(notification.getId()),
                () -> mPresenter.onNotificationsRemoved(Collections.singletonList(notification)));
    }
}
