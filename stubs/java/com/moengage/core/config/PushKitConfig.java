/*
 * Stand-in for the MoEngage SDK's class PushKitConfig, written from the callers in src/main/java:
 * it holds whether Huawei Push Kit token registration is enabled.
 */
package com.moengage.core.config;

public class PushKitConfig {

    private final boolean tokenRegistrationEnabled;

    public PushKitConfig(boolean tokenRegistrationEnabled) {
        this.tokenRegistrationEnabled = tokenRegistrationEnabled;
    }
}
