/*
 * Builds the verification repository on the first call, wiring a remote and a local repository
 * into it, and caches the result. Later calls return the cached instance and ignore their context.
 */
package app.resources

import android.content.Context

object VerificationRepositoryHolder {
    private lateinit var repository: VerificationRepository

    fun getRepository(context: Context): VerificationRepository {
        if (::repository.isInitialized) return repository

        val apiManager = ApiManager()
        val remoteRepository = RemoteRepositoryImpl(apiManager)
        val sdkConfig = SdkConfig.getInstance()
        val localRepository = LocalRepositoryImpl2(context, sdkConfig)
        repository = VerificationRepository(remoteRepository, localRepository)
        return repository
    }
}
