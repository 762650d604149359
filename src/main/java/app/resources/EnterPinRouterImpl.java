package app.resources;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.meldalio.oneapp.auth.api.response.DiscoverServicesResponse;
import com.meldalio.oneapp.auth.components.login.LoginFragment;
import com.meldalio.oneapp.auth.components.profilePin.ProfilePinFragment;

/**
 * Router of the enter-pin screens.
 */
public final class EnterPinRouterImpl extends BaseRouter implements EnterPinContract.Router {

    private final MenuIntentFactory menuIntentFactory;

    public EnterPinRouterImpl(Context context, MenuIntentFactory menuIntentFactory) {
        super(context);
        this.menuIntentFactory = menuIntentFactory;
    }

    /**
     * The home screen starts as a new task, so back does not return to the auth screens.
     */
    @Override
    public void openHome() {
        Intent intent = menuIntentFactory.createDashboardIntent(mContext);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mContext.startActivity(intent);
    }

    @Override
    public void openProfilePin() {
        mFragmentCallback.openFragment(new ProfilePinFragment(), true);
    }

    /**
     * The login form in its restricted mode, with the number or address the PIN was sent to as
     * its user name.
     */
    @Override
    public void openAccessRestrictedLogin(String serviceId) {
        LoginFragment fragment = new LoginFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("Param.ACCESS_RESTRICTED", true);
        arguments.putString("Param.ACCESS_RESTRICTED_USERNAME", serviceId == null ? "" : serviceId);
        fragment.setArguments(arguments);
        mFragmentCallback.openFragment(fragment, true);
    }

    /**
     * Returns to the screen that started the connect-service flow with whether a service was
     * added, under the same extra the connect-service login uses.
     */
    @Override
    public void finishWithServices(DiscoverServicesResponse response) {
        boolean added = response != null && response.getAddedServices() != null && !response.getAddedServices().isEmpty();
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            Intent result = new Intent();
            result.putExtra("addNewServiceResult", added);
            activity.setResult(Activity.RESULT_OK, result);
            activity.finish();
        }
    }
}
