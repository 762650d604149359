package app.resources;

/**
 * Where a service item sits on the dashboard.
 */
public enum ServicePlacement {
    DASHBOARD_PRIMARY,
    DASHBOARD_SECONDARY
}
