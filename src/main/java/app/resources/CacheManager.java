package app.resources;

import android.content.Context;

import java.io.File;

/**
 * Cached API responses, kept on disk in one folder per cache group (such as "messages" or
 * "hgw_home") under the app's cache folder.
 */
public class CacheManager {

    private final File cacheRoot;

    public CacheManager(Context context) {
        this.cacheRoot = new File(context.getCacheDir(), "api-cache");
    }

    /**
     * Drops every cached response of the group, so its next request goes to the server.
     */
    public void invalidateGroup(String group) {
        if (group == null || group.isEmpty()) {
            return;
        }
        delete(new File(cacheRoot, group));
    }

    /**
     * Drops every cached response of every group.
     */
    public void clear() {
        delete(cacheRoot);
    }

    private static synchronized void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        if (file.exists() && !file.delete()) {
            AppLogger.log("Could not delete cached file " + file.getPath());
        }
    }
}
