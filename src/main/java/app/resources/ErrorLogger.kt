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

    /**
     * Logs a step of a flow, for following it in the log.
     */
    @JvmStatic
    fun log(message: String) {
        Logger.log(message)
    }

    /**
     * Logs a message made from a String.format pattern and its arguments.
     */
    @JvmStatic
    fun log(format: String, vararg args: Any?) {
        Logger.log(String.format(format, *args))
    }

    @JvmStatic
    fun logFormatted(format: String, vararg args: Any?) {
        Logger.log(String.format(format, *args))
    }

    /**
     * Logs a failure that was replaced by a fallback.
     */
    @JvmStatic
    fun logError(throwable: Throwable) {
        Logger.logError(throwable)
    }

    @JvmStatic
    fun debug(message: String) {
        Logger.log(message)
    }

    @JvmStatic
    fun warn(message: String) {
        Logger.log(message)
    }

}
