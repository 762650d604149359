package app.resources

/**
 * The Firebase push module's view of the marketing SDK's storage: the FCM token, whether the SDK
 * is enabled and the push settings.
 */
interface FirebaseRepository {

    fun saveToken(token: String)

    fun getToken(): String

    fun isSdkEnabled(): Boolean

    fun getPushConfig(): AccountSettings
}
