/*
 * Completion callback that only logs when a remove device request completes.
 */
package app.resources

import io.reactivex.functions.Action

internal object RemoveDeviceOnComplete : Action {
    override fun run() {
        ErrorLogger.log("#### removeDevices onComplete response")
    }
}
