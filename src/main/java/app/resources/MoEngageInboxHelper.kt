/*
 * Reads MoEngage inbox messages, whose payload is a JSONObject, into the values the app uses: ids,
 * texts, times, an open target and call-to-action buttons. Message ids carry a fixed prefix;
 * formatMessageId adds it and parseMessageId removes it. createActivityIntent and parseCtaActions
 * both turn JSON maps into Bundles through toBundle. Both return null instead of throwing when
 * required keys are missing.
 */
package app.resources

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.moengage.addon.inbox.model.InboxMessage
import com.meldalio.oneapp.notification.data.entity.CtaAction

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

internal object MoEngageInboxHelper {

    /**
     * Only a leading prefix is removed, so "MOENGAGE_42" gives 42. A string with non-digits left
     * after that step makes toLong throw NumberFormatException.
     */
    @JvmStatic fun parseMessageId(messageId: String): Long {
        return messageId.removePrefix(PREFIX_MESSAGE_ID).toLong()
    }

    @JvmStatic fun formatMessageId(messageId: Long): String {
        return "$PREFIX_MESSAGE_ID$messageId"
    }

    /**
     * These readers use optString, so a missing key gives an empty string rather than an
     * exception.
     */
    @JvmStatic fun getTitle(message: InboxMessage): String = message.payload.optString("gcm_title")

    @JvmStatic fun getAlert(message: InboxMessage): String = message.payload.optString("gcm_alert")

    @JvmStatic fun getSubtext(message: InboxMessage): String = message.payload.optString("gcm_subtext")

    @JvmStatic fun getImageUrl(message: InboxMessage): String = message.payload.optString("gcm_image_url")

    /**
     * A missing or non-numeric inbox_expiry reaches the catch and returns 0, because toLong
     * rejects the empty string that optString supplies.
     */
    @JvmStatic fun getExpiryTime(message: InboxMessage): Long {
        val stringExpiryTime = message.payload.optString("inbox_expiry")
        return try {
            stringExpiryTime.toLong()
        } catch (ex: NumberFormatException) {
            "0".toLong()
        }
    }

    @JvmStatic fun getReceivedTime(message: InboxMessage): Long = message.payload.optLong("MOE_MSG_RECEIVED_TIME")

    /**
     * A web notification returns its URL as a String. Any other type returns an Intent for the
     * activity class named in the payload. Failures return null, so callers must check the runtime
     * type.
     */
    fun createActivityIntent(context: Context, message: InboxMessage): Any? { // intent or string
        try {
            return when (message.payload.getString("gcm_notificationType")) {
                "gcm_webNotification" -> Uri.parse(message.payload.getString("gcm_webUrl")).toString()
                else -> try {
                    val className = message.payload.getString("gcm_activityName")
                    // Class.forName fails for an unknown class name; the inner catch turns that,
                    // and any other failure, into null.
                    val intent = Intent(context, Class.forName(className))
                    toBundle(message.payload)?.let {
                        intent.putExtras(it)
                    }
                    // A time-based action makes this Intent unequal under filterEquals to earlier,
                    // otherwise identical Intents.
                    intent.action = System.currentTimeMillis().toString()
                    intent
                } catch (ignored: Exception) {
                    null
                }
            }
        } catch (ex: JSONException) {
            return null
        }
    }

    /**
     * Builds one CtaAction for each array entry tagged m_nav that has a screen or uri key, or
     * tagged m_call that has a value key. All other entries are skipped. Invalid or absent JSON
     * makes the whole result null.
     */
    fun parseCtaActions(message: InboxMessage): List<CtaAction>? {
        try {
            val actionsString: String? = message.payload.optString("gcm_actions")
            if (actionsString != null) {
                val actionsJsonArray = JSONArray(actionsString)
                val actions = arrayListOf<CtaAction>()
                for (i in 0 until actionsJsonArray.length()) {
                    actionsJsonArray.getJSONObject(i)?.let { ctaJsonObject ->
                        var ctaAction: CtaAction? = null
                        val actionTag = ctaJsonObject.optString("action_tag")
                        val actionTitle = ctaJsonObject.optString("action_title")
                        when (actionTag) {
                            ACTION_NAV -> {
                                // screen wins over uri when both keys are present. Only the screen
                                // form carries extras.
                                if (ctaJsonObject.has("screen")) {
                                    val intentAction = ctaJsonObject.optString("screen")
                                    ctaAction = CtaAction(actionTitle, intentAction, CtaAction.Action.NAV_SCREEN)
                                    ctaAction.setExtras(toBundle(ctaJsonObject.optJSONObject("extras")))
                                } else if (ctaJsonObject.has("uri")) {
                                    val intentAction = ctaJsonObject.optString("uri")
                                    ctaAction = CtaAction(actionTitle, intentAction, CtaAction.Action.NAV_DEEPLINK)
                                }
                            }
                            ACTION_CALL -> {
                                if (ctaJsonObject.has("value")) {
                                    val intentAction = ctaJsonObject.optString("value") ?: return null
                                    ctaAction = CtaAction(actionTitle, intentAction, CtaAction.Action.CALL)
                                }
                            }
                        }
                        ctaAction?.let {
                            actions += ctaAction
                        }
                    }
                }
                return actions
            } else {
                return null
            }
        } catch (ex: JSONException) {
            return null
        }
    }

    /**
     * Copies only top-level primitive and String values; nested objects, arrays and JSON nulls are
     * dropped. A null json gives an empty Bundle. An exception stops the copying but keeps the
     * entries already added.
     */
    private fun toBundle(json: JSONObject?): Bundle? {
        // Extremely simplified JSON to Bundle parsing
        val extras = Bundle()
        try {
            val keys = json?.keys()
            keys?.forEach{
                val obj = json?.get(it)
                when (obj) {
                    is Int -> extras.putInt(it, obj)
                    is Boolean -> extras.putBoolean(it, obj)
                    is String -> extras.putString(it, obj)
                    is Byte -> extras.putByte(it, obj)
                    is Char -> extras.putChar(it, obj)
                    is Double -> extras.putDouble(it, obj)
                    is Float -> extras.putFloat(it, obj)
                    is Long -> extras.putLong(it, obj)
                    is Short -> extras.putShort(it, obj)
                }
            }
        } catch (ignored: Exception) { }
        return extras
    }

    private const val PREFIX_MESSAGE_ID = "MOENGAGE_"
    private const val ACTION_NAV = "m_nav"
    private const val ACTION_CALL = "m_call"
}
