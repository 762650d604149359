/*
 * Stand-in for the MoEngage SDK FCM module's holder of the event listeners, written from its caller
 * in src/main/java (FcmMessageRunnable). No listener is added to it here.
 */
package app.resources;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FirebaseEventHub {
    private static final FirebaseEventHub INSTANCE = new FirebaseEventHub();

    public final List<FirebaseEventListener> listeners = new CopyOnWriteArrayList<>();

    public static FirebaseEventHub getInstance() {
        return INSTANCE;
    }
}
