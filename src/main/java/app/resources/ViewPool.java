package app.resources;

/**
 * A pool of views kept for reuse.
 */
public interface ViewPool {
    void clear();
}
