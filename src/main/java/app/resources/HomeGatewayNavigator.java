/*
 * Router that leaves the time rule flow for the home gateway by starting the activity intent the
 * builder supplies.
 */
package app.resources;

import android.content.Context;

import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder;

public final class HomeGatewayNavigator extends BaseRouter implements TimeRuleNavigationContract.TimeRuleNavigationRouter{
    private final IHomeGatewayBuilder builder;

    /**
     * Takes an HgwComponent but keeps it only as an IHomeGatewayBuilder, the type openHomeGateway
     * needs.
     */
    public HomeGatewayNavigator(final Context context, final HgwComponent builder)
    {
        super(context);
        this.builder = builder;
    }

    @Override
    public void openHomeGateway()
    {
        mContext.startActivity(builder.provideHomeGatewayIntent(mContext, false));
    }
}
