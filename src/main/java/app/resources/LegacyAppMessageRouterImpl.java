/*
 * Opens the screens the legacy message presenter asks for by starting activities from the base
 * router's context. It uses an explicit intent for LandingActivity, the intent from
 * AuthBuilder.createBuilderIntent, and a URL-specific intent from
 * ContextualHelpFactory.createServiceIntent.
 */
package app.resources;

import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.auth.components.landingScreen.LandingActivity;

public final class LegacyAppMessageRouterImpl extends BaseRouter implements LegacyAppMessageContract.LegacyAppMessageRouter {
    final AuthBuilder builder;
    final ContextualHelpFactory flowCallbacks;

    public LegacyAppMessageRouterImpl(Context context, AuthBuilder builder1, ContextualHelpFactory flowCallbacks1) {
        super(context);
        builder = builder1;
        flowCallbacks = flowCallbacks1;
    }

    @Override
    public final void openLandingScreen() {
        Context context = mContext;
        Context context1 = mContext;
        context.startActivity(new Intent(context1, LandingActivity.class));
    }

    @Override
    public final void openBuilderScreen() {
        mContext.startActivity(AuthBuilder.createBuilderIntent(mContext));
    }

    @Override
    public final void openServiceScreen(String url) {
        mContext.startActivity(ContextualHelpFactory.createServiceIntent(mContext, url));
    }
}
