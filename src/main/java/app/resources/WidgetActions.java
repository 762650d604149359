package app.resources;

import android.content.Context;

/**
 * What the app asks of its home-screen widgets: to sign out, to load again, and the colours of
 * the current theme.
 */
public interface WidgetActions {
    void sendLogoutBroadcast(Context context);

    void sendRetryBroadcast();

    int getPrimaryColor();

    int getSecondaryColor();

    int getDividerColor();
}
