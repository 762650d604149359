/*
 * Downloads an eSIM profile and reports the result through esimDownloadListener. downloadEsim
 * registers a receiver for an app-private broadcast action, points a PendingIntent at it and asks
 * EuiccManager to download the profile and switch to it. The Single only confirms that the request
 * was handed over. The real result comes back as a broadcast, and onReceive turns its result code
 * into a listener callback. release is called after success, error or a Single failure; it
 * disposes the Single's subscription and unregisters the receiver. The listener must be set before
 * downloadEsim, because the callbacks read it without a null check.
 */
package app.resources

import android.app.Activity
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.telephony.euicc.DownloadableSubscription
import android.telephony.euicc.EuiccManager
import androidx.annotation.RequiresApi
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

class EsimDownloadManager(private val context: Context) {

    /**
     * It must be assigned before any result arrives, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var esimDownloadListener: EsimDownloadListener
    private val subscriptions = CompositeDisposable()


    /**
     * Runs if the download Single fails, for example when downloadSubscription throws. It reports
     * the message to the listener and releases resources.
     */
    class DownloadFailureHandler(private val owner: EsimDownloadManager) : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            Logger3.log(throwable)
            owner.esimDownloadListener.onFailure("Failure in downloadEsim: " + throwable.localizedMessage)
            owner.release()
        }
    }

    /**
     * Only logs the "success" string, which marks that the request was submitted, not that the
     * profile was installed.
     */
    object DownloadSuccessLogger : Consumer<String> {
        override fun accept(result: String?) {
            Logger3.log(result)
        }
    }

    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(receiverContext: Context, intent: Intent?) {
            // The system sets this result code on the broadcast sent through the callback
            // PendingIntent.
            val resultCode = this.resultCode
            // It is 0 when the extra is missing, and null when no intent was delivered.
            val detailedCode = intent?.getIntExtra(EuiccManager.EXTRA_EMBEDDED_SUBSCRIPTION_DETAILED_CODE, 0)
            Logger3.log("onReceive: detailedCode- $detailedCode resultCode- $resultCode")
            when (resultCode) {
                EuiccManager.EMBEDDED_SUBSCRIPTION_RESULT_OK -> {
                    esimDownloadListener.onSuccess()
                    release()
                }
                // The user must act first. The receiver stays registered, so the result that
                // follows the resolution comes back here.
                EuiccManager.EMBEDDED_SUBSCRIPTION_RESULT_RESOLVABLE_ERROR -> {
                    // If the service is unavailable, the method returns without notifying the
                    // listener and without releasing.
                    val euiccMgr: EuiccManager = context.getSystemService(Context.EUICC_SERVICE) as? EuiccManager
                        ?: return

                    // The received intent is handed back as the callback once the user resolves the error
                    val callbackIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
                    // The context must be an Activity for this cast to succeed.
                    euiccMgr.startResolutionActivity(context as Activity, 0, intent, callbackIntent)
                }
                EuiccManager.EMBEDDED_SUBSCRIPTION_RESULT_ERROR -> {
                    esimDownloadListener.onFailure("onReceive: detailedCode: $detailedCode")
                    release()
                }
                else -> {
                    esimDownloadListener.onFailure("onReceive: detailedCode: $detailedCode")
                    release()
                }
            }
        }
    }

    /**
     * Dispose is skipped if it was already done, but the receiver is unregistered on every call.
     */
    fun release() {
        if (!subscriptions.isDisposed) {
            subscriptions.dispose()
            subscriptions.clear()
        }
        context.unregisterReceiver(receiver)
    }

    /** Downloads the profile of the activation code and switches to it; the listener hears the outcome. */
    @RequiresApi(28)
    fun downloadEsim(activationCode: String) {
        val filter = IntentFilter(ACTION_DOWNLOAD_SUBSCRIPTION)
        // From API 33 a runtime receiver must declare whether it is exported; NOT_EXPORTED limits
        // it to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= 33) context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        else context.registerReceiver(receiver, filter)
        // Setting the package makes the broadcast explicit, so it can reach the non-exported
        // receiver.
        val intent = Intent(ACTION_DOWNLOAD_SUBSCRIPTION).setPackage(context.packageName)
        // FLAG_MUTABLE lets the system fill result extras into the intent before it sends it back.
        val callbackIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
        subscriptions.add(Single.create(SubscriptionDownloadAction(this, DownloadableSubscription.forActivationCode(activationCode), callbackIntent))
                .subscribe(DownloadSuccessLogger, DownloadFailureHandler(this)))
    }

    @RequiresApi(28)
    class SubscriptionDownloadAction(private val owner: EsimDownloadManager, private val subscription: DownloadableSubscription, private val intent: PendingIntent
    ) : SingleOnSubscribe<String> {

        override fun subscribe(emitter: SingleEmitter<String>) {
            val mgr: EuiccManager = owner.context.getSystemService(Context.EUICC_SERVICE) as EuiccManager
            // The true argument asks the system to switch to the subscription once the download
            // completes.
            mgr.downloadSubscription(subscription, true, intent)
            // It emits right after the request is handed over, before the download finishes.
            emitter.onSuccess("success")
        }
    }

    companion object {
        /**
         * The same action string is used by the receiver's filter and by the callback intent,
         * which ties them together.
         */
        const val ACTION_DOWNLOAD_SUBSCRIPTION = "download_subscription"
    }
}
