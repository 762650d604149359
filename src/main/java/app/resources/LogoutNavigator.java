package app.resources;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.meldalio.oneapp.cmsinterface.ICmsDataManager;

/**
 * What a logout leaves behind on the device besides the session: the CMS session of the user is
 * ended, the notifications shown for the user are removed and the home-screen widgets are told.
 */
public class LogoutNavigator {
    private final ICmsDataManager cmsDataManager;

    public LogoutNavigator(ICmsDataManager cmsDataManager) {
        this.cmsDataManager = cmsDataManager;
    }

    public void navigateAfterLogout(Context context) {
        cmsDataManager.logoutUser();
        NotificationManagerCompat.from(context).cancelAll();
        ((AppComponentFactory) ComponentContainer.get()).getWidgetActions().sendLogoutBroadcast(context);
    }
}
