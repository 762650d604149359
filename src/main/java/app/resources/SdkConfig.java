/*
 * Holds the SDK's mutable settings in one object: region, account id, encryption flag and one
 * sub-configuration object per feature, each created with defaults. A process-wide copy is created
 * lazily by getInstance and can be swapped with setInstance. toString renders every field as a
 * multi-line block.
 */
package app.resources;

public class SdkConfig {
    private static SdkConfig instance;
    /**
     * Data center region.
     */
    public DataCenter dataRegion = DataCenter.DATA_CENTER_1;

    /**
     * Workspace identifier (account id).
     */
    public String appId = null;

    public boolean encryptionEnabled;

    /**
     * Takes SdkConstants.dateFormatPattern as it stands when this object is constructed.
     */
    public CardConfig cardConfig = new CardConfig(SdkConstants.dateFormatPattern);

    public PushConfig pushConfig = new PushConfig();

    public LogConfig logConfig = new LogConfig();

    public TrackingConfig trackingOptOut = new TrackingConfig();

    public RttConfig rttConfig = new RttConfig((byte) 0);

    public InAppConfig inAppConfig = new InAppConfig();

    public DataSyncConfig dataSyncConfig = new DataSyncConfig();

    public GeofenceConfig geofenceConfig = new GeofenceConfig();

    /**
     * Stays null unless assigned, and toString then prints "null".
     */
    public IntegrationPartner integrationPartner;

    public SdkConfig() {
    }

    @Override
    public String toString() {
        return "{\n" + "appId: " + appId + "\n" + "dataRegion: " + dataRegion + ",\n" + "cardConfig: " + cardConfig +
                ",\n" + "pushConfig: " + pushConfig + ",\n" + "isEncryptionEnabled: " + encryptionEnabled + ",\n" +
                "log: " + logConfig + ",\n" + "trackingOptOut : " + trackingOptOut + "\n" + "rtt: " + rttConfig + "\n" +
                "inApp :" + inAppConfig + "\n" + "dataSync: " + dataSyncConfig + "\n" + "geofence: " + geofenceConfig
                + "\n" + "integrationPartner: " + integrationPartner + "\n" + '}';
    }

    public static SdkConfig getInstance() {
        // The unlocked check skips locking once the instance exists, and the locked check stops
        // two racing threads from each creating one.
        if (instance == null) {
            synchronized (SdkConfig.class) {
                if (instance == null) {
                    instance = new SdkConfig();
                }
            }
        }
        return instance;
    }

    /**
     * Replaces the shared instance outright, so holders of the old reference keep the old object;
     * passing null makes the next getInstance build a fresh default.
     */
    public static void setInstance(SdkConfig config) {
        instance = config;
    }
}
