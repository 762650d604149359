/*
 * An empty class the injector builds through its no-argument constructor.
 */
package app.resources;

import javax.inject.Inject;

public class DeviceDataManager {
    @Inject
    public DeviceDataManager() {
    }
}
