/*
 * Backs FirebaseRepository with the storage that StorageProvider returns for the held context and
 * SdkConfig, looked up afresh on every call. The token is written under the key "registration_id"
 * and read back through getPushTokens().fcmToken. The enabled flag comes from the stored SDK
 * status and the push config from account settings.
 */
package app.resources

import android.content.Context

class FirebaseRepositoryImpl(private val context: Context, private val sdkConfig: SdkConfig) : FirebaseRepository {

    override fun saveToken(token: String) {
        StorageProvider.getRepository(context, sdkConfig)
            .repository
            .put("registration_id", token)

    }

    override fun getToken(): String {
        return StorageProvider.getRepository(context, sdkConfig)
            .getPushTokens()
            .fcmToken
    }

    override fun isSdkEnabled(): Boolean {
        return StorageProvider.getRepository(context, sdkConfig)
            .repository
            .getSdkStatus()
            .isSdkEnabled
    }

    override fun getPushConfig(): AccountSettings {
        return StorageProvider.getRepository(context, sdkConfig)
            .repository
            .getAccountSettings()
    }
}
