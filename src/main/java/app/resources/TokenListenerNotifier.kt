/*
 * A Runnable that the token handler posts to the main thread; run fetches the helper instance and
 * logs any exception.
 */
package app.resources

import com.moengage.core.Logger

internal class TokenListenerNotifier(
        private val token: String
) : Runnable {
    override fun run() {
        try {
            val helper: MiPushHelper = MiPushHelper.getInstance()
        } catch (e: Exception) {
            Logger.e("MiPush_2.1.00_TokenHandler notifyListeners: Exception: ", e)
        }
    }
}
