/*
 * Holds no state or behaviour; the component creates one for the application.
 */
package app.resources;

import javax.inject.Inject;

public class ApiStream {
    @Inject
    public ApiStream() {
    }
}
