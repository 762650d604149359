/*
 * Contract for the device register and unregister network calls. Each returns an ApiResult for a
 * completed attempt, or throws one of the declared exceptions when the SDK is not initialized or
 * encoding, key or JSON handling fails.
 */
package app.resources

import com.moengage.core.exceptions.SdkNotInitializedException
import com.moengage.core.internal.rest.exceptions.UTF8EncodingException

import java.security.InvalidKeyException

import org.json.JSONException

interface RemoteRepository {
    @Throws(
        SdkNotInitializedException::class,
        UTF8EncodingException::class,
        InvalidKeyException::class,
        JSONException::class
    )
    fun registerDevice(request: RegisterRequest): ApiResult

    @Throws(
        SdkNotInitializedException::class,
        UTF8EncodingException::class,
        InvalidKeyException::class,
        JSONException::class
    )
    fun unregisterDevice(request: UnregisterRequest): ApiResult
}
