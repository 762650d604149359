/*
 * Error consumer that does nothing with its input, so failures are silently ignored.
 */
package app.resources

import io.reactivex.functions.Consumer

object BusinessCallEmptyConsumer: Consumer<Any> {
    override fun accept(t: Any) {}
}
