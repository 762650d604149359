package app.resources;

import com.meldalio.oneapp.core.data.entity.AppUpdateInfo;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Values that live as long as the app process: a deep link waiting to be opened once the home is
 * loaded, and the app update information fetched at start.
 */
@Singleton
public class SessionVariables {
    private volatile String pendingDeeplink;
    private volatile AppUpdateInfo appUpdateInfo;

    @Inject
    public SessionVariables() {
    }

    public String getPendingDeeplink() {
        return pendingDeeplink;
    }

    public void setPendingDeeplink(String pendingDeeplink) {
        this.pendingDeeplink = pendingDeeplink;
    }

    public AppUpdateInfo getAppUpdateInfo() {
        return appUpdateInfo;
    }

    public void setAppUpdateInfo(AppUpdateInfo appUpdateInfo) {
        this.appUpdateInfo = appUpdateInfo;
    }
}
