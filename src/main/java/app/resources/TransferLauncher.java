/*
 * Holds the context that openView uses to start the transfer activity, plus a log tag shared with
 * the client.
 */
package app.resources;

import android.content.Context;

public class TransferLauncher {

    static final String logTag = TransferLauncher.class.getSimpleName();
    Context context;

    public TransferLauncher(Context context) {
        this.context = context;
    }
}
