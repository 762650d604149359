package app.resources

import app.resources.Consumer

object ErrorReporter : Consumer<Throwable> {

    /**
     * Terminal error handler for payment processing, using Logger.error.
     */
    override fun accept(throwable: Throwable) {
        Logger.error(throwable)
    }

}
