/*
 * Stand-in for the MoEngage SDK's authority of its content provider, written from its caller in
 * src/main/java (MoEDispatcher2): "<package>.moengage.provider", as InboxStoreProvider serves it.
 */
package app.resources;

import android.content.Context;

public final class AuthorityProvider {
    private AuthorityProvider() {
    }

    public static String authority(Context context) {
        return context.getPackageName() + ".moengage.provider";
    }
}
