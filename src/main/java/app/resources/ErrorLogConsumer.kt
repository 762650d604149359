package app.resources

import io.reactivex.functions.Consumer

/**
 * This can be used as a general error logging consumer.
 * It will simply log errors without further handling.
 */
object ErrorLogConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        ErrorLogger.log(throwable)
    }
}
