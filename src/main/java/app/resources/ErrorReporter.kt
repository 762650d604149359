/*
 * Error consumer for Rx subscriptions that passes each throwable to Logger.error.
 */
package app.resources

import io.reactivex.functions.Consumer

object ErrorReporter : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        Logger.error(throwable)
    }

}
