package app.resources

/**
 * The free-text comment of an order; an inputLimit of 0 or none means no length limit.
 */
class OrderComment {
    var enabled: Boolean? = null
        private set
    var inputLimit: Int? = null
        private set
}
