/*
 * Wraps the startup API and fills in keys and the version from the environment, so callers pass
 * only per-call values. Requests go through the inherited apiInterface.
 */
package app.resources;

import com.meldalio.oneapp.core.data.entity.AppUpdateInfo;

import io.reactivex.Single;
import retrofit2.Retrofit;

public final class AppStartupService extends ApiRepository<AppStartupApi> {
    public AppStartupService(AppEnvironment environment, Retrofit.Builder commonCallback) {
        super(environment, commonCallback, environment.getStartupBaseUrl(), AppStartupApi.class, true);
    }

    /**
     * The client query is "Android-" + version + "-" + flavor, so "5.2" and "prod" give
     * "Android-5.2-prod". buildNumber is always 21333, whatever the arguments.
     */
    public final Single<StartupConfig> fetchStartupConfig(String flavor, String version) {
        return ((AppStartupApi) this.apiInterface).fetchStartupConfig(this.mEnvironment.getNatcoKey(), this.mEnvironment.getCmsApiKey(), new StringBuilder("Android-").append(version).append("-").append(flavor).toString(), 21333);
    }

    public final Single<AppUpdateInfo> fetchFirstIntroMeta(String language, String tenantId) {
        return ((AppStartupApi) this.apiInterface).fetchFirstIntroMeta(this.mEnvironment.getIntroNatcoKey(), "Android", this.mEnvironment.getAppVersion(), language, tenantId);
    }
}
