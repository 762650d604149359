/*
 * Processes one Result on the calling thread and posts the outcome to the owner's handler: message
 * 0 carries the processed value, and message 1 carries a RuntimeException thrown while processing.
 */
package app.resources;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BasePendingResult;

final class PendingResultRunnable implements Runnable {
    private final ResultPoster owner;
    private final Result request;

    PendingResultRunnable(ResultPoster resultPoster, Result result) {
        this.owner = resultPoster;
        this.request = result;
    }

    @Override
    public final void run() {
        try {
            // The BasePendingResult flag is true only while processing runs, and the finally block
            // resets it even when process throws.
            BasePendingResult.zadr.set(Boolean.TRUE);
            this.owner.handler.sendMessage(this.owner.handler.obtainMessage(0, this.owner.processor.process(this.request)));
        } catch (RuntimeException e) {
            this.owner.handler.sendMessage(this.owner.handler.obtainMessage(1, e));
        } finally {
            BasePendingResult.zadr.set(Boolean.FALSE);
            // Cleanup runs on success and on failure; the owner is reported finished only if its
            // client reference still yields a client.
            ResultPoster.clearRequest(this.owner, this.request);
            ApiClient apiClient = (ApiClient) this.owner.apiClientRef.get();
            if (apiClient != null) {
                apiClient.notifyFinished(this.owner);
            }
        }
    }
}
