package app.resources;

/**
 * Identifies the data center region used by the SDK.
 */

public enum DataCenter {
    /**
     * DATA_CENTER_1 is the default region in SdkConfig.
     */
    DATA_CENTER_1,
    DATA_CENTER_2,
    DATA_CENTER_3,
}
