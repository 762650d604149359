/*
 * Logs each throwable received; the detail presenter uses it as its error callback.
 */
package app.resources

import io.reactivex.functions.Consumer

internal object TimeRuleDetailErrorHandler : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Logger3.logError(throwable)
    }
}
