/*
 * Stand-in for the MoEngage SDK's holder of the account's remote settings, written from its callers
 * in src/main/java (RttController, PushAmpController, MoEDispatcher2,
 * VerificationRepository): the account as the stand-in SDK knows it, never synced with
 * MoEngage's servers, so real-time triggers are not initialised.
 */
package app.resources;

public final class AccountHolder {
    private static final Account ACCOUNT = new Account();

    private static final PushAmpConfiguration PUSH_AMP_CONFIG = new PushAmpConfiguration();

    public static Account getAccount() {
        return ACCOUNT;
    }

    public static Account get() {
        return ACCOUNT;
    }

    public static PushAmpConfiguration getPushAmpConfig() {
        return PUSH_AMP_CONFIG;
    }

    public static final class Account {
        public boolean isRttInitialised = false;
        /** Whether MoEngage lets the account make API calls. */
        public boolean isAccountEnabled = true;
        /** How long after one real-time trigger sync the next is due, in milliseconds. */
        public long nextSyncInterval = 3600000L;
        /** The account's periodic data sync, off: no sync settings arrive from MoEngage. */
        public boolean isPeriodicSyncEnabled = false;
        public long syncIntervalSeconds = 0L;

        public boolean isActive() {
            return isAccountEnabled;
        }
    }
}
