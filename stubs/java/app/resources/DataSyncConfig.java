/*
 * Stand-in for the MoEngage SDK's internal class DataSyncConfig, written from its callers in
 * src/main/java (SdkConfig, MoEDispatcher2): a plain holder of the periodic data-sync settings, at
 * the SDK's default configuration: periodic sync enabled, with no interval of the app's own (0, so
 * the larger interval the account gives is used).
 */
package app.resources;

public class DataSyncConfig {
    public boolean enabled = true;
    public long syncIntervalSeconds = 0;
}
