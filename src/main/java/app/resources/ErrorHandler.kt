package app.resources

import app.resources.Consumer

/**
 * Shared error consumer: failures are only logged, never shown.
 */
object ErrorHandler : Consumer<Throwable> {
    public override fun accept(throwable: Throwable) {
        ErrorLogger.log(throwable)
    }

}
