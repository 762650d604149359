package app.resources;

import android.content.Context;

public final class NotificationDetailsRouterImpl extends BaseRouter implements NotificationDetailsContracts.NotificationDetailsRouter {

    /**
     * Factory to get the screen intent.
     */
    final ContextualHelpFactory intentFactory;

    /**
     * Intent factory to get the notification intent.
     */
    final NotificationIntentFactory notificationIntents;

    @Override
    public void openDeepLink(String link) {
        mContext.startActivity(NotificationIntentFactory.createIntent(mContext, link));
    }

    public NotificationDetailsRouterImpl(Context context, ContextualHelpFactory factory, NotificationIntentFactory notificationFactory) {
        super(context);
        this.intentFactory = factory;
        this.notificationIntents = notificationFactory;
    }
}
