/*
 * Checks the two guards of AdIdFetcher.fetchAdvertisingInfo under Robolectric. A call on the test
 * thread, which counts as the main thread, throws IllegalStateException with a fixed message. A
 * call from a worker thread gets past that guard and then fails with
 * PackageManager.NameNotFoundException.
 */
package app.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.pm.PackageManager;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdIdFetcherTest {

    @Test
    public void refusesTheMainThreadAndNeedsThePlayStore() throws Exception {
        IllegalStateException onMain = assertThrows(IllegalStateException.class,
                () -> AdIdFetcher.fetchAdvertisingInfo(RuntimeEnvironment.getApplication()));
        assertEquals("Cannot be called from the main thread", onMain.getMessage());

        ExecutorService worker = Executors.newSingleThreadExecutor();
        Future<AdIdFetcher.AdIdInfo> off = worker.submit(
                () -> AdIdFetcher.fetchAdvertisingInfo(RuntimeEnvironment.getApplication()));
        // Future.get wraps the task's exception in ExecutionException, so the real failure is read
        // from its cause.
        ExecutionException failure = assertThrows(ExecutionException.class, off::get);
        assertEquals(PackageManager.NameNotFoundException.class, failure.getCause().getClass());
        // Stops the worker thread once both asserts have passed.
        worker.shutdown();
    }
}
