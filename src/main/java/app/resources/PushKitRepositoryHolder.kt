/*
 * Lazily creates one PushKitRepository over a LocalRepositoryImpl, using double-checked locking on
 * a volatile field.
 */
package app.resources

import android.content.Context

object PushKitRepositoryHolder {

    @Volatile
    private var repository: PushKitRepository? = null

    @JvmStatic
    fun getRepository(context: Context): PushKitRepository{
        // Only the first caller's context is kept; later contexts are ignored.
        if(repository == null){
            synchronized(PushKitRepositoryHolder::class.java){
                if(repository == null){
                    val repo = LocalRepositoryImpl(context, SdkConfig.getInstance())
                    repository = PushKitRepository(repo)
                }
            }
        }
        return repository as PushKitRepository
    }
}
