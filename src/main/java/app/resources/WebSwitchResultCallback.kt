package app.resources

import android.net.Uri
import com.meldalio.oneapp.core.data.entity.Money

class WebSwitchResultCallback<T>(
        private val money: Money,
        private val billingAddress: BillingAddress,
        private val context: WebSwitchContext) : ResponseCallback<T> {

    override fun onResponse(t: T) {
        // Throws ClassCastException if the response is not a WebSwitchResponse.
        val response = t as WebSwitchResponse

        val request = WebSwitchRequest()
        // request code used to match the web switch result
        request.requestCode = 13596
        request.uri = Uri.parse(response.redirectUrl)
        context.webSwitchLauncher.launch(request, context)
        // The tracking prefix falls back to "unknown" when none is configured.
        context.trackEvent((TrackingConfig.prefix ?: "unknown") + ".local-payment.webswitch.initiate.succeeded")
    }
}
