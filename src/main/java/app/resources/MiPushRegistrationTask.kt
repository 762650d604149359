/*
 * Runnable wrapper that registers with MiPush using its context.
 */
package app.resources

import android.content.Context

internal class MiPushRegistrationTask(private val context: Context) : Runnable {
    override fun run() {
        MiPushRegistrar.register(context)
    }
}
