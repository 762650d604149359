/*
 * Declares the interfaces of the notification details screen: the activity-facing view, the view
 * callbacks used by the presenter, the presenter that loads notifications and runs actions, and
 * the router for links and result messages. NotificationDetailsPresenterImpl subscribes its
 * streams through the three composer methods and reports results back through the
 * NotificationDetailsView callbacks.
 */
package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.notification.api.request.ActionRequest;
import com.meldalio.oneapp.notification.api.response.InboxActionResponse;
import com.meldalio.oneapp.notification.data.entity.Action;
import com.meldalio.oneapp.notification.data.entity.Notification;

/**
 * This helper class contains the contract definitions for the notification details screen.
 */
public final class NotificationDetailsContracts {

    public interface NotificationDetailsActivityView extends BaseView2<NotificationDetailsView> {

        String getLocalizedText(String messageText);

        String getNotificationId();

        void showEmptyState();

        void setRefreshing(boolean refreshing);

        void showNotificationDetails(Notification notification);

        void openAction(Action action);

        void showActionResult(String message, Action action);

        void showActionFailure(Action action, String message);

        void finish();

        void onActionConfirmed(Action action);

    }

    public interface NotificationDetailsView extends BaseView {

        String getNotificationId();

        void showError(Throwable throwable);

        void showNotification(Notification notification);

        void openAction(Action action);

        /**
         * NotificationDetailsPresenterImpl passes its success message string as the second
         * argument.
         */
        void showActionResponse(InboxActionResponse response, String actionId, Action action);

        void showActionError(Action action, String failureMessage);

        void showMessage(String text);

        void onRetry();

        void showLoading();

        void hideLoading();

        /**
         * Applied with compose to the observed notification stream in
         * NotificationDetailsPresenterImpl.init.
         */
        ConsentStream<StreamData<Notification>> getStreamComposer();

        /**
         * Applied to the action response stream after its error step has already reported
         * showActionError.
         */
        ConsentStream<InboxActionResponse> getActionComposer();

        /**
         * Raw type because the caller casts it to CompletableTransformer; the returned object must
         * implement that interface.
         */
        ConsentStream getMessageComposer();

        void onDeleteClicked();

        void onUrlClicked(String url);

        void showEmptyState();

        String getPrimaryService();
    }

    public interface NotificationDetailsPresenter extends BaseInteractor.Presenter<NotificationDetailsView> {

        void loadNotification(String notificationId);

        void executeAction(ActionRequest actionRequest, String messageText, Action action);

    }

    public interface NotificationDetailsRouter extends BaseCmdFactory {

        void openDeepLink(String link);

        void openUrl(String url);

        void showResultMessage(String message);

    }

}
