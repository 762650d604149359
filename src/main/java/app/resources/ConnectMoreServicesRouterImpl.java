package app.resources;

import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.auth.components.connectservice.selecttype.SelectTypeActivity;

/**
 * Opens the connecting of another service from the profile's services: the choice of its kind.
 */
public final class ConnectMoreServicesRouterImpl extends BaseRouter implements ConnectMoreServicesContract.ConnectMoreServicesRouter {
    public ConnectMoreServicesRouterImpl(Context context) {
        super(context);
    }

    @Override
    public void openConnectServices() {
        mContext.startActivity(new Intent(mContext, SelectTypeActivity.class));
    }
}
