/*
 * Router for the connect-service screen. openLandingScreen starts LandingActivity from the context
 * handed to BaseRouter and sets no extras or flags on the intent.
 */
package app.resources;

import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.auth.components.landingScreen.LandingActivity;

public final class ConnectServiceLandingRouter extends BaseRouter implements ConnectServiceContract.ConnectServiceRouter {

    protected final AuthBuilder authBuilder;

    public ConnectServiceLandingRouter(Context context, AuthBuilder authBuilder2) {
        super(context);
        authBuilder = authBuilder2;
    }

    @Override
    public final void openLandingScreen() {
        mContext.startActivity(new Intent(mContext, LandingActivity.class));
    }
}
