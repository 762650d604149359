/*
 * Empty class whose @Inject constructor lets the injector create it without bindings.
 */
package app.resources;

import javax.inject.Inject;

public class HashTool {
    @Inject
    public HashTool() {
    }
}
