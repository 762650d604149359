/*
 * Holds no state or methods; the @Inject constructor lets the injector build it.
 */
package app.resources;

import javax.inject.Inject;

public class BillingRepository {

    @Inject
    public BillingRepository() {
    }
}
