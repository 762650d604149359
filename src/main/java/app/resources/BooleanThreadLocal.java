/*
 * Thread-local Boolean flag that reads FALSE on any thread until that thread sets it.
 */
package app.resources;

public final class BooleanThreadLocal extends ThreadLocal<Boolean> {
    @Override
    protected Boolean initialValue() {
        return Boolean.FALSE;
    }
}
