package app.resources;

import android.content.Context;

import com.meldalio.oneapp.auth.components.recovery.feedback.ConnectServiceRecoveryFeedbackActivity;
import com.meldalio.oneapp.auth.components.recovery.feedback.RecoveryFeedbackFragment;

/**
 * Router of the recovery forms: the feedback opens in the form's host, as a fragment after the
 * fragment forms and as an activity after the connect-service forms.
 */
public final class RecoveryRouterImpl extends BaseRouter implements RecoveryContract.Router {

    private final boolean connectService;

    public RecoveryRouterImpl(Context context, boolean connectService) {
        super(context);
        this.connectService = connectService;
    }

    @Override
    public void openFeedback(RecoveryContract.Type type, String value) {
        if (connectService) {
            mContext.startActivity(ConnectServiceRecoveryFeedbackActivity.createIntent(mContext, type, value));
        } else {
            mFragmentCallback.openFragment(RecoveryFeedbackFragment.newInstance(type, value), true);
        }
    }
}
