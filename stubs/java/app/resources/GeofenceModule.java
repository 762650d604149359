/*
 * Stand-in for the MoEngage SDK geofence module's component, written from its callers in
 * src/main/java (GeofenceFetchTask, GeofenceController): its local repository keeps the ids of the
 * fences set, under "geo_list" in the SDK's preferences, separated by ';', where the controller
 * reads them to remove those fences.
 */
package app.resources;

import android.content.Context;

import java.util.List;

public final class GeofenceModule {
    private static final GeofenceModule INSTANCE = new GeofenceModule();

    public static GeofenceModule getInstance() {
        return INSTANCE;
    }

    public Component getComponent(Context context) {
        return new Component(new LocalRepository(context.getApplicationContext(), SdkConfig.getInstance()));
    }

    public static final class Component {
        public final LocalRepository localRepository;

        Component(LocalRepository localRepository) {
            this.localRepository = localRepository;
        }
    }

    public static final class LocalRepository {
        public final Context context;
        public final SdkConfig sdkConfig;

        LocalRepository(Context context, SdkConfig sdkConfig) {
            this.context = context;
            this.sdkConfig = sdkConfig;
        }

        public void saveGeofencesLocally(List<GeofenceData> geofences) {
            StringBuilder ids = new StringBuilder();
            for (GeofenceData geofence : geofences) {
                ids.append(geofence.id).append(';');
            }
            StorageProvider.getSharedPreference(context, sdkConfig).getPreferences().edit().putString("geo_list", ids.toString()).apply();
        }
    }
}
