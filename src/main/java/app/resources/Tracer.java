package app.resources;

import androidx.core.os.TraceCompat;

/**
 * Trace sections of the service list items, as TraceCompat marks them.
 */
public final class Tracer {
    private Tracer() {
    }

    public static void beginSection(String name) {
        TraceCompat.beginSection(name);
    }

    public static void endSection() {
        TraceCompat.endSection();
    }
}
