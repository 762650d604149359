/*
 * Stand-in for the MoEngage SDK's listener of the app going to the background, written from its
 * implementers in src/main/java (GeofenceController). The stand-in SDK sends no such event.
 */
package app.resources;

import android.content.Context;

public interface AppBackgroundListener {
    void goingToBackground(Context context);
}
