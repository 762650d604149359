package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;

import io.reactivex.functions.Consumer;

/**
 * Error handler of two requests: a notification load of NotificationRepository, whose error is
 * published on the ticket stream, and a consent save of BaseConsentPresenter, whose error is shown
 * on the current view.
 */
final class LoadErrorConsumer implements Consumer<Throwable> {

    private final NotificationRepository repository;
    private final String notificationId;
    private final BaseConsentPresenter presenter;

    LoadErrorConsumer(NotificationRepository repository, String notificationId) {
        this.repository = repository;
        this.notificationId = notificationId;
        this.presenter = null;
    }

    LoadErrorConsumer(BaseConsentPresenter presenter) {
        this.repository = null;
        this.notificationId = null;
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) {
        if (presenter != null) {
            presenter.mPresenter.showError(throwable);
            return;
        }
        // The error is tagged with the same id as the loading state, on the ticket stream.
        repository.streams.setTicket(StreamData.error(notificationId, throwable));
    }
}
