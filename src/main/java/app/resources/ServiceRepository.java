/*
 * Holds no state; its no-argument constructor is marked for injection.
 */
package app.resources;

import javax.inject.Inject;

public class ServiceRepository {

    @Inject
    public ServiceRepository() {
    }
}
