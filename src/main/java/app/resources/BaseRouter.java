package app.resources;

import android.content.Context;
import android.content.ContextWrapper;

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
