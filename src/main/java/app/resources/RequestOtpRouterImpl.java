package app.resources;

import android.content.Context;

import com.meldalio.oneapp.auth.components.otp.enterpin.BaseConnectServiceEnterPinActivity;
import com.meldalio.oneapp.auth.components.otp.enterpin.BaseEnterPinFragment;

/**
 * Router of the OTP request screens: the login and registration fragments open the enter-pin
 * fragment in their host, the connect-service activity opens the connect-service enter-pin
 * activity.
 */
public final class RequestOtpRouterImpl extends BaseRouter implements RequestOtpContract.Router {

    private final boolean connectService;

    public RequestOtpRouterImpl(Context context, boolean connectService) {
        super(context);
        this.connectService = connectService;
    }

    @Override
    public void openEnterPin(PinOptions.PinFlowType flowType, PinOptions.DeliveryChannel channel) {
        if (connectService) {
            mContext.startActivity(BaseConnectServiceEnterPinActivity.createIntent(mContext, flowType, channel));
        } else {
            mFragmentCallback.openFragment(BaseEnterPinFragment.newInstance(flowType, channel), true);
        }
    }
}
