package app.resources

import io.reactivex.functions.Consumer

object ErrorLogger : Consumer<Throwable> {

    /**
     * Terminal error handler for direct payment info, using Logger.log.
     */
    override fun accept(throwable: Throwable) {
        Logger.log(throwable)
    }

    /**
     * Logs a failure that the caller handles no further.
     */
    @JvmStatic
    fun log(throwable: Throwable) {
        Logger.log(throwable)
    }

}
