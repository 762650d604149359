/*
 * Implements LocalRepository by getting the repository from StorageProvider for the held context
 * and SdkConfig on every call, with no caching here. storeToken writes the "mi_push_token" key of
 * local storage, while getToken reads oemToken from getPushTokens.
 */
package app.resources

import android.content.Context

class LocalRepositoryImpl(private val context: Context, private val sdkConfig: SdkConfig) : LocalRepository {

    override fun storeToken(token: String) {
        val storageProvider = StorageProvider.getRepository(context, sdkConfig)
        storageProvider.getLocalStorage().store("mi_push_token", token)
    }

    override fun getToken(): String {
        return StorageProvider.getRepository(context, sdkConfig).getPushTokens().oemToken
    }

    override fun isPushEnabled(): Boolean {
        return StorageProvider.getRepository(context, sdkConfig).getLocalStorage().pushSettings.pushEnabled
    }

    override fun saveService(service: String) {
        val storageProvider = StorageProvider.getRepository(context, sdkConfig)
        storageProvider.getLocalStorage().saveService(service)
    }

    override fun getStatus(): AccountSettings {
        return StorageProvider.getRepository(context, sdkConfig).getLocalStorage().accountSettings
    }
}
