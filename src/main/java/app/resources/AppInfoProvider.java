/*
 * Empty injectable type with no state or behaviour; the injector builds it through the no-argument
 * constructor.
 */
package app.resources;

import javax.inject.Inject;

public class AppInfoProvider {
    @Inject
    public AppInfoProvider() {
    }
}
