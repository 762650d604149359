/*
 * Adds the CMS gateway headers to each request. It blocks the calling thread while it reads the
 * CMS API token, the user token and the device id. If the CMS token is real, it appends channel,
 * market, language, auth, environment, OS, device, user, app-version, tenant and optional product
 * headers before it forwards the request. An empty or dummy token instead returns a made-up 400
 * response with no network call.
 */
package app.resources

import android.os.Build
import com.meldalio.oneapp.cmsinterface.ICmsDataManager
import com.meldalio.oneapp.coreinterface.exception.TokenRefreshException
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.internal.Util

class CmsHeaderInterceptor(private val environment: AppEnvironment, private val languageService: LanguageService, private val cmsDataManager: dagger.Lazy<ICmsDataManager>, private val authService: dagger.Lazy<ServiceLocator>, private val product: String?) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        Logger3.log("Before cms Access token in interceptor!\nUrl: %s", request.url().toString())
        // blockingGet holds the OkHttp thread until the token stream emits; an empty string is
        // returned if it completes empty.
        val accessToken = cmsDataManager.get().apiToken.blockingGet("")
        // blockingFirst returns "Example" as the user token if the stream completes without
        // emitting anything.
        val userAccessToken = authService.get().userAccessToken.blockingFirst("Example")
        Logger3.log("After cms Access token in interceptor!\nUrl: %s",
                request.url().toString())
        if (!accessToken.isNullOrEmpty() && accessToken != "Dummy cms access token") {
            // addHeader appends to any header with the same name that is already on the request;
            // it does not replace it.
            val authenticatedRequest = chain.request().newBuilder()
            authenticatedRequest.addHeader("channel", "oneApp")
            authenticatedRequest.addHeader("natco-code", environment.natcoCodeForExternalGateway)
            authenticatedRequest.addHeader("natco-key", environment.bannerCmsApiKey)
            authenticatedRequest.addHeader("language", languageService.actualLanguage)
            authenticatedRequest.addHeader("user-token", userAccessToken)
            authenticatedRequest.addHeader("Authorization", "Bearer $accessToken")
            authenticatedRequest.addHeader("environment", environment.buildEnvironment)
            authenticatedRequest.addHeader("osName", "Android")
            authenticatedRequest.addHeader("osVersion", Build.VERSION.SDK_INT.toString())
            // This is a further blocking wait, on the device-id Single, and it happens only for
            // requests that are forwarded.
            val deviceId = (ComponentContainer.get() as CoreComponent).provideInstallationUtil().deviceIdSingle.blockingGet()
            // A null device id or user id is sent as an empty header value, not left out.
            authenticatedRequest.addHeader("deviceId", deviceId ?: "")
            val userId = getUserId()
            authenticatedRequest.addHeader("userId", userId ?: "")
            authenticatedRequest.addHeader("appVersion", "A${environment.appVersion}")
            authenticatedRequest.addHeader("x-tenant-language", languageService.cmsTranslationCode)
            // The product header is sent only when the interceptor was built with a non-null
            // product.
            if (product != null) {
                authenticatedRequest.addHeader("product", product)
            }
            // A tenant id that is empty or only whitespace falls back to the natco code, so
            // x-tenant-Id is always sent.
            if (!environment.tenantId.isBlank()) {
                authenticatedRequest.addHeader("x-tenant-Id", environment.tenantId);
            } else {
                authenticatedRequest.addHeader("x-tenant-Id", environment.natcoCode);
            }

            return chain.proceed(authenticatedRequest.build())
        } else {
            // The status code is 400 for both the dummy token and an empty token; only the message
            // tells them apart.
            return Response.Builder()
                    .protocol(Protocol.HTTP_1_1)
                    .code(400)
                    .message(if (accessToken.equals("Dummy cms access token")) "Cms Dummy token used for error propogation when logout not required" else "Invalid access token due to CMS access Token API Failure")
                    .body(Util.EMPTY_RESPONSE)
                    .request(chain.request())
                    .build()
        }
    }

    /**
     * Returns null when reading the app config throws TokenRefreshException; any other exception
     * still reaches the caller.
     */
    private fun getUserId(): String? {
        var userId: String? = null
        try {
            userId = (ComponentContainer.get() as CoreComponent).lazyAppConfig.get().userId
        } catch (e: TokenRefreshException) {
            // do nothing
        }
        return userId
    }
}
