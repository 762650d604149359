package app.resources;

import com.meldalio.oneapp.cms.data.entity.CmsConfig;

import javax.inject.Inject;

/**
 * In-flight settings of the stored CMS configuration. Each call reads the store, so a newly
 * applied configuration counts at once; without a stored configuration the feature is off.
 */
public class InFlightCmsSettingsProvider implements InFlightSettingsSource {

    private final ConfigStore configStore;
    private final AppEnvironment environment;

    @Inject
    public InFlightCmsSettingsProvider(ConfigStore configStore, AppEnvironment environment) {
        this.configStore = configStore;
        this.environment = environment;
    }

    @Override
    public InFlightCmsSettings getInFlightCmsSettings() {
        return storedConfig().getModuleMap().getInFlight();
    }

    @Override
    public InFlightSessionTrackingSettings getInFlightSessionTrackingSettings() {
        return storedConfig().getModuleMap().getInFlightSessionTracking();
    }

    private CmsConfig storedConfig() {
        CmsConfig config = configStore.load(environment.getCmsConfigKey());
        return config != null ? config : new CmsConfig();
    }
}
