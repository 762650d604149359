/*
 * Ignores each emitted value and passes the text "success" to ErrorLogger.log.
 */
package app.resources

import io.reactivex.functions.Consumer

object SuccessLogConsumer : Consumer<Any> {
    override fun accept(t: Any) {
        ErrorLogger.log("success")
    }
}
