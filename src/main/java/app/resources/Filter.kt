package app.resources

/**
 * A check of one value.
 */
interface Filter {
    fun matches(t: Any?): Boolean
}
