/*
 * Stand-in for the MoEngage SDK's push-amp settings of the account, written from their callers in
 * src/main/java (PushAmpController, ServerSyncTask). The account is never synced with MoEngage's
 * servers, so push-amp stays disabled.
 */
package app.resources;

public final class PushAmpConfiguration {
    public boolean isAccountEnabled = true;
    public boolean isPushAmpEnabled = false;
    /** How long after going to the background the sync is due, in milliseconds. */
    public long syncDelay = 900000L;
}
