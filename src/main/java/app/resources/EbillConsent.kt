package app.resources

/**
 * E-bill consent of an order: the flow it is offered in, its link and the discount per segment.
 */
class EbillConsent {
    var enabled: EbillFlow? = null
        private set
    var ctaUrl: String? = null
        private set
    var b2bDiscount: Double? = null
        private set
    var b2cDiscount: Double? = null
        private set
}
