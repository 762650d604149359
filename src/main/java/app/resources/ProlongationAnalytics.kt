/*
 * Builds analytics parameter maps from the prolongation flow's state and sends them to the
 * tracker. buildEventParams collects the fields that every flow event shares. trackContinue and
 * trackError add a reason or an error to that map and pass it to trackLogEvent, which copies it
 * into a fresh AnalyticsEvent. trackScreenView builds its smaller map itself. Nothing is kept
 * between calls.
 */
package app.resources

import java.util.HashMap

/**
 * The contract prolongation flow's analytics: each event carries the service, the offer, the step
 * and the choices made so far, and goes to the app's analytics tracker under the "cp" category.
 */
class ProlongationAnalytics(private val tracker: AnalyticsTracker) {

    /**
     * Null inputs leave their key out rather than storing null. For example, a null filter gives
     * neither product_id nor variant_id. plan_type, success, alternate_flow and payment_tariff are
     * always present.
     */
    fun buildEventParams(filter: ServiceFilter?, serviceId: String?, number: String?, categoryId: String?, segmentId: String?,
                         assetType: String?, subtitle: String?, price: Double?, planType: OfferType, serial: String?,
                         devicePosition: Int?, consents: Any?, previousStep: FlowStep?, success: Boolean, alternate: Boolean,
                         paymentOption: PaymentOption?, paymentTariff: Boolean): HashMap<String, Any> {
        val params = HashMap<String, Any>()
        // The map's values are non-null Any, so this helper drops nulls instead of inserting them.
        fun put(key: String, value: Any?) {
            if (value != null) params[key] = value
        }
        put("product_id", filter?.productId)
        put("variant_id", filter?.variantId)
        put("service_id", serviceId)
        put("number", number)
        put("category_id", categoryId)
        put("segment_id", segmentId)
        put("asset_type", assetType)
        put("subtitle", subtitle)
        put("price", price)
        put("plan_type", planType.name)
        put("serial", serial)
        put("device_position", devicePosition)
        // Consents go in as their toString text, not as the object.
        put("consents", consents?.toString())
        put("previous_step", previousStep?.screenAction)
        put("success", success)
        put("alternate_flow", alternate)
        put("payment_option", paymentOption?.typeId)
        put("payment_tariff", paymentTariff)
        return params
    }

    /**
     * params is copied first and extra second, so a key in extra overwrites the same key from
     * params.
     */
    fun trackLogEvent(event: String?, params: HashMap<String, Any>, extra: HashMap<String, Any>?) {
        val analyticsEvent = AnalyticsEvent.create()
        analyticsEvent.params.putAll(params)
        extra?.let { analyticsEvent.params.putAll(it) }
        tracker.trackEvent(CATEGORY, event, analyticsEvent)
    }

    fun trackContinue(screenAction: String?, filter: ServiceFilter?, serviceId: String?, number: String?, categoryId: String?,
                      segmentId: String?, assetType: String?, subtitle: String?, price: Double?, planType: OfferType,
                      serial: String?, devicePosition: Int?, consents: Any?, previousStep: FlowStep?, paymentTariff: Boolean,
                      alternate: Boolean, reason: String?, paymentOption: PaymentOption?) {
        // Continue events always report success true.
        val params = buildEventParams(filter, serviceId, number, categoryId, segmentId, assetType, subtitle, price, planType,
                serial, devicePosition, consents, previousStep, true, alternate, paymentOption, paymentTariff)
        // reason is added after the build and only when it is non-null.
        reason?.let { params["reason"] = it }
        trackLogEvent(screenAction, params, null)
    }

    fun trackError(throwable: Throwable, filter: ServiceFilter?, serviceId: String?, number: String?, categoryId: String?,
                   segmentId: String?, assetType: String?, subtitle: String?, price: Double?, planType: OfferType,
                   serial: String?, devicePosition: Int?, consents: Any?, previousStep: FlowStep?, alternate: Boolean,
                   paymentOption: PaymentOption?) {
        // Error events always report success false and payment_tariff false.
        val params = buildEventParams(filter, serviceId, number, categoryId, segmentId, assetType, subtitle, price, planType,
                serial, devicePosition, consents, previousStep, false, alternate, paymentOption, false)
        // A throwable without a message falls back to its class name. For example, a bare
        // IllegalStateException gives "IllegalStateException".
        params["error"] = throwable.message ?: throwable.javaClass.simpleName
        trackLogEvent("cp_error", params, null)
    }

    /**
     * Skips buildEventParams, so only these eight keys can appear. alternate_flow is always set,
     * and the other keys are dropped when null.
     */
    fun trackScreenView(screenName: String, serviceId: String?, number: String?, subtitle: String?, price: Double?,
                        alternate: Boolean, categoryId: String?, segmentId: String?, reason: String?) {
        val analyticsEvent = AnalyticsEvent.create()
        mapOf("service_id" to serviceId, "number" to number, "subtitle" to subtitle, "price" to price,
                "alternate_flow" to alternate, "category_id" to categoryId, "segment_id" to segmentId, "reason" to reason)
                .forEach { (key, value) -> if (value != null) analyticsEvent.params[key] = value }
        tracker.trackEvent(CATEGORY, screenName, analyticsEvent)
    }

    private companion object {
        const val CATEGORY = "cp"
    }
}
