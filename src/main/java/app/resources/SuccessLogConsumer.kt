package app.resources

import app.resources.ncm

object SuccessLogConsumer : ncm<Any> {
    /**
     * Logs a fixed message and ignores the emitted value.
     */
    override fun accept(t: Any) {
        ErrorLogger.logMessage("success")
    }
}
