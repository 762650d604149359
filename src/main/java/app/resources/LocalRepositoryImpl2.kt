/*
 * Implements the local repository by looking up the storage repository for the stored context and
 * config on every call. Nothing is cached here, so each read reflects current storage and each
 * write goes straight to it.
 */
package app.resources

import android.content.Context

import org.json.JSONException

class LocalRepositoryImpl2(private val context: Context, private val sdkConfig: SdkConfig) :
    LocalRepository3 {

    override fun isRegistered(): Boolean {
        return StorageProvider.getRepository(context, sdkConfig).repository.isRegistered()
    }

    override fun setRegistered(registered: Boolean) {
        StorageProvider.getRepository(context, sdkConfig).repository.setRegistered(registered)
    }

    override fun getRegisterTime(): Long {
        return StorageProvider.getRepository(context, sdkConfig).repository.getRegisterTime()
    }

    override fun setRegisterTime(registeredTime: Long) {
        StorageProvider.getRepository(context, sdkConfig).repository.setRegisterTime(
            registeredTime
        )
    }

    override fun getFcmToken(): String {
        return StorageProvider.getRepository(context, sdkConfig).getPushTokens().fcmToken
    }

    override fun getAccountState(): AccountSettings {
        return StorageProvider.getRepository(
            context,
            sdkConfig
        ).repository.getAccountSettings()
    }

    @Throws(JSONException::class)
    override fun createBaseRequest(): BaseRequest {
        return BaseRequest(
            SdkConfig.getInstance().appId,
            ApiUrls.getRequestParams(context),
            StorageProvider.getRepository(context, SdkConfig.getInstance()).getUniqueId()
        )
    }
}
