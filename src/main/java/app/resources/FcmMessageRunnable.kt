/*
 * Runnable that walks FirebaseEventHub's listeners and logs the received RemoteMessage under each
 * listener's tag. An exception for one listener is logged under the controller's tag and the loop
 * moves on; the outer catch covers reading the listener list.
 */
package app.resources

import com.google.firebase.messaging.RemoteMessage

internal class FcmMessageRunnable(
    private val fcmController: FcmController,
    private val remoteMessage: RemoteMessage
) : Runnable {

    override fun run() {
        try {
            val list = FirebaseEventHub.getInstance().listeners
            for (listener in list) {
                try {
                    Logger2.log("${listener.tag} onNonMoEngageMessageReceived() : remoteMessage: $remoteMessage")
                } catch (e: Exception) {
                    Logger2.log("${fcmController.tag} onNonMoEngagePushReceived() : ", e)
                }
            }
        } catch (e: Exception) {
            Logger2.log("${fcmController.tag} onNonMoEngagePushReceived() : ", e)
        }
    }
}
