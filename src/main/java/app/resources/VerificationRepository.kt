/*
 * Combines the remote and local repositories behind one object and implements both interfaces by
 * plain delegation. Its no-argument registerDevice and unregisterDevice run the full flow. They
 * refuse with SOMETHING_WENT_WRONG when the SDK is disabled in the account settings or the account
 * is not enabled. Otherwise they build the request from local data, call the remote repository
 * and, on SUCCESS, persist the new registration state. Any exception, including the JSON and key
 * errors the delegates declare, is caught and reported as SOMETHING_WENT_WRONG, so callers get a
 * NetworkResult tagged with the request type instead of an exception.
 */
package app.resources

import android.os.Build

import com.moe.pushlibrary.models.GeoLocation
import com.moengage.core.exceptions.SdkNotInitializedException
import com.moengage.core.internal.rest.exceptions.UTF8EncodingException

import java.security.InvalidKeyException

import org.json.JSONException

class VerificationRepository(
    private val remoteRepository: RemoteRepository,
    val localRepository: LocalRepository3
) : RemoteRepository, LocalRepository3 {

    private val tag = "IntVerify_VerificationRepository"
    override fun isRegistered() = localRepository.isRegistered()

    @Throws(
        SdkNotInitializedException::class,
        UTF8EncodingException::class,
        InvalidKeyException::class,
        JSONException::class
    )
    override fun registerDevice(request: RegisterRequest): ApiResult {
        return remoteRepository.registerDevice(request)
    }

    override fun getAccountState(): AccountSettings {
        return localRepository.getAccountState()
    }

    @Throws(JSONException::class)
    override fun createBaseRequest(): BaseRequest {
        return localRepository.createBaseRequest()
    }

    override fun getFcmToken(): String {
        return localRepository.getFcmToken()
    }

    @Throws(
        SdkNotInitializedException::class,
        UTF8EncodingException::class,
        InvalidKeyException::class,
        JSONException::class
    )
    override fun unregisterDevice(request: UnregisterRequest): ApiResult {
        return remoteRepository.unregisterDevice(request)
    }

    override fun setRegisterTime(registeredTime: Long) {
        return localRepository.setRegisterTime(registeredTime)
    }

    override fun getRegisterTime(): Long {
        return localRepository.getRegisterTime()
    }

    override fun setRegistered(registered: Boolean) {
        return localRepository.setRegistered(registered)
    }

    fun registerDevice(): NetworkResult {
        return try {
            // The checks run in this order, so a disabled SDK is reported before the account
            // holder is read.
            if (!localRepository.getAccountState().isSdkEnabled) {
                Logger.v("$tag registerDevice() : SDK disabled")
                return NetworkResult(RequestType.REGISTER_DEVICE, ApiResult.SOMETHING_WENT_WRONG)
            }
            if (!AccountHolder.getAccount().isAccountEnabled) {
                Logger.v("$tag registerDevice() : Account blocked will not make api call.")
                return NetworkResult(RequestType.REGISTER_DEVICE, ApiResult.SOMETHING_WENT_WRONG)
            }
            // The location is sent as 0.0, 0.0, and the push id is the stored FCM token read at
            // call time.
            val request = RegisterRequest(
                createBaseRequest(),
                GeoLocation(0.0, 0.0),
                Build.MANUFACTURER,
                getFcmToken(),
                Build.MODEL
            )
            // Resolves to the RegisterRequest overload, which goes straight to the remote
            // repository.
            val result = registerDevice(request)
            if (result == ApiResult.SUCCESS) {
                // The register time is stored in milliseconds, the unit the one-hour validity
                // check compares against.
                localRepository.setRegistered(true)
                localRepository.setRegisterTime(StringUtils.currentTimeMillis())
            }
            NetworkResult(RequestType.REGISTER_DEVICE, result)
        } catch (e: Exception) {
            Logger.e("$tag registerDevice() : ", e)
            NetworkResult(RequestType.REGISTER_DEVICE, ApiResult.SOMETHING_WENT_WRONG)
        }
    }

    fun unregisterDevice(): NetworkResult {
        return try {
            if (!localRepository.getAccountState().isSdkEnabled) {
                Logger.v("$tag unregisterDevice() : SDK disabled")
                return NetworkResult(RequestType.UNREGISTER_DEVICE, ApiResult.SOMETHING_WENT_WRONG)
            }
            if (!AccountHolder.getAccount().isAccountEnabled) {
                Logger.v("$tag unregisterDevice() : Account blocked will not make api call.")
                return NetworkResult(RequestType.UNREGISTER_DEVICE, ApiResult.SOMETHING_WENT_WRONG)
            }
            val request = UnregisterRequest(createBaseRequest())
            val result = unregisterDevice(request)
            if (result == ApiResult.SUCCESS) {
                // Clearing the flag and zeroing the time makes any later validity check fail.
                localRepository.setRegistered(false)
                localRepository.setRegisterTime(0L)
            }
            NetworkResult(RequestType.UNREGISTER_DEVICE, result)
        } catch (e: Exception) {
            // Failures here are logged as warnings, while registration logs them as errors.
            Logger.w("$tag unregisterDevice() : ", e)
            NetworkResult(RequestType.UNREGISTER_DEVICE, ApiResult.SOMETHING_WENT_WRONG)
        }
    }

}
