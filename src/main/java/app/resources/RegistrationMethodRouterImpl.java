/*
 * Turns each registration choice into a fragment opened through the fragment callback; the e-mail
 * choice uses the generic request-pin fragment with the registration flow and e-mail channel,
 * while SMS has its own fragment.
 */
package app.resources;

import android.content.Context;

import com.meldalio.oneapp.auth.components.otp.requestpin.BaseRequestPinFragment;
import com.meldalio.oneapp.auth.components.otp.requestpin.view.RegistrationSmsRequestPinFragment;

/**
 * Opens the registration request form of the chosen method in the auth host.
 */
public final class RegistrationMethodRouterImpl extends BaseRouter implements RegistrationMethodContract.Router {

    public RegistrationMethodRouterImpl(Context context) {
        super(context);
    }

    @Override
    public void openSmsRegistration() {
        mFragmentCallback.openFragment(RegistrationSmsRequestPinFragment.newInstance(), true);
    }

    @Override
    public void openEmailRegistration() {
        mFragmentCallback.openFragment(BaseRequestPinFragment.newInstance(PinOptions.PinFlowType.REGISTRATION, PinOptions.DeliveryChannel.EMAIL), true);
    }
}
