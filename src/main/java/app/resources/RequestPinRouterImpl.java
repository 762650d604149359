package app.resources;

import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.auth.components.connectservice.enterpin.BaseEnterPinActivity;
import com.meldalio.oneapp.authinterface.cms.enums.ConnectService;

/**
 * Router of the connect-service pin request: a requested PIN is entered on the enter-pin screen
 * of the same service.
 */
public final class RequestPinRouterImpl extends BaseRouter implements RequestPinContracts.RequestPinRouter {

    public RequestPinRouterImpl(Context context) {
        super(context);
    }

    /**
     * Opens the enter-pin screen only for a valid service id; an invalid one stays on the form.
     */
    @Override
    public void openRequestPin(ConnectService connectService, boolean input) {
        if (!input) {
            return;
        }
        Intent intent = BaseEnterPinActivity.createIntent(mContext, connectService);
        mContext.startActivity(intent);
    }
}
