package com.meldalio.oneapp.serviceinterface.data;

/**
 * Load state of a service item on the dashboard.
 */
public enum ServiceState {
    LOADING,
    ERROR,
    DONE
}
