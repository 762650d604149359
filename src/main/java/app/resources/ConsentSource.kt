package app.resources

/**
 * Where the marketing consents of an order come from; sourceName is the value sent to the
 * server. NONE means the order has no marketing consents.
 */
enum class ConsentSource(val sourceName: String?) {
    NONE(null)
}
