/*
 * Holds a service, a callback, a name, an origin and a flag from construction, so that a later
 * run() can pass the last four in one call reached through the service.
 */
package app.resources;

import com.google.android.gms.internal.measurement.zzn;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class DeferredEventTask implements Runnable {
    private final AppMeasurementDynamiteService service;
    private final zzn callback;
    private final String name;
    private final String origin;
    private final boolean enabled;

    /**
     * Stores each argument as given, with no null checks.
     */
    public DeferredEventTask(AppMeasurementDynamiteService service, zzn callback, String name, String origin, boolean enabled) {
        this.service = service;
        this.callback = callback;
        this.name = name;
        this.origin = origin;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        // Passes the four values in the order the constructor took them.
        this.service.ˋ.ˈ().ˊ(this.callback, this.name, this.origin, this.enabled);
    }
}
