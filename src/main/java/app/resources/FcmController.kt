/*
 * Obtains a Firebase push token and passes it to PushTokenRegistrar, retrying while the app is in
 * the foreground. getPushToken checks canRegisterForPush and then takes one of two paths. If a
 * sender id is set, it posts Work to EventBus that fetches a token for that id. Otherwise it asks
 * FirebaseInstanceId for the instance id and handles the result in a completion listener. An empty
 * token or an exception calls scheduleTokenRegistrationRetry, which runs getPushToken again on
 * retryExecutor; goingToBackground shuts that executor down.
 */
package app.resources

import android.content.Context
import com.google.firebase.iid.FirebaseInstanceId
import com.moengage.core.MoEngage
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class FcmController private constructor() : AppBackgroundListener {
    val tag = "FCM_5.0.01_FcmController"
    /**
     * Null until the first retry; created by scheduleTokenRegistrationRetry and created again
     * after goingToBackground has shut it down.
     */
    private var retryExecutor: ScheduledExecutorService? = null

    init {
        ListenerRegistry.getInstance().backgroundListeners.add(this)
    }

    companion object {
        @Volatile
        private var instance: FcmController? = null

        /**
         * Double-checked locking: the unlocked check skips the lock once the instance exists. The
         * second check inside the lock keeps two racing threads from each constructing, and so
         * each registering, a controller.
         */
        fun getInstance(): FcmController {
            if (instance == null) {
                synchronized(FcmController::class.java) {
                    if (instance == null)
                        instance = FcmController()

                }
            }
            return instance as FcmController
        }

        /**
         * Both the FCM config flag and the stored SDK status must be true; if either is false,
         * getPushToken returns without fetching or scheduling anything.
         */
        private fun canRegisterForPush(context: Context): Boolean {
            return SdkConfig.getInstance().pushConfig.fcmConfig.isEnabled &&
                    FirebaseRepositoryProvider.getRepository(context).localRepository.isSdkEnabled()
        }

        private fun processPushTokenForSenderId(controller: FcmController, context: Context) {
            try {
                val senderId = SdkConfig.getInstance().pushConfig.fcmConfig.senderId
                // A null senderId yields a null token, which takes the retry branch.
                // FirebaseInstanceId.getToken(senderId, scope) blocks until it answers, and here
                // it runs inside the Work posted by getPushToken.
                val token: String? = senderId?.let { FirebaseInstanceId.getInstance().getToken(it, "FCM") }
                when (StringUtils.isNullOrEmpty(token)) {
                    true -> {
                        Logger2.log("${controller.tag} processPushTokenForSenderId() : Empty token returned. Scheduling a retry.")
                        controller.scheduleTokenRegistrationRetry(context)

                    }
                    false -> {
                        Logger2.log("${controller.tag} processPushTokenForSenderId() : Token: $token")
                        PushTokenRegistrar.registerToken(context, token, MoEConstants.ATTRIBUTE_TOKEN_REGISTERED_MOE)
                    }
                }
            } catch (e: Exception) {
                Logger2.log("${controller.tag} processPushTokenForSenderId() : ", e)
                controller.scheduleTokenRegistrationRetry(context)
            }
        }

    }

    /**
     * Exceptions thrown before the completion listener is attached are only logged, so they start
     * no retry.
     */
    internal fun getPushToken(context: Context) {
        try {
            Logger2.log("$tag getPushToken() : Will try to register for push.")
            //can register for push
            if (canRegisterForPush(context).not())
                return

            //sender ID based push token registration
            if (StringUtils.isNullOrEmpty(SdkConfig.getInstance().pushConfig.fcmConfig.senderId).not()) {
                Logger2.log("$tag getPushToken() : Sender-id is set by the client, will use it for push token registration.")
                EventBus.getInstance().post(object : Work {
                    override fun doWork() {
                        processPushTokenForSenderId(this@FcmController, context)
                    }
                })
                return
            }

            Logger2.log("$tag getPushToken() : Regular app registration.")
            //regular app push token registration
            val task = FirebaseInstanceId.getInstance().instanceId
            task.addOnCompleteListener { task1 ->
                try {
                    // The listener runs once the task completes. A failed task, a null result or
                    // an empty token each schedule a retry; only a non-empty token is registered.
                    if (task1.isSuccessful.not()) {
                        Logger2.log("$tag onComplete() : " + "Task<InstanceIdResult> failed. ", task1.exception)
                        scheduleTokenRegistrationRetry(context)
                        return@addOnCompleteListener
                    }
                    // Get new Instance ID token
                    val token: String? = task1.result?.token
                    val isEmpty = StringUtils.isNullOrEmpty(token)
                    when (isEmpty) {
                        true ->
                            // token found is empty
                            scheduleTokenRegistrationRetry(context)

                        false ->
                            PushTokenRegistrar.registerToken(context, token, MoEConstants.ATTRIBUTE_TOKEN_REGISTERED_MOE)
                    }
                } catch (e: Exception) {
                    Logger2.log("$tag onComplete() : ", e)
                    scheduleTokenRegistrationRetry(context)
                }
            }

        } catch (e: Exception) {
            Logger2.log("$tag getPushToken() : ", e)
        }
    }

    /**
     * Nothing is scheduled unless the app is in the foreground, which ends the retry chain. With
     * retryInterval 30, getPushToken runs again about 30 seconds later, and a further failure
     * schedules the next attempt.
     */
    private fun scheduleTokenRegistrationRetry(context: Context) {
        if (!MoEngage.isAppForeground())
            return

        Logger2.log("$tag scheduleTokenRegistrationRetry() : Will schedule token registration retry.")
        // A shut-down executor rejects new tasks, so after goingToBackground a fresh single-thread
        // executor is built here.
        if (retryExecutor == null || retryExecutor!!.isShutdown) {
            retryExecutor = Executors.newScheduledThreadPool(1)
        }
        retryExecutor?.schedule(Runnable {
            Logger2.log("$tag run() : Will try attempt to register for token.")
            getPushToken(context)
        }, SdkConfig.getInstance().pushConfig.retryInterval.toLong(), TimeUnit.SECONDS)
    }

    override fun goingToBackground(context: Context) {
        try {
            Logger2.log("$tag goingToBackground() : Will shutdown scheduler.")
            if (retryExecutor == null) {
                return
            }

            if (retryExecutor!!.isShutdown){
                return
            }

            // shutdownNow drops the pending retry, and the next foreground retry builds a new
            // executor.
            retryExecutor?.shutdownNow()

        } catch (e: Exception) {
            Logger2.log("$tag goingToBackground() : ", e)
        }
    }
}
