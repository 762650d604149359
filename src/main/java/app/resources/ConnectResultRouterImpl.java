package app.resources;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.auth.components.connectservice.selecttype.SelectTypeActivity;
import com.meldalio.oneapp.auth.components.servicefeedbackerror.ServiceFeedbackErrorActivity;

/**
 * Leaves the result of the connect flow: to the home (its screens above the home are closed),
 * back to the flow's start, or to the failure screen in place of the result.
 */
public final class ConnectResultRouterImpl extends BaseRouter implements ConnectResultContract.Router {
    private final MenuIntentFactory menuIntentFactory;

    public ConnectResultRouterImpl(Context context, MenuIntentFactory menuIntentFactory) {
        super(context);
        this.menuIntentFactory = menuIntentFactory;
    }

    @Override
    public void openHome() {
        Intent home = menuIntentFactory.createHomeIntent(mContext)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mContext.startActivity(home);
        finishScreen();
    }

    @Override
    public void openConnectMore() {
        mContext.startActivity(new Intent(mContext, SelectTypeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finishScreen();
    }

    @Override
    public void showFailure() {
        Intent failure = ServiceFeedbackErrorActivity.createIntent(mContext, null);
        if (mContext instanceof Activity) {
            failure.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        }
        mContext.startActivity(failure);
        finishScreen();
    }

    private void finishScreen() {
        if (mContext instanceof Activity) {
            ((Activity) mContext).finish();
        }
    }
}
