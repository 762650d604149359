/*
 * Lazily builds one shared inbox manager using double-checked locking. Once the manager exists,
 * later calls return it and ignore the context and config they pass.
 */
package app.resources

import android.content.Context

/**
 * Object to provide the instance of the inbox manager.
 */
object InboxManagerProvider {
    @Volatile
    private var instance: InboxManager2? = null

    @JvmStatic
    fun getInboxManager(context: Context, sdkConfig: SdkConfig): InboxManager2 {
        return instance ?: synchronized(InboxManagerProvider::class.java) {
            instance ?: InboxManager2(InboxStorageImpl(context, sdkConfig), sdkConfig).also {
                instance = it
            }
        }
    }
}
