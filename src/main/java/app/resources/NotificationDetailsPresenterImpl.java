/*
 * Loads, watches and acts on one notification for the details screen, using the RxJava work of two
 * repositories and reporting results to mPresenter, the NotificationDetailsView. init subscribes
 * to the stored notification id, refresh asks the interactor to reload it, loadNotification runs
 * the interactor's removeNotification for a given id, and executeAction sends an inbox action
 * request. Every subscription is added to mCompositeDisposable, and the callbacks are observed on
 * the main thread while the work is subscribed on the io scheduler.
 */
package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.notification.api.request.ActionRequest;
import com.meldalio.oneapp.notification.api.response.InboxActionResponse;
import com.meldalio.oneapp.notification.data.entity.Action;
import com.meldalio.oneapp.notification.data.entity.Notification;

import io.reactivex.CompletableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public final class NotificationDetailsPresenterImpl extends BaseInteractor<NotificationDetailsContracts.NotificationDetailsView> implements NotificationDetailsContracts.NotificationDetailsPresenter {

    protected NotificationRepository2 repository;

    protected NotificationRepository interactor;

    protected String notificationId;

    @Override
    public void init() {
        super.init();

        // The stream reports status updates: SUCCESS shows the data, LOADING shows the loading
        // state, ERROR only logs the throwable, and any other status is ignored.
        mCompositeDisposable.add(repository.observeNotification(notificationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mPresenter.getStreamComposer())
                .subscribe(new Consumer<StreamData<Notification>>() {
                    @Override
                    public void accept(StreamData<Notification> notificationStreamData) {
                        if (notificationStreamData.getStatus() == StreamData.Status.SUCCESS) {
                            mPresenter.showNotification(notificationStreamData.getData());
                        } else if (notificationStreamData.getStatus() == StreamData.Status.LOADING) {
                            mPresenter.showLoading();
                        } else if (notificationStreamData.getStatus() == StreamData.Status.ERROR) {
                            Logger3.log(notificationStreamData.getThrowable());
                        }
                    }
                }));
    }

    @Override
    public void refresh() {
        super.refresh();
        // Reloads by the id stored at construction, not by a parameter.
        interactor.loadNotificationDetails(notificationId);
    }

    @Override
    public void loadNotification(String messageId) {
        // Completion hides loading and an error goes to showError; the composer must implement
        // CompletableTransformer for the cast.
        mCompositeDisposable.add(interactor.removeNotification(messageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose((CompletableTransformer) mPresenter.getMessageComposer())
                .subscribe(new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                        mPresenter.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mPresenter.showError(throwable);
                    }
                }));
    }

    @Override
    public void executeAction(final ActionRequest request, final String successMessage, final Action action) {
        mCompositeDisposable.add(interactor.performInboxAction(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mPresenter.showActionError(action, request.getFailureMessage());
                    }
                })
                .compose(mPresenter.getActionComposer())
                .subscribe(new Consumer<InboxActionResponse>() {
                    @Override
                    public void accept(InboxActionResponse response) {
                        // successMessage is passed on unchanged as the second argument alongside
                        // the response and action.
                        mPresenter.showActionResponse(response, successMessage, action);
                    }
                }, ErrorLoggingConsumer2.INSTANCE));
    }

    /**
     * notificationId is fixed here and used by init and refresh.
     */
    public NotificationDetailsPresenterImpl(NotificationRepository2 repository, NotificationRepository interactor, String notificationId) {
        this.repository = repository;
        this.interactor = interactor;
        this.notificationId = notificationId;
    }
}
