/*
 * Sends device register and unregister calls as HTTPS POST requests to the host for the configured
 * data region. Each call wraps the request's params JSON under query_params in the body, executes
 * it and maps the outcome. No response gives IO_EXCEPTION, status 200 gives SUCCESS, and any other
 * status, such as 201 or 500, gives FAILURE. Errors while building the URL, body or request are
 * thrown to the caller rather than mapped to a result.
 */
package app.resources

import android.net.Uri

import com.moengage.core.exceptions.SdkNotInitializedException
import com.moengage.core.internal.rest.exceptions.UTF8EncodingException

import java.security.InvalidKeyException

import org.json.JSONException
import org.json.JSONObject

class RemoteRepositoryImpl(private val apiManager: ApiManager) : RemoteRepository {

    private val apiRequestFactory = ApiRequestFactory()

    @Throws(
        SdkNotInitializedException::class,
        UTF8EncodingException::class,
        InvalidKeyException::class,
        JSONException::class
    )
    override fun registerDevice(request: RegisterRequest): ApiResult {
        val url = Uri.Builder()
            .scheme("https")
            .encodedAuthority(ApiUrls.hostForRegion(SdkConfig.getInstance().dataRegion))
            .appendEncodedPath("integration/register_device")

        // Writes latitude and longitude as strings, plus manufacturer, push id and model, into the
        // params JSON.
        val queryParams = request.params
        queryParams.json.put("lat", request.location.latitude.toString())
        queryParams.json.put("lng", request.location.longitude.toString())
        queryParams.json.put("manufacturer", request.manufacturer)
        queryParams.json.put("push_id", request.pushId)
        queryParams.json.put("model", request.model)

        val payload = JSONObject()
        payload.put("query_params", request.params.json)

        val requestBuilder = ApiUrls
            .buildRequest(url.build(), HttpRequest.HttpMethod.POST, request.appId)
        requestBuilder.body = payload

        val response = HttpClient(requestBuilder.build()).execute() ?: return ApiResult.IO_EXCEPTION
        return if (response.statusCode == 200) {
            ApiResult.SUCCESS
        } else {
            ApiResult.FAILURE
        }
    }

    @Throws(
        SdkNotInitializedException::class,
        UTF8EncodingException::class,
        InvalidKeyException::class,
        JSONException::class
    )
    override fun unregisterDevice(request: UnregisterRequest): ApiResult {
        val url = Uri.Builder()
            .scheme("https")
            .encodedAuthority(ApiUrls.hostForRegion(SdkConfig.getInstance().dataRegion))
            .appendEncodedPath("integration/unregister_device")

        // Unregistration sends the params as they are, with no device or location fields added.
        val payload = JSONObject()
        payload.put("query_params", request.params.json)

        val requestBuilder = ApiUrls
            .buildRequest(url.build(), HttpRequest.HttpMethod.POST, request.appId)
        requestBuilder.body = payload

        val response = HttpClient(requestBuilder.build()).execute() ?: return ApiResult.IO_EXCEPTION
        return if (response.statusCode == 200) {
            ApiResult.SUCCESS
        } else {
            ApiResult.FAILURE
        }
    }
}
