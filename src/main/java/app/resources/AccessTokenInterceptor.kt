/*
 * Authorizes outgoing calls with the CMS API token. It reads the token synchronously and, when it
 * is a real token, replaces any Authorization header with a Bearer header and forwards the
 * request. Otherwise it returns a made-up response with an empty body and no network call: code
 * 100 for the dummy token, 400 for an empty one.
 */
package app.resources

import com.meldalio.oneapp.cmsinterface.ICmsDataManager
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.internal.Util

class AccessTokenInterceptor(private val mCmsDataManager: dagger.Lazy<ICmsDataManager>) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Blocks until a token is emitted; an empty string is used if the stream completes empty.
        val accessToken = mCmsDataManager.get().apiToken.blockingGet("")
        Logger3.log("Access token in interceptor!\nUrl: %s",
            request.url().toString())
        if (!accessToken.isNullOrEmpty() && accessToken != "Dummy cms access token") {
            val authenticatedRequest = request.newBuilder()
            // The existing Authorization header is removed first, so the request never carries two
            // values.
            authenticatedRequest.removeHeader("Authorization")
            authenticatedRequest.addHeader("Authorization", "Bearer $accessToken")
            return chain.proceed(authenticatedRequest.build())
        } else {
            // This response is built locally and is returned to the caller instead of going to the
            // server.
            return Response.Builder()
                .protocol(Protocol.HTTP_1_1)
                .code(if (accessToken.equals("Dummy cms access token")) 100 else 400)
                .message(if (accessToken.equals("Dummy cms access token")) "Cms Dummy token used for error propogation when logout not required" else "Invalid access token due to CMS access Token API Failure")
                .body(Util.EMPTY_RESPONSE)
                .request(chain.request())
                .build()
        }
    }

    companion object {}
}
