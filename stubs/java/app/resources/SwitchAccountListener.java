/*
 * Stand-in for the Huawei HMS game SDK's account-switch listener (not served by any registry),
 * written from its caller in src/main/java (SwitchAccountHandler).
 */
package app.resources;

public interface SwitchAccountListener {

    void onAccountSwitched();
}
