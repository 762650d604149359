/*
 * Stand-in for the MoEngage SDK's content URI of its events table, written from its caller in
 * src/main/java (MoEDispatcher2), under the SDK's provider authority.
 */
package app.resources;

import android.content.Context;
import android.net.Uri;

public enum EventUris {
    events;

    public Uri forContext(Context context) {
        return Uri.parse("content://" + AuthorityProvider.authority(context) + "/" + name());
    }
}
