/*
 * Handles a new push token. Under one lock it ignores empty tokens and posts a listener
 * notification to the main thread. It then compares the token with the one stored under
 * "mi_push_token", and when they differ it registers the token with the device manager and stores
 * it with the push service name.
 */
package app.resources

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.moengage.core.ConfigurationProvider
import com.moengage.core.Logger
import com.moengage.core.MoEDispatcher
import com.moengage.core.MoEUtils

/**
 * Class to process new token received from push providers.
 */
object TokenHandler2 {

    /**
     * This lock makes concurrent calls run the read-compare-store sequence one at a time, so two
     * threads cannot both see the token as new.
     */
    private val LOCK = Any()

    /**
     * Notifies the listeners and sends the token to the server if it was not sent before.
     *
     * @param context Context
     */
    @JvmStatic
    fun processPushToken3(context: Context, token: String, registeredBy: String) {
        synchronized(LOCK) {
            Logger.v("MiPush_2.1.00_TokenHandler processPushToken() : Token: $token, Registered By: $registeredBy")
            if (MoEUtils.isEmptyString(token)) {
                Logger.e("MiPush_2.1.00_TokenHandler processPushToken() : Passed push token is empty no processing required.")
                return
            }
            // Listeners are notified for every non-empty token, including one that matches the
            // stored token.
            Handler(Looper.getMainLooper()).post(TokenListenerNotifier(token))

            val repository = MiPushRepositoryHolder.getRepository(context)


            val helper = SdkNotificationHelper()

            val pushToken =
                ConfigurationProvider.getInstance(repository.context).getString("mi_push_token", "")
            // If the stored token is "a" and "a" arrives, nothing is sent; if nothing is stored or
            // "b" arrives, the token is registered.
            if (MoEUtils.isEmptyString(pushToken) || pushToken != token) {
                Logger.v("MiPush_2.1.00_TokenHandler processPushToken() : Will try to send token to server. Token: $token")
                val dispatcher = MoEDispatcher.getInstance(context)
                dispatcher.deviceAddManager.registerOemPushToken(context)
                // The saved token is what the next call compares against, so a repeated token is
                // not sent again.
                ConfigurationProvider.getInstance(repository.context).putString("mi_push_token", token)
                ConfigurationProvider.getInstance(repository.context).putString("push_service", "MI_PUSH")
            } else {
                Logger.v("MiPush_2.1.00_TokenHandler processPushToken() : Token already sent to server. Need not resend again.")
            }
        }
    }
}
