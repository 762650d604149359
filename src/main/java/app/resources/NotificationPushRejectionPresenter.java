package app.resources;

import app.NotificationPushRejectionView;

/**
 * Presenter of the push rejection information: the screen only shows its text and closes on
 * continue, so the presenter follows its lifecycle and opens links from it.
 */
public final class NotificationPushRejectionPresenter extends BasePresenter<NotificationPushRejectionView, Void, Void> {

    public NotificationPushRejectionPresenter(NotificationPushRejectionView view) {
        super(view);
    }
}
