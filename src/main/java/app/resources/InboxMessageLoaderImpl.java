/*
 * Runs the read-message work for one inbox message in the background and reports back to the
 * presenter on the main thread. The presenter supplies the stream transformer through
 * createDetailsView and receives finishView on success or showError on failure.
 */
package app.resources;

import android.annotation.SuppressLint;

import io.reactivex.Completable;
import io.reactivex.CompletableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * This implementation of the {@link MoeNotificationContracts.InboxMessageLoader} handles the business related logic.
 */
public final class InboxMessageLoaderImpl extends BaseInteractor<MoeNotificationContracts.InboxDetailPresenter> implements MoeNotificationContracts.InboxMessageLoader {

    protected NotificationRepository2 repository;

    @SuppressLint("CheckResult")
    @Override
    public void loadMessage(long messageId) {
        // The callable and the doOnComplete step run on the io thread because they sit before
        // observeOn; only the two subscribe callbacks run on the main thread. The cast requires
        // the presenter's stream object to implement CompletableTransformer.
        Completable.fromCallable(new MessageFetchCallable(interactor, messageId))
                .doOnComplete(new MessageFetchConsumer(interactor, messageId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose((CompletableTransformer) mPresenter.createDetailsView())
                .subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        mPresenter.finishView();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mPresenter.showError(throwable);
                    }
                });
    }

    protected NotificationRepository interactor;

    public InboxMessageLoaderImpl(NotificationRepository2 repository, NotificationRepository interactor) {
        this.repository = repository;
        this.interactor = interactor;
    }
}
