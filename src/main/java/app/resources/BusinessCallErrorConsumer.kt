/*
 * Error consumer that casts its input to Throwable and passes it to Logger.logError.
 */
package app.resources

import io.reactivex.functions.Consumer

object BusinessCallErrorConsumer: Consumer<Any> {
    override fun accept(t: Any) {
        Logger.logError(t as Throwable)
    }
}
