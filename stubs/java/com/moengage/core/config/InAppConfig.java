/*
 * Stand-in for the MoEngage SDK's class InAppConfig, written from the callers in src/main/java:
 * it holds the activities on which no in-app is shown.
 */
package com.moengage.core.config;

import java.util.Set;

public class InAppConfig {

    private final Set<Class<?>> optOutActivities;

    public InAppConfig(Set<Class<?>> optOutActivities) {
        this.optOutActivities = optOutActivities;
    }
}
