package app.resources;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.meldalio.oneapp.auth.components.login.ConnectServiceLoginActivity;

/**
 * Back to the login form after a recovery: the fragment flow pops the feedback and the recovery
 * form off the back stack; the connect-service flow returns to the connect-service login.
 */
public final class RecoveryFeedbackRouterImpl extends BaseRouter implements RecoveryContract.FeedbackRouter {

    private final boolean connectService;

    public RecoveryFeedbackRouterImpl(Context context, boolean connectService) {
        super(context);
        this.connectService = connectService;
    }

    @Override
    public void backToLogin() {
        if (connectService) {
            Intent intent = new Intent(mContext, ConnectServiceLoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            mContext.startActivity(intent);
            if (mContext instanceof Activity) {
                ((Activity) mContext).finish();
            }
        } else if (mContext instanceof FragmentActivity) {
            FragmentManager fragmentManager = ((FragmentActivity) mContext).getSupportFragmentManager();
            // the feedback, then the recovery form
            fragmentManager.popBackStack();
            fragmentManager.popBackStack();
        }
    }
}
