package app.resources;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.auth.components.servicefeedbackerror.ServiceFeedbackErrorActivity;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset;

import java.util.List;

/**
 * Opens the outcome of connecting a company's services, for a result, so that a flow started for
 * a result can hand the outcome back.
 */
public final class CompanyConnectRouterImpl extends BaseRouter implements CompanyConnectContract.Router {
    public static final int REQUEST_RESULT = 1;

    public CompanyConnectRouterImpl(Context context) {
        super(context);
    }

    private void open(Intent intent) {
        if (mContext instanceof Activity) {
            ((Activity) mContext).startActivityForResult(intent, REQUEST_RESULT);
        } else {
            mContext.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public void showResult(List<IManageableAsset> added, List<IManageableAsset> failed) {
        open(AuthBuilder.createServiceChangesIntent(mContext, added, failed));
    }

    @Override
    public void showFailure(String message) {
        open(ServiceFeedbackErrorActivity.createIntent(mContext, message));
    }
}
