/*
 * Runs a list of BuoyServiceTask steps in order, starting each one only after the previous one
 * reports success. runNext executes the head task. On success the head is removed, its code and
 * data are kept as the last result, and runNext recurses. The first failure ends the chain with
 * that failure's code and data and leaves the failed task at the head of the list.
 */
package app.resources;

import java.util.ArrayList;
import java.util.List;

public class BuoyRequestChain {

    private static final String logTag = BuoyRequestChain.class.getSimpleName();
    private String lastResult = null;
    private int lastCode = 0;
    List<BuoyServiceTask> requests = new ArrayList();

    public final void runNext(final ChainCallback callback) {
        synchronized (requests) {
            // An empty list completes with the last successful result, or with code 0 and null
            // data if no task has run.
            if (requests.size() == 0) {
                callback.onComplete(lastCode, lastResult);
                return;
            }
            BuoyServiceTask task = requests.get(0);
            // Null entries are removed and skipped without calling the chain callback.
            if (task == null) {
                requests.remove(0);
                runNext(callback);
            } else {
                task.execute(new RequestCallback() {

                    @Override
                    public final void onSuccess(int errorCode, String data) {

                        String logTag = BuoyRequestChain.logTag;
                        // Locks the same list as runNext, so the removal and the next step cannot
                        // interleave with another runNext. Java locks are reentrant, so a task
                        // that succeeds synchronously inside execute, as BuoyConnectTask does when
                        // already connected, can re-enter here on the same thread.
                        synchronized (BuoyRequestChain.this.requests) {
                            if (BuoyRequestChain.this.requests.size() > 0) {
                                BuoyRequestChain.this.requests.remove(0);
                            }
                            BuoyRequestChain.this.lastResult = data;
                            BuoyRequestChain.this.lastCode = errorCode;
                            BuoyRequestChain.this.runNext(callback);
                        }
                    }

                    @Override
                    public final void onFailure(int errorCode, String data) {

                        String logTag = BuoyRequestChain.logTag;
                        callback.onComplete(errorCode, data);
                    }
                });
            }
        }
    }

    public interface ChainCallback {
        void onComplete(int errorCode, String data);
    }
}
