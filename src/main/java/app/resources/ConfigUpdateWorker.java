/*
 * WorkManager job that parses the version in its input and runs the CMS data manager's diff update
 * for it on the worker thread, blocking until done.
 */
package app.resources;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

/**
 * Fetches the CMS configuration's changes and stores the updated configuration.
 */
public class ConfigUpdateWorker extends Worker {
    static final String KEY_VERSION = "version";

    public ConfigUpdateWorker(@NonNull Context context, @NonNull WorkerParameters parameters) {
        super(context, parameters);
    }

    @NonNull
    @Override
    public Result doWork() {
        try {
            // parseInt throws NumberFormatException on a missing or non-numeric version; being a
            // RuntimeException, it lands in the catch and the work fails.
            int version = Integer.parseInt(getInputData().getString(KEY_VERSION));
            ((CoreComponent) ComponentContainer.get()).getLazyCmsDataManager().get().updateDiffCmsConfig(false, version).blockingGet();
            return Result.success();
        } catch (RuntimeException e) {
            Logger3.error(e, "CMS config update failed", "ConfigUpdateWorker");
            return Result.failure();
        }
    }
}
