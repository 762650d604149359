/*
 * Stand-in for the MoEngage SDK's record of the screens seen, written from its caller in
 * src/main/java (MoEDispatcher2). The stand-in SDK tracks no screens, so the set stays empty.
 */
package app.resources;

import java.util.Collections;
import java.util.Set;

public final class ScreenTracker {
    private static final ScreenTracker INSTANCE = new ScreenTracker();

    public final Set<String> screenNames = Collections.emptySet();

    public static ScreenTracker get() {
        return INSTANCE;
    }
}
