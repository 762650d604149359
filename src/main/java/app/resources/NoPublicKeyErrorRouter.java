/*
 * Routes the no-public-key error screen either back to the auth landing or out of the app.
 */
package app.resources;

import android.app.Activity;
import android.content.Context;

/**
 * Router of the no-public-key error screen.
 */
public final class NoPublicKeyErrorRouter extends BaseRouter implements NoPublicKeyErrorContract.Router {

    public NoPublicKeyErrorRouter(Context context) {
        super(context);
    }

    @Override
    public void openLanding() {
        mContext.startActivity(AuthBuilder.buildIntent(mContext));
    }

    @Override
    public void closeApp() {
        // finishAffinity needs an Activity. With any other context, closing does nothing.
        if (mContext instanceof Activity) {
            ((Activity) mContext).finishAffinity();
        }
    }
}
