/*
 * Lazily builds one FirebaseRepositoryWrapper around a FirebaseRepositoryImpl, using
 * double-checked locking on a private lock and a volatile field. The context and SdkConfig of the
 * first call are kept, and later calls return the same wrapper whatever context they pass.
 */
package app.resources

import android.content.Context

object FirebaseRepositoryProvider {

    private val lock: Any = Any()

    @Volatile
    private var repository: FirebaseRepositoryWrapper? = null

    fun getRepository(context: Context): FirebaseRepositoryWrapper {
        if (repository == null) {
            synchronized(lock) {
                if (repository == null) {
                    val sdkConfig = SdkConfig.getInstance()
                    val firebaseRep = FirebaseRepositoryImpl(context, sdkConfig)
                    repository = FirebaseRepositoryWrapper(firebaseRep)
                }
            }
        }

        return repository as FirebaseRepositoryWrapper
    }
}
