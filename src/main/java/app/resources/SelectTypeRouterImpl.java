/*
 * Starts each connect-service step from the current context. Every open goes through one helper,
 * which carries the return-flow flag on to the next step.
 */
package app.resources;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.auth.components.connectservice.company.view.CompanyPitActivity;
import com.meldalio.oneapp.auth.components.connectservice.company.view.CompanyUserPassActivity;
import com.meldalio.oneapp.auth.components.connectservice.requestpin.BaseRequestPinActivity;
import com.meldalio.oneapp.auth.components.loginmethodselector.ConnectServiceLoginMethodSelectorActivity;
import com.meldalio.oneapp.authinterface.cms.IConnectServiceSettings;
import com.meldalio.oneapp.authinterface.cms.enums.ConnectService;

/**
 * Opens the next step of the connect-service flow for a result, so that a flow started for a
 * result (addNewServiceWithReturnFlow) can hand the outcome back to its caller.
 */
public final class SelectTypeRouterImpl extends BaseRouter implements SelectTypeContract.Router {
    /**
     * Request code of the steps opened from the type selection.
     */
    public static final int REQUEST_CONNECT_SERVICE = 1;

    public SelectTypeRouterImpl(Context context) {
        super(context);
    }

    private void open(Intent intent) {
        // Copies the return-flow flag from the intent that opened the current activity, false when
        // the flag is absent, so each later step sees the same setting. Without an activity,
        // nothing is copied.
        Intent source = mContext instanceof Activity ? ((Activity) mContext).getIntent() : null;
        if (source != null) {
            intent.putExtra(AuthBuilder.EXTRA_RETURN_FLOW, source.getBooleanExtra(AuthBuilder.EXTRA_RETURN_FLOW, false));
        }
        if (mContext instanceof Activity) {
            ((Activity) mContext).startActivityForResult(intent, REQUEST_CONNECT_SERVICE);
        } else {
            // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a non-activity
            // context; no result comes back on this path.
            mContext.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public void openRequestPin(ConnectService service) {
        open(BaseRequestPinActivity.createIntent(mContext, service));
    }

    @Override
    public void openCompany(IConnectServiceSettings.CompanyMethod method) {
        // PIT opens CompanyPitActivity; every other method, null included, opens
        // CompanyUserPassActivity.
        Class<?> screen = method == IConnectServiceSettings.CompanyMethod.PIT
                ? CompanyPitActivity.class : CompanyUserPassActivity.class;
        open(new Intent(mContext, screen));
    }

    @Override
    public void openLogin() {
        // The login method selector is opened with EXTRA_DISCOVER_SERVICES set to true.
        open(new Intent(mContext, ConnectServiceLoginMethodSelectorActivity.class)
                .putExtra(AuthBuilder.EXTRA_DISCOVER_SERVICES, true));
    }
}
