/*
 * Stand-in for the MoEngage SDK's holder of the app's logout listener, written from its caller in
 * src/main/java (MoEDispatcher2): none is set unless the app sets one.
 */
package app.resources;

import android.content.Context;

public final class LogoutListenerHolder {
    private static final LogoutListenerHolder INSTANCE = new LogoutListenerHolder();

    public Listener listener;

    public static LogoutListenerHolder getInstance() {
        return INSTANCE;
    }

    public interface Listener {
        void onLogout(Context context);
    }
}
