package app.resources;

import com.meldalio.oneapp.core.data.entity.AppUpdateInfo;

import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

import io.reactivex.Single;

/**
 * State of the app start that outlives a launcher screen: the start-up configuration once fetched,
 * and the latest start-up step, which is posted to every registered listener.
 */
@Singleton
public class LauncherStateHolder {
    private final AppStartupService startupService;
    private final CopyOnWriteArrayList<LauncherEventListener> listeners = new CopyOnWriteArrayList<>();
    private volatile LauncherEvent lastEvent;
    private volatile StartupConfig startupConfig;

    @Inject
    public LauncherStateHolder(AppStartupService startupService) {
        this.startupService = startupService;
    }

    /**
     * Fetches the start-up configuration for this app version and keeps it.
     */
    public Single<StartupConfig> fetchStartupConfig(String flavor, String version) {
        return startupService.fetchStartupConfig(flavor, version)
                .doOnSuccess(config -> startupConfig = config);
    }

    /**
     * What is new in this app version: the start-up API's first-intro meta in the language.
     */
    public Single<AppUpdateInfo> fetchAppUpdateInfo(String language, String tenantId) {
        return startupService.fetchFirstIntroMeta(language, tenantId);
    }

    /**
     * The configuration fetched last, or null before the first successful fetch.
     */
    public StartupConfig getStartupConfig() {
        return startupConfig;
    }

    public void addListener(LauncherEventListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeListener(LauncherEventListener listener) {
        listeners.remove(listener);
    }

    /**
     * Null until the first step is posted.
     */
    public LauncherEvent getLastEvent() {
        return lastEvent;
    }

    public void post(LauncherEvent event) {
        lastEvent = event;
        for (LauncherEventListener listener : listeners) {
            listener.onLauncherEvent(event);
        }
    }
}
