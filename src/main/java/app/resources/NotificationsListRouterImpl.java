/*
 * Turns list actions into started activities on the router's context. Detail screens come from
 * NotificationIntentFactory's intents, and links, add-ons and actions open their URL through
 * BaseRouter's openUrl.
 */
package app.resources;

import android.content.Context;

import com.meldalio.oneapp.notification.data.entity.Notification;
import com.moengage.addon.inbox.model.InboxMessage;

/**
 * Opens what a notification of the list leads to.
 */
public final class NotificationsListRouterImpl extends BaseRouter implements NotificationsListContract.NotificationsListRouter {
    private final NotificationIntentFactory factory;

    public NotificationsListRouterImpl(Context context, NotificationIntentFactory factory) {
        super(context);
        this.factory = factory;
    }

    @Override
    public void openHome() {
        // The home intent comes from the menu intent factory held by the notification intent
        // factory.
        mContext.startActivity(factory.menuIntentFactory.createHomeIntent(mContext));
    }

    @Override
    public void openNotificationDetail(Notification notification) {
        // A notification that carries a ticket opens the ticket's details by the ticket's id.
        // Otherwise the notification's details open by the notification's own id.
        mContext.startActivity(notification.getTicket() != null
                ? factory.createTicketDetailsIntent(mContext, notification.getTicket().getId())
                : factory.createNotificationDetailsIntent(mContext, notification.getId()));
    }

    /** A notification with a link opens it. */
    @Override
    public void openNotification(Notification notification) {
        openUrl(notification.getPromoUrl());
    }

    @Override
    public void openAddOn(String addonUrl, int addonState) {
        openUrl(addonUrl);
    }

    @Override
    public void openAction(String actionUrl, String method, String groupName, String extraHeader) {
        openUrl(actionUrl);
    }

    /** A MoEngage inbox message opens its details. */
    @Override
    public void openMessage(InboxMessage message, String accessToken, int type) {
        // Only the message id goes into the intent, so the details screen identifies the message
        // by id alone.
        mContext.startActivity(factory.createMoeNotificationDetailsIntent(mContext, message.getId()));
    }
}
