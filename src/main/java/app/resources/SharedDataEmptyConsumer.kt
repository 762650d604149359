package app.resources

import app.resources.Consumer

/**
 * Accepts any value and does nothing; it serves as a no-op handler.
 */
object SharedDataEmptyConsumer: Consumer<Any> {
    override fun accept(t: Any) {}
}
