/*
 * Both methods are final with empty bodies, so any uri or path is dropped.
 */
package app.resources;

import android.net.Uri;

public class UriCallbacks {

    public final void onUri(Uri uri) {
    }

    public final void onPath(String path) {
    }
}
