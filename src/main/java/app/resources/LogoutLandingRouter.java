/*
 * Logout router that opens LandingActivity with a Param.Reason extra of 2 and Param.AutoLogin set
 * to true.
 */
package app.resources;

import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.auth.components.landingScreen.LandingActivity;

public final class LogoutLandingRouter extends BaseRouter implements LogoutContract.LogoutRouter {

    private final AuthBuilder authBuilder;

    public LogoutLandingRouter(Context context, AuthBuilder authBuilder2) {
        super(context);
        authBuilder = authBuilder2;
    }

    /**
     * setFlags replaces any flags already on the intent rather than adding to them.
     */
    @Override
    public final void openLandingScreen() {
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        mContext.startActivity(new Intent(mContext, LandingActivity.class).putExtra("Param.Reason", 2)
                .putExtra("Param.AutoLogin", true)
                .setFlags(268468224));
    }
}
