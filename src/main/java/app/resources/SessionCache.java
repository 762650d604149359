/*
 * Holds no state or behaviour; Dagger can inject it through its constructor.
 */
package app.resources;

import javax.inject.Inject;

public class SessionCache {
    @Inject
    public SessionCache() {
    }
}
