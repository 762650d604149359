/*
 * Handles Huawei push tokens and messages. Tokens are passed to the push SDK after a series of
 * checks. Config-topic messages with a matching version start a config update. Non-empty MoEngage
 * data is handed to the push handler. Injection runs in the init block, so the fields are set when
 * the service object is constructed, and both dependencies are injected as instances rather than
 * through Lazy wrappers.
 */
package com.meldalio.oneapp.core.pushnotification

import app.resources.ComponentContainer
import app.resources.CoreComponent
import javax.inject.Inject
import app.resources.AppEnvironment
import app.resources.Logger2
import app.resources.Logger3
import app.resources.MoEPushHandler
import app.resources.MoEPushKitHelper
import app.resources.PlatformChecker
import app.resources.PushKitController
import app.resources.PushKitRepositoryHolder
import app.resources.SdkConstants
import app.resources.StringUtils
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import com.meldalio.oneapp.cmsinterface.IConfigWorkManager

/**
 * Huawei push notification service class.
 */
class HmsPushListenerService : HmsMessageService() {

    @Inject
    lateinit var mConfigWorkManagerLazy: IConfigWorkManager

    @Inject
    lateinit var mEnvironmentLazy: AppEnvironment

    init {
        (ComponentContainer.get() as CoreComponent).injectHmsPushListenerService(this)
    }

    /**
     * Callback function triggered when app gets a new hms push token.
     *
     * @param token new push token
     */
    override fun onNewToken(token: String?) {
        super.onNewToken(token)
        // let runs even when the token is null, so the null-or-empty test inside it is what stops
        // work on a missing token.
        token.let {
            if (it != null && it.isNotEmpty()) {
                Logger3.info("hms onNewToken: $it")
                // Hands the token to the push SDK only on Huawei devices with the SDK enabled and push not opted out.
                val pushKitHelper = MoEPushKitHelper.getInstance()
                val context = applicationContext
                try {
                    Logger2.verbose("${pushKitHelper.tag} passPushToken() : pushToken: $it")
                    if (StringUtils.isEmpty(it)) {
                        Logger2.info("${pushKitHelper.tag} passPushToken() : Either token is empty or context is null.")
                        return
                    }
                    // The checks run in order: SDK enabled, manufacturer reported as HUAWEI, then
                    // push not opted out. The first failing check logs and returns before anything
                    // is saved.
                    if (!PushKitRepositoryHolder.getRepository(context).localRepository.getStatus().isSdkEnabled) {
                        Logger2.verbose("${pushKitHelper.tag} passPushToken() : SDK disabled")
                        return
                    }
                    if ("HUAWEI" != StringUtils.getDeviceManufacturer()) {
                        Logger2.info("${pushKitHelper.tag} passPushToken() : Not a Huawei device, rejecting token.")
                        return
                    }
                    if (PushKitRepositoryHolder.getRepository(context).localRepository.getStatus().isPushOptedOut) {
                        Logger2.info("${pushKitHelper.tag} passPushToken() : Push notification opted out rejecting token.")
                        return
                    }
                    val repository = PushKitRepositoryHolder.getRepository(context)
                    // Records HMS_PUSH as the push service before the token is processed.
                    repository.localRepository.saveService("HMS_PUSH")
                    PushKitController.processPushToken(it, SdkConstants.appLabel, context)
                } catch (e: Exception) {
                    // An exception from any check, the save or token processing is logged and not
                    // rethrown.
                    Logger2.error("${pushKitHelper.tag} passPushToken() : ", e)
                }
            }
        }

    }

    /**
     * Callback function triggered when app gets a new hms push notification.
     *
     * @param remoteMessage push data
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage?) {
        // The superclass handler runs first; a null message then does nothing further.
        super.onMessageReceived(remoteMessage)
        remoteMessage?.let {
            val data: MutableMap<String, String> = it.dataOfMap
            val topic = data.get("topic") as String?
            val version = data.get("version") as String?
            if (topic != null) {
                // Only the config topic is acted on. Every message, config ones included,
                // continues to the data handling below.
                when (topic) {
                    "config" -> {
                        if(mEnvironmentLazy.configVersion == version) {
                            Logger3.info("RTC : Version matched for config. Starting work manager for config")
                            mConfigWorkManagerLazy.prepareUpdateProcess(data)
                        } else {
                            Logger3.warn("RTC : Version mis-matched for config.")
                        }
                    }
                }
            }
            // A message with empty data skips MoEngage handling, but its notification body, if
            // present, is still logged.
            if (data.isNotEmpty()) {
                Logger3.debug("Message data payload: $data")
                if (PlatformChecker.getInstance().isMoEngageMessage(data)) {
                    MoEPushHandler.instance.handlePushPayload(applicationContext, data)
                }
            }
            it.notification?.let { Logger3.debug("Message Notification Body: ${it.body}") }
        }
    }
}
