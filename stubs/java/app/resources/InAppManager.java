/*
 * Stand-in for the MoEngage SDK's holder of the in-app module, written from its caller in
 * src/main/java (MoEDispatcher2): the module is the in-app controller stand-in, which has no
 * campaigns to show.
 */
package app.resources;

import android.content.Context;

import com.moengage.inapp.internal.InAppController;

public final class InAppManager {
    private static final InAppManager INSTANCE = new InAppManager();

    public final InAppController controller = InAppController.getInstance();

    public static InAppManager get() {
        return INSTANCE;
    }

    public boolean canShowInApp(Context context) {
        return InAppController.canShowInApp(context);
    }
}
