/*
 * Concrete batch sender that passes the given batch file paths, with the inherited context, to
 * MessageUtils.sendBatch.
 */
package app.resources;

import android.content.Context;

import java.util.List;

public final class BatchSender extends BaseBatchSender {

    public BatchSender(Context context) {
        super(context);
    }

    @Override
    public final void sendBatch(List<String> batchPaths) {
        MessageUtils.sendBatch(context, batchPaths);
    }
}
