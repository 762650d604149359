/*
 * Stand-in for the MoEngage SDK's clean-up of its stored data, written from its caller in
 * src/main/java (MoEDispatcher2). The stand-in SDK stores no tracked data, so there is none to clear.
 */
package app.resources;

import android.content.Context;

public final class DataCleaner {
    public void clear(Context context, ClearReason reason) {
    }
}
