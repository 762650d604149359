/*
 * Gives each outgoing request a new random UUID in the X-Request-Tracking-Id header and logs that
 * value, so a log line can be matched to its request.
 */
package app.resources

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.util.UUID

class RequestTrackingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain?): Response {
        // A null chain throws NullPointerException here.
        val builder: Request.Builder = chain!!.request().newBuilder()
        val requestTrackingId = UUID.randomUUID().toString()
        // header() replaces any tracking id that is already on the request, so there is exactly
        // one.
        builder.header("X-Request-Tracking-Id", requestTrackingId)
        Logger3.forTag("HttpTimberLogger").info("X-Request-Tracking-Id: $requestTrackingId")
        return chain.proceed(builder.build())
    }
}
