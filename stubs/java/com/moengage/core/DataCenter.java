/*
 * Stand-in for the MoEngage SDK's enum DataCenter, written from the callers in src/main/java.
 */
package com.moengage.core;

public enum DataCenter {
    DATA_CENTER_2
}
