package app.resources;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counts login attempts per key (the class name of the screen that makes them) for the whole
 * process, so that a screen opened again continues the count.
 */
public final class AttemptTracker {
    private static final AttemptTracker INSTANCE = new AttemptTracker();

    private final ConcurrentHashMap<String, AtomicInteger> counts = new ConcurrentHashMap<>();

    private AttemptTracker() {
    }

    public static AttemptTracker getInstance() {
        return INSTANCE;
    }

    public void increment(String key) {
        counts.computeIfAbsent(key, k -> new AtomicInteger()).incrementAndGet();
    }

    /**
     * 0 for a key with no attempt yet.
     */
    public int getCount(String key) {
        AtomicInteger count = counts.get(key);
        return count == null ? 0 : count.get();
    }
}
