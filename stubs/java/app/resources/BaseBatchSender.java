/*
 * Plain stand-in for the Meizu push SDK's batch sender base, which the copy BatchSender extends: it
 * keeps the context the sender is made with, and a sender says how a batch of paths is sent.
 */
package app.resources;

import android.content.Context;

import java.util.List;

public abstract class BaseBatchSender {

    protected final Context context;

    protected BaseBatchSender(Context context) {
        this.context = context;
    }

    public abstract void sendBatch(List<String> batchPaths);
}
