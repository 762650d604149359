/*
 * Stateless helpers used when handling a push payload. They serialize the Bundle and copy its
 * extras into a Uri, and track the received event with attributes drawn from the payload. Other
 * helpers add the campaign to the inbox, check a notification channel, and scale a banner image.
 * Every method catches and logs its own exceptions, except the channel check and the image
 * helper's bitmap and size lookups.
 */
package app.resources

import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import com.moe.pushlibrary.MoEHelper
import com.moengage.pushbase.model.TemplateTrackingMeta
import org.json.JSONObject

object NotificationUtils {
    /**
     * This method will convert the payload to String.
     *
     * @param payload [Bundle] the payload.
     * @return String.
     */
    @JvmStatic
    fun convertBundleToJsonString2(payload: Bundle): String {
        val keys = payload.keySet()
        val json = JSONObject()
        // Each key is put separately, so a value JSONObject rejects is logged and skipped while
        // the remaining keys are still written.
        for (key in keys) {
            try {
                json.put(key, payload[key])
            } catch (e: Exception) {
                Logger2.log(
                    "PushBase_5.0.02_MoEngageNotificationUtils convertBundleToJsonString() : ",
                    e
                )
            }
        }
        return json.toString()
    }

    /**
     * append moengage extras to the uri parameters
     *
     * @param extras        [Bundle] extras
     * @param uriParamsList [Uri.Builder] builder
     */
    @JvmStatic
    fun appendMoEngageExtras(extras: Bundle?, uriParamsList: Uri.Builder) {
        try {
            if (extras == null || extras.isEmpty) return
            val keys = extras.keySet()
            for (key in keys) {
                val obj = extras[key]
                // Null values are skipped; every other value is written with its toString() form,
                // so nested objects become their string form.
                if (null != obj) {
                    uriParamsList.appendQueryParameter(key, obj.toString())
                }
            }
        } catch (e: Exception) {
            Logger2.log(
                "PushBase_5.0.02_MoEngageNotificationUtils" +
                    " getMoEngageExtrasAsUriParam :", e
            )
        }
    }

    /**
     * Method to track Notification received when the push payload is received.
     *
     * @param context           [Context]
     * @param notificationBody: JSON payload received in notification.
     */
    @JvmStatic
    fun logNotificationImpression2(context: Context, notificationBody: Bundle) {

        try {
            // Only platform payloads are tracked, and a missing or empty campaign id stops
            // tracking before any event is built.
            if (!PlatformChecker.getInstance().isFromMoEngage(notificationBody)) return
            val campaignId = notificationBody.getString("gcm_campaign_id", "")
            if (StringUtils.isNullOrEmpty(campaignId)) {
                Logger2.log(
                    "PushBase_5.0.02_MoEngageNotificationUtils" +
                            " logNotificationImpression() : Either campaign id is not present or empty string."
                )
                return
            }
            val attributes = Attributes()
            // The event is sent as non-persistent and non-interactive, so it is not stored and
            // does not count as a user interaction.
            attributes.eventAttributes.shouldPersist = false
            attributes.eventAttributes.isNonInteractive = true

            // The bundle is changed in place, so later readers see the trimmed id. For example,
            // "abcDTSDK42" becomes "abc".
            if (campaignId.contains("DTSDK")) { // if DT campaign , split the id
                notificationBody.putString(
                    "gcm_campaign_id",
                    campaignId.substring(0, campaignId.indexOf("DTSDK"))
                )
            }
            attributes.addAttribute(
                "gcm_campaign_id",
                notificationBody.getString("gcm_campaign_id")
            )
            // Extra attributes are added after the campaign id, so a carrier attribute named
            // gcm_campaign_id would be added again.
            addAttributesToBuilder2(notificationBody, attributes)
            MoEHelper.getInstance(context)
                .trackEvent("NOTIFICATION_RECEIVED_MOE", attributes)
        } catch (e: Exception) {
            Logger2.log("PushMessageListener:trackNotification", e)
        }
    }

    /**
     * method to add the essential and extra attributes to the builder
     * for the notification received event
     *
     * @param payload: [Bundle]  payload
     * @param builder: attributes of the event
     */
    @JvmStatic
    fun addAttributesToBuilder2(payload: Bundle?, builder: Attributes) {
        if (payload == null) return

        try {
            if (payload.containsKey("shownOffline")) {
                builder.addAttribute("shownOffline", true)
            }
            if (payload.containsKey("moe_push_source")) {
                builder.addAttribute("source", payload.getString("moe_push_source"))
            }
            if (payload.containsKey("from_appOpen")) {
                // A "true" string in any letter case gives true; any other text, or a missing
                // value, gives false.
                builder.addAttribute("from_appOpen", payload.getString("from_appOpen").toBoolean())
            }
            if (payload.containsKey("moe_template_meta")) {
                val attributes = payload.getParcelable<TemplateTrackingMeta>("moe_template_meta")
                if (attributes != null) {
                    if (!StringUtils.isNullOrEmpty(attributes.templateName)) {
                        builder.addAttribute("template_name", attributes.templateName)
                    }
                    // A value of -1 means no card or widget, so that attribute is left out.
                    if (attributes.cardId != -1) {
                        builder.addAttribute("card_id", attributes.cardId)
                    }
                    if (attributes.widgetId != -1) {
                        builder.addAttribute("widget_id", attributes.widgetId)
                    }
                }
            }
            // The carrier attributes come last, and a missing key or an empty JSON object ends the
            // method early. Each value is added as a string.
            if (!payload.containsKey("moe_cid_attr")) return
            val carrierAttr = JSONObject(payload.getString("moe_cid_attr", ""))
            if (carrierAttr.length() == 0) return
            val keys = carrierAttr.keys()

            while (keys.hasNext()) {
                val attributeName = keys.next()
                builder.addAttribute(attributeName, carrierAttr.getString(attributeName))
            }
        } catch (e: Exception) {
            Logger2.log(
                "PushBase_5.0.02_MoEngageNotificationUtils addAttributesToBuilder() : ",
                e
            )
        }
    }

    @JvmStatic
    fun addNotificationToInboxIfRequired2(context: Context, payload: Bundle) {
        try {
            Logger2.log(
                "PushBase_5.0.02_MoEngageNotificationUtils addNotificationToInboxIfRequired() : "
                        + "Will try to add notification to inbox."
            )
            val campaignPayload = CampaignPayloadParser().parsePayload(payload)

            // The skip flag comes from the parsed payload; when it is set, the inbox is never
            // touched.
            if (campaignPayload.shouldIgnoreInbox) {
                Logger2.log(
                    "PushBase_5.0.02_MoEngageNotificationUtils addNotificationToInboxIfRequired() : "
                            + "Will not add notification to the inbox. Skip key added."
                )
                return
            }

            // The provider creates the manager on the first call and reuses it afterwards.
            val inboxManager =
                InboxManagerProvider.getInboxManager(context, SdkConfig.getInstance())
            inboxManager.storage.insert(campaignPayload)
        } catch (e: Exception) {
            Logger2.log(
                ("PushBase_5.0.02_MoEngageNotificationUtils"
                        + " addNotificationToInboxIfRequired()"
                        + " : Exception "), e
            )
        }
    }

    @JvmStatic
    fun isNotificationChannelRegistered(context: Context, channelId: String): Boolean {

        // Channels do not exist before Android O, so any id counts as registered there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return true

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        val channel = notificationManager?.getNotificationChannel(channelId)
        // A missing notification service also gives false.
        return channel != null
    }

    /**
     * The method used to scale the notification banner image to the device specifications.
     * Only an image wider than it is high is scaled, to the width of the device.
     *
     * @param context the current context
     * @param bitmap  the image bitmap
     * @return the scaled bitmap
     */
    @JvmStatic
    fun scaleBitmapToDeviceSpecs(context: Context, bitmap: Bitmap?): Bitmap? {
        //1. Nothing to scale.
        if (bitmap == null) {
            return null
        }
        var scaledBitmap: Bitmap? = bitmap
        //2. Get dimensions.
        val width = scaledBitmap!!.width
        val height = scaledBitmap.height
        // Portrait and square images are returned as they are. For a wide image, the height keeps
        // the aspect ratio with integer division: at 1000×500 on a 1080-pixel screen, the banner
        // height is 1080*500/1000 = 540.
        if (width > height) {
            // 3. Set the scale.
            val displayMetrics = context.resources.displayMetrics
            val deviceWidthPixels = displayMetrics.widthPixels
            val bannerHeight = displayMetrics.widthPixels * height / width
            try {
                // 4. Scale thr bitmap.
                scaledBitmap = Bitmap.createScaledBitmap(bitmap, deviceWidthPixels, bannerHeight, true)
            } catch (exception: Exception) {
                // 5. If something wrong happens return the unscaled bitmap to the caller
                Logger2.log("PushBase_5.0.02_MoEngageNotificationUtils scaleBitmapToDeviceSpecs", exception)
            }
        }
        return scaledBitmap
    }
}
