/*
 * An injectable type with no state; its constructor takes no dependencies.
 */
package app.resources;

import javax.inject.Inject;

public class TokenStore {
    @Inject
    public TokenStore() {
    }
}
