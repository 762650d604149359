/*
 * Listener for a finished Braintree 3-D Secure lookup. It continues verification at once, with
 * nothing checked or stored in between, so the lookup outcome is handled entirely by ThreeDSecure.
 */
package app.resources

import com.braintreepayments.api.BraintreeFragment
import com.braintreepayments.api.ThreeDSecure
import com.braintreepayments.api.interfaces.ThreeDSecureLookupListener
import com.braintreepayments.api.models.ThreeDSecureLookup
import com.braintreepayments.api.models.ThreeDSecureRequest

class ThreeDsLookupCallback(private val context: BraintreeFragment) : ThreeDSecureLookupListener {

    override fun onLookupComplete(request: ThreeDSecureRequest, lookup: ThreeDSecureLookup) {
        // The lookup result is handed to ThreeDSecure together with the Braintree fragment.
        ThreeDSecure.continuePerformVerification(context, request, lookup)
    }
}
