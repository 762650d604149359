/*
 * Error consumer that does nothing; the shared-data detail load uses it.
 */
package app.resources

import io.reactivex.functions.Consumer

object SharedDataEmptyConsumer: Consumer<Any> {
    override fun accept(t: Any) {}
}
