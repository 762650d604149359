package app.resources;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.meldalio.oneapp.cmsinterface.IConfigWorkManager;

import java.util.Map;

/**
 * Starts the update of the CMS configuration that a "config" push message announces, as
 * background work; a later announcement replaces one not yet done.
 */
public class ConfigWorkManager implements IConfigWorkManager {
    static final String WORK_NAME = "CmsConfigUpdate";

    private final Context context;

    public ConfigWorkManager(Context context) {
        this.context = context;
    }

    @Override
    public void prepareUpdateProcess(Map<String, String> data) {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(ConfigUpdateWorker.class)
                .setInputData(new Data.Builder().putString(ConfigUpdateWorker.KEY_VERSION, data.get("version")).build())
                .build();
        WorkManager.getInstance(context).enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, request);
    }
}
