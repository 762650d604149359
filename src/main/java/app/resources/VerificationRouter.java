package app.resources;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import app.resources.ScreenLockNavigation.ScreenLockAction;

/**
 * Router of the lock screen; its context is the lock screen itself.
 */
public final class VerificationRouter extends BaseRouter implements ScreenLockVerificationContract.VerificationRouterContract {

    public VerificationRouter(Context context) {
        super(context);
    }

    @Override
    public Fragment createLockFragment(ScreenLockAction action) {
        return getScreenLockBuilder().createFragment(action);
    }

    @Override
    public void close() {
        if (mContext instanceof Activity) {
            ((Activity) mContext).finish();
        }
    }

    /**
     * The app goes to the background with the lock screen on top.
     */
    @Override
    public void leaveApp() {
        if (mContext instanceof Activity) {
            ((Activity) mContext).moveTaskToBack(true);
        }
    }
}
