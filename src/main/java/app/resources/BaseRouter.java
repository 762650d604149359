package app.resources;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

/**
 * Base of the routers. Navigation starts from {@link #mContext}; fragment and bottom-sheet
 * navigation goes through {@link #mFragmentCallback}, the hosting activity when it offers one.
 */
public class BaseRouter implements BaseCmdFactory {
    public Context mContext;
    public FragmentCallback mFragmentCallback;

    public BaseRouter(Context context) {
        this.mContext = context;
        this.mFragmentCallback = findFragmentCallback(context);
    }

    /**
     * The app lock's builder, from the installed component; the screen-lock routers create their
     * fragments and cards through it.
     */
    public ScreenLockBuilder getScreenLockBuilder() {
        return ((CoreComponent) ComponentContainer.get()).getLazyScreenLockBuilder().get();
    }

    /**
     * Opens the screen of the intent in place of the one this router navigates from, which
     * closes.
     */
    public void startActivityAndFinishEnd(Intent intent) {
        mContext.startActivity(intent);
        if (mContext instanceof Activity) {
            ((Activity) mContext).finish();
        }
    }

    private static FragmentCallback findFragmentCallback(Context context) {
        Context current = context;
        while (current != null) {
            if (current instanceof FragmentCallback) {
                return (FragmentCallback) current;
            }
            if (!(current instanceof ContextWrapper)) {
                return null;
            }
            Context base = ((ContextWrapper) current).getBaseContext();
            if (base == current) {
                return null;
            }
            current = base;
        }
        return null;
    }
}
