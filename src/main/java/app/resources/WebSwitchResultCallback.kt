package app.resources

import android.net.Uri
import com.braintreepayments.api.BraintreeFragment
import com.braintreepayments.api.interfaces.BraintreeResponseListener
import com.braintreepayments.api.models.LocalPaymentRequest
import com.braintreepayments.browserswitch.BrowserSwitchOptions
import com.meldalio.oneapp.core.data.entity.Money

class WebSwitchResultCallback<T>(
        private val money: Money,
        private val billingAddress: BillingAddress,
        private val context: BraintreeFragment) : BraintreeResponseListener<T> {

    override fun onResponse(t: T) {
        // Throws ClassCastException if the response is not a LocalPaymentRequest.
        val response = t as LocalPaymentRequest

        val request = BrowserSwitchOptions()
        // request code used to match the web switch result
        request.requestCode(13596)
        request.url(Uri.parse(response.approvalUrl))
        context.browserSwitch(request)
        // The tracking prefix falls back to "unknown" when the request names no payment type.
        context.sendAnalyticsEvent((response.paymentType ?: "unknown") + ".local-payment.webswitch.initiate.succeeded")
    }
}
