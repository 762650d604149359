/*
 * Processes a push token: an empty token is ignored, and one equal to the saved token changes
 * nothing. A new token is stored, then sent through the dispatcher's DeviceAddManager, or flagged
 * pending while a device add runs, and finally delivered to listeners on the main thread via
 * TokenHandler. Exceptions are logged and the task result is returned either way.
 */
package app.resources

import com.moengage.core.MoEDispatcher
import com.moengage.core.internal.DeviceAddManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.moengage.core.internal.executor.TaskResult

class TokenProcessingTask(context: Context, private val token: String, private val registeredBy: String) : BaseTask(context) {

    private val tag = "PushKit_2.0.01_TokenProcessingTask"

    override fun execute(): TaskResult {
        try {
            Logger.log("$tag execute() : Processing Push Token")
            if (!StringUtils.isNullOrEmpty(token)) {
                Logger.log("PushKit_2.0.01_TokenHandler processPushToken() : Token: $token registered by: $registeredBy")
                val repository = PushKitRepositoryHolder.getRepository(context)
                // The saved token is the repository's oemToken.
                val savedToken = repository.localRepository.getToken()
                // E.g. saved "abc" and new "abc" gives false, so nothing more happens; saved "abc"
                // and new "xyz" gives true.
                val isTokenUpdateRequired = token != savedToken
                Logger.log("PushKit_2.0.01_TokenHandler processPushToken() : Token Update Required: $isTokenUpdateRequired \n Current Token: $token \n Saved Token: $savedToken")
                if (isTokenUpdateRequired) {
                    repository.localRepository.storeToken(token)
                    val dispatcher = MoEDispatcher.getInstance(context)
                    // Created lazily and kept on the dispatcher, so later calls share its
                    // in-progress and pending flags.
                    if (dispatcher.deviceAddManager == null) {
                        dispatcher.deviceAddManager = DeviceAddManager()
                    }
                    val deviceAddManager = dispatcher.deviceAddManager
                    // While a device add runs, the token is only flagged pending so it is sent
                    // after that request; otherwise a send starts now.
                    if (deviceAddManager.isDeviceAddInProgress) {
                        Logger.log("Core_DeviceAddManager registerOemPushToken() : Device add is in progress will send token to server after current request is completed")
                        deviceAddManager.isOemTokenPending = true
                    } else {
                        Logger.log("Core_DeviceAddManager registerOemPushToken() : Initiating request for sending oem token to server.")
                        deviceAddManager.sendOemToken(context)
                    }
                    // Listeners hear only about changed tokens, and only on the main thread.
                    Handler(Looper.getMainLooper()).post(TokenHandler.NotifyListenersRunnable(token))
                }
            }
            Logger.log("$tag execute() : Task Completed")
        } catch (e: Exception) {
            Logger.log("$tag execute() : ", e)
        }
        return taskResult
    }

    override fun getTaskTag(): String {
        return "PUSHKIT_TOKEN_PROCESSOR"
    }

    override fun isSynchronous(): Boolean {
        // Asynchronous, unlike GeofenceFetchTask.
        return false
    }
}
