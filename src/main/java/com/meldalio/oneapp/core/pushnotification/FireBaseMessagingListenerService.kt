/*
 * Receives Firebase push tokens and messages and routes them. Tokens go to the push SDK after
 * eligibility checks. Config-topic messages with a matching version start a config update.
 * MoEngage messages are tracked and handed to the push handler. Other messages for a logged-in
 * user are reported as agent chat pushes and passed to the live-chat service. Dependencies are
 * injected in onCreate, so both callbacks rely on that having run first. The config branch does
 * not return, so a config message can also reach the later branches.
 */
package com.meldalio.oneapp.core.pushnotification

import app.resources.AnalyticsEvent
import app.resources.AnalyticsTracker2
import app.resources.AppEnvironment
import app.resources.CampaignAttributes
import app.resources.ComponentContainer
import app.resources.CoreComponent
import app.resources.FirebaseRepositoryProvider
import javax.inject.Inject
import app.resources.LiveChatService
import app.resources.Logger2
import app.resources.Logger3
import app.resources.MessageListener
import app.resources.MoEPushHandler
import app.resources.PlatformChecker
import app.resources.PushTokenRegistrar
import app.resources.SdkConstants
import app.resources.ServiceLocator
import app.resources.StringUtils
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.meldalio.oneapp.cmsinterface.IConfigWorkManager
import dagger.Lazy

/**
 * Firebase service used to receive firebase Messages.
 */
open class FireBaseMessagingListenerService : FirebaseMessagingService() {

    @Inject
    lateinit var authService: ServiceLocator

    @Inject
    lateinit var mIAnalyticsUtil: AnalyticsTracker2

    @Inject
    lateinit var mLiveChatService: LiveChatService

    @Inject
    lateinit var mFirebaseMessageListener: MessageListener

    /**
     * The Lazy wrappers defer creating the config work manager and the environment until a message
     * that needs them arrives.
     */
    @Inject
    lateinit var mConfigWorkManagerLazy: Lazy<IConfigWorkManager>

    @Inject
    lateinit var mEnvironmentLazy: Lazy<AppEnvironment>

    /**
     * Injection runs after super.onCreate and before any token or message callback reads the
     * injected fields.
     */
    override fun onCreate() {
        super.onCreate()
        (ComponentContainer.get() as CoreComponent).injectFireBaseMessagingListenerService(this)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Logger3.info("firebase onNewToken: $token")
        // Hands the token to the push SDK unless it is empty, the SDK is disabled or push is opted out.
        val pushHandler = MoEPushHandler.instance
        val context = applicationContext
        try {
            if (StringUtils.isEmpty(token)) {
                Logger2.info("${pushHandler.tag} passPushToken() : Either Context is null or Token is empty/null.")
                return
            }
            if (!FirebaseRepositoryProvider.getRepository(context).localRepository.isSdkEnabled()) {
                Logger2.verbose("${pushHandler.tag} passPushToken() : SDK disabled")
                return
            }
            if (FirebaseRepositoryProvider.getRepository(context).localRepository.getPushConfig().isPushOptedOut) {
                Logger2.info("${pushHandler.tag} passPushToken() : Push notification opted out rejecting token.")
                return
            }
            // Reached only when all three checks pass. Any exception from the checks or from
            // registration is logged and not rethrown.
            PushTokenRegistrar.registerToken(context, token, SdkConstants.appLabel)
        } catch (e: Exception) {
            Logger2.error("${pushHandler.tag} passPushToken() : Exception: ", e)
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        if (message != null) {
            Logger3.debug("RTC : onMessageReceived():: Data - ${message.data}")
        }
        if (message == null) {
            return
        }
        val data = message.data
        // Both values are read as nullable. A config message whose version is absent or differs
        // from the environment's configVersion is only logged.
        val topic = data.get("topic") as String?
        val version = data.get("version") as String?
        if (topic != null) {
            if ("config" == topic) {
                if(mEnvironmentLazy.get().configVersion == version) {
                    Logger3.info("RTC : Version matched for config. Starting work manager for config")
                    mConfigWorkManagerLazy.get().prepareUpdateProcess(data)
                } else {
                    Logger3.warn("RTC : Version mis-matched for config.")
                }
            }
        }
        if (PlatformChecker.getInstance().isMoEngageMessage(data)) {
            try {
                // Tracking is skipped when the analytics field has not been injected, but the
                // payload is still handed to the push handler below.
                if (this::mIAnalyticsUtil.isInitialized) {
                    val payloadMap = HashMap<String, String?>()
                    payloadMap["category"] = "Campaigns - MoEngage"
                    payloadMap["gcm_notificationType"] = data["gcm_notificationType"]
                    payloadMap["gcm_title"] = data["gcm_title"]
                    // Gson returns null when moe_cid_attr is absent, and in that case no campaign
                    // fields are added.
                    val campaignAttributes: CampaignAttributes? = Gson().fromJson<CampaignAttributes>(data["moe_cid_attr"], CampaignAttributes::class.java)
                    if (null != campaignAttributes) {
                        // Writing into the message data map means the campaign name, id and label
                        // also travel in the payload passed to handlePushPayload.
                        putCampaignAttributes(campaignAttributes, data)
                        putCampaignAttributes(campaignAttributes, payloadMap)
                    }
                    mIAnalyticsUtil.trackEvent(payloadMap, "custom_pushreceived")
                }
            } catch (ex: Exception) {
                // A failure in parsing or tracking is logged, and handing the payload on still
                // goes ahead afterwards.
                Logger3.error(ex, "Error in trackPushNotification", "FireBaseMessagingListenerService"
                )
            }
            // The listener is assigned before handlePushPayload so that it is in place while the
            // payload is processed.
            PlatformChecker.getInstance().messageListener = mFirebaseMessageListener
            MoEPushHandler.instance.handlePushPayload(applicationContext, data)
        }
        // Only non-MoEngage messages for a logged-in user enter this branch. The agent-chat event
        // is sent whether or not live chat is available, but the data goes to the live-chat
        // service only when it is available and the data is non-empty.
        if (authService.isLoggedIn && !PlatformChecker.getInstance().isMoEngageMessage(data)) {
            val event = AnalyticsEvent.getInstance()
            val analyticsString = mLiveChatService.vendor.analyticsString
            event.attributes["chatVendor"] = analyticsString
            mIAnalyticsUtil.sendEvent("chat_push_notification_sent_by_agent", event)
            if (mLiveChatService.isAvailable) {
                Logger3.info("FireBaseMessagingListenerService : ${message.from}"
                )
                // Check if message contains a data payload.
                if (message.data.isNotEmpty()) {
                    Logger3.info("FireBaseMessagingListenerService : Message data payload: ${message.data.size}")
                    mLiveChatService.handleMessage(this, message.data, null)
                }
                // Check if message contains a notification payload.
                if (message.notification != null) {
                    Logger3.info("FireBaseMessagingListenerService" , "Message Notification Body: ${message.notification!!.body}")
                }
            }
        }


    }

    companion object {
        /**
         * Copies the campaign name into both moe_campaign_name and label, overwriting any earlier
         * values under those keys.
         */
        private fun putCampaignAttributes(campaignAttributes: CampaignAttributes, payloadMap: MutableMap<String, String?>) {
            payloadMap["moe_campaign_name"] = campaignAttributes.campaignName
            payloadMap["moe_campaign_id"] = campaignAttributes.campaignId
            payloadMap["label"] = campaignAttributes.campaignName
        }
    }
}
