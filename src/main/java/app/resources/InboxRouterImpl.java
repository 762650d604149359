/*
 * Turns inbox actions into activity launches from the router's context, either from a ready
 * Intent, a screen name or an activity class name.
 */
package app.resources;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class InboxRouterImpl extends BaseRouter implements MoeNotificationContracts.InboxRouter {

    /**
     * Factory to get intents
     */
    final ContextualHelpFactory intentFactory;

    @Override
    public void openScreen(String screenName) {
        mContext.startActivity(ContextualHelpFactory.createScreenIntent(mContext, screenName));
    }

    @Override
    public void startActivity(Intent intent) {
        mContext.startActivity(intent);
    }

    @Override
    public void navigateToActivity(String actionData, Object extras) throws ClassNotFoundException {
        // actionData must be a fully qualified class name; an unknown name throws
        // ClassNotFoundException to the caller, and non-null extras must be a Bundle.
        Intent intent = new Intent(mContext, Class.forName(actionData));
        if (extras != null) {
            intent.putExtras((Bundle) extras);
        }
        mContext.startActivity(intent);
    }

    public InboxRouterImpl(Context context, ContextualHelpFactory factory) {
        super(context);
        this.intentFactory = factory;
    }
}
