/*
 * Stand-in for the MoEngage SDK's enum AppStatus, written from the callers in src/main/java.
 */
package com.moengage.core.model;

public enum AppStatus {
    INSTALL,
    UPDATE
}
