package app.resources

import android.content.Context
import android.content.SharedPreferences

/**
 * The marketing SDK's local storage. Each app id has one [Storage], kept in the shared preferences
 * file "pref_moe" (followed by "_" and the app id when one is configured); the push modules keep
 * the push tokens, the push service and the account settings there.
 */
object StorageProvider {

    private const val PREFERENCES_NAME = "pref_moe"
    private const val KEY_FCM_TOKEN = "registration_id"
    private const val KEY_OEM_TOKEN = "mi_push_token"
    private const val KEY_PUSH_SERVICE = "push_service"
    private const val KEY_SDK_ENABLED = "sdk_enabled"
    private const val KEY_PUSH_OPTED_OUT = "push_opted_out"
    private const val KEY_REGISTERED = "verification_registered"
    private const val KEY_REGISTER_TIME = "verification_registration_time"

    private val storages = HashMap<String, Storage>()

    /**
     * The storage of the config's app id; the first caller's context opens it.
     */
    @JvmStatic
    fun getRepository(context: Context, sdkConfig: SdkConfig): Storage {
        val appId = sdkConfig.appId.orEmpty()
        synchronized(storages) {
            return storages.getOrPut(appId) {
                val name = if (appId.isEmpty()) PREFERENCES_NAME else "${PREFERENCES_NAME}_$appId"
                val appContext = context.applicationContext ?: context
                Storage(appContext.getSharedPreferences(name, Context.MODE_PRIVATE))
            }
        }
    }

    /**
     * The storage of an app id that [getRepository] opened before.
     */
    @JvmStatic
    fun getRepository(appId: String?, region: DataCenter?): Storage {
        synchronized(storages) {
            return storages.getValue(appId.orEmpty())
        }
    }

    @JvmStatic
    fun getSharedPreference(context: Context, sdkConfig: SdkConfig): SharedPreferenceWrapper =
        SharedPreferenceWrapper(getRepository(context, sdkConfig).preferences)

    @JvmStatic
    fun getSharedPreferenceWrapper(appId: String?, region: DataCenter?): SharedPreferenceWrapper =
        SharedPreferenceWrapper(getRepository(appId, region).preferences)

    class SharedPreferenceWrapper(val preferences: SharedPreferences)

    /**
     * The SDK is enabled and push is opted in until stored otherwise.
     */
    private fun readAccountSettings(preferences: SharedPreferences): AccountSettings {
        return AccountSettings(
            preferences.getBoolean(KEY_SDK_ENABLED, true),
            preferences.getBoolean(KEY_PUSH_OPTED_OUT, false)
        )
    }

    private fun putString(preferences: SharedPreferences, key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    class Storage internal constructor(internal val preferences: SharedPreferences) {

        /**
         * The device's id for the SDK, made once and kept.
         */
        fun getUniqueId(): String {
            return preferences.getString("APP_UUID", null) ?: java.util.UUID.randomUUID().toString().also {
                putString(preferences, "APP_UUID", it)
            }
        }

        val repository = Repository(preferences)

        private val localStorage = LocalStorage(preferences)

        fun getLocalStorage(): LocalStorage = localStorage

        /**
         * A token never stored reads as "".
         */
        fun getPushTokens(): PushTokens {
            return PushTokens(
                preferences.getString(KEY_FCM_TOKEN, null).orEmpty(),
                preferences.getString(KEY_OEM_TOKEN, null).orEmpty()
            )
        }
    }

    /**
     * Plain values and the SDK state.
     */
    class Repository internal constructor(private val preferences: SharedPreferences) {

        fun put(key: String, value: String) {
            putString(preferences, key, value)
        }

        fun getSdkStatus(): SdkStatus {
            return SdkStatus(readAccountSettings(preferences).isSdkEnabled)
        }

        fun getAccountSettings(): AccountSettings {
            return readAccountSettings(preferences)
        }

        /**
         * Whether the device is registered for the SDK's test-device verification, and when.
         */
        fun isRegistered(): Boolean = preferences.getBoolean(KEY_REGISTERED, false)

        fun setRegistered(registered: Boolean) {
            preferences.edit().putBoolean(KEY_REGISTERED, registered).apply()
        }

        fun getRegisterTime(): Long = preferences.getLong(KEY_REGISTER_TIME, 0L)

        fun setRegisterTime(registerTime: Long) {
            preferences.edit().putLong(KEY_REGISTER_TIME, registerTime).apply()
        }
    }

    /**
     * The push module's values: tokens, the push service that delivered the token, and the push
     * settings, which follow the stored opt-out.
     */
    class LocalStorage internal constructor(private val preferences: SharedPreferences) {

        val accountSettings: AccountSettings
            get() = readAccountSettings(preferences)

        val pushSettings: PushSettings
            get() = PushSettings(!readAccountSettings(preferences).isPushOptedOut)

        fun store(key: String, value: String) {
            putString(preferences, key, value)
        }

        fun saveService(service: String) {
            putString(preferences, KEY_PUSH_SERVICE, service)
        }
    }

    class SdkStatus(val isSdkEnabled: Boolean)

    class PushTokens(val fcmToken: String, val oemToken: String)

    class PushSettings(val pushEnabled: Boolean)
}
