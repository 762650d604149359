/*
 * Completion callback that only logs when a delete time rule request completes.
 */
package app.resources

import io.reactivex.functions.Action

internal object DeleteTimeRuleOnComplete : Action {
    override fun run() {
        ErrorLogger.log("#### deleteTimeRule onComplete response")
    }
}
