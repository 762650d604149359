/*
 * Holds one process-wide object: install replaces it, and get returns it cast to the caller's
 * type, throwing IllegalStateException until install has run.
 */
package app.resources;

public final class ComponentContainer {
    private static Object container;

    public static void install(Object obj) {
        container = obj;
    }

    public static <T> T get() {
        Object obj = container;
        if (obj != null) {
            return (T) obj;
        }
        throw new IllegalStateException("ComponentContainer wasn't initialized!");
    }
}
