/*
 * Carries out navigation for the notification details screen: deep links become activities started
 * from the router's context through NotificationIntentFactory, and result messages appear as long
 * toasts.
 */
package app.resources;

import android.content.Context;
import android.widget.Toast;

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

    @Override
    public void showResultMessage(String message) {
        // LENGTH_LONG keeps the message visible for the platform's long toast duration; the toast
        // uses mContext inherited from BaseRouter.
        Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
    }

    public NotificationDetailsRouterImpl(Context context, ContextualHelpFactory factory, NotificationIntentFactory notificationFactory) {
        super(context);
        this.intentFactory = factory;
        this.notificationIntents = notificationFactory;
    }
}
