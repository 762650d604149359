/*
 * Holds the runnable that delivers a new push token to every listener in MoEPushKitHelper.
 */
package app.resources

object TokenHandler {

    // Passes a new token to every registered listener; posted on the main thread.
    internal class NotifyListenersRunnable(private val token: String) : Runnable {

        override fun run() {
            try {
                for (listener in MoEPushKitHelper.getInstance().listeners) {
                    // A failing listener is logged and the loop moves on to the next one.
                    try {
                        listener.onTokenAvailable(token)
                    } catch (e: Exception) {
                        Logger.log("PushKit_2.0.01_TokenHandler notifyListeners() : ", e)
                    }
                }
            } catch (e: Exception) {
                Logger.log("PushKit_2.0.01_TokenHandler notifyListeners() : ", e)
            }
        }
    }
}
