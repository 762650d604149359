/*
 * Leaves the failure screen, either by reopening the type selection or by finishing itself.
 */
package app.resources;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.auth.components.connectservice.selecttype.SelectTypeActivity;

/**
 * Leaves the connect failure: back to the connect flow's start, or closed.
 */
public final class ServiceFeedbackErrorRouterImpl extends BaseRouter implements ServiceFeedbackErrorContract.Router {

    public ServiceFeedbackErrorRouterImpl(Context context) {
        super(context);
    }

    @Override
    public void openConnectService() {
        // With FLAG_ACTIVITY_CLEAR_TOP, a type selection already in the task is brought back and
        // the screens above it are dropped instead of a new one being stacked; this screen then
        // finishes as well.
        mContext.startActivity(new Intent(mContext, SelectTypeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        close();
    }

    @Override
    public void close() {
        // Finishing needs an Activity; with any other Context, close does nothing.
        if (mContext instanceof Activity) {
            ((Activity) mContext).finish();
        }
    }
}
