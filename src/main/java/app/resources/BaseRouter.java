package app.resources;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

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

    /**
     * Opens the link with a VIEW intent. An empty link, or one no app can open, is logged and
     * ignored.
     */
    public void openUrl(String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            android.util.Log.w("BaseRouter", "No activity for " + url, e);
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
