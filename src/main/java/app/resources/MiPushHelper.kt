/*
 * Checks whether a push payload string belongs to the platform. It turns the string into JSON, the
 * JSON into a Bundle, and hands the Bundle to the shared platform checker.
 */
package app.resources

import android.os.Bundle
import com.moengage.core.Logger
import com.moengage.core.MoEUtils
import org.json.JSONObject

class MiPushHelper private constructor() {

    /**
     * Prefix for every log line this class writes.
     */
    val tag = "MiPush_2.1.00_MoEMiPushHelper"

    /**
     * to check the notification is from moengage or not
     *
     * @return [Boolean] true for MoEngage notification and false for non moengage notification
     */
    fun isFromMoEngagePlatform2(pushPayload: PushPayload): Boolean {
        // Any failure returns false: an empty payload, malformed JSON, a failed Bundle conversion
        // or an exception from the checker.
        try {
            val payload = pushPayload.payload
            if (MoEUtils.isEmptyString(payload)) return false

            val json = JSONObject(payload)
            val bundle: Bundle = MoEUtils.jsonToBundle(json) ?: return false

            return PlatformChecker.getInstance().isFromMoEngage(bundle)

        } catch (e: Exception) {
            Logger.e("$tag isFromMoEngagePlatform() : ", e)
        }
        return false
    }

    companion object {
        private var instance: MiPushHelper? = null

        /**
         * Creates the single instance on first use, under the class lock, and returns the same
         * object after that.
         */
        fun getInstance(): MiPushHelper {
            if (instance == null) {
                synchronized(MiPushHelper::class.java) {
                    if (instance == null) {
                        instance = MiPushHelper()
                    }
                }
            }
            return instance as MiPushHelper
        }
    }

}
