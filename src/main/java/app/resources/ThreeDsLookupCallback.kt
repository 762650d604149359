package app.resources

import com.braintreepayments.api.models.ThreeDSecureLookup
import com.braintreepayments.api.models.ThreeDSecureRequest

class ThreeDsLookupCallback(private val context: WebSwitchContext) : ThreeDSecureLookupListener {

    override fun onLookupComplete(request: ThreeDSecureRequest, lookup: ThreeDSecureLookup) {
        // The lookup result is handed to ThreeDsResultHandler together with the web switch
        // context.
        ThreeDsResultHandler.handleLookup(context, request, lookup)
    }
}
