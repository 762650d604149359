package app.resources

/**
 * Terms-and-conditions consent of an order and the link to the terms.
 */
class TermsAndCondition {
    var enabled: Boolean = false
        private set
    var ctaUrl: String? = null
        private set
}
