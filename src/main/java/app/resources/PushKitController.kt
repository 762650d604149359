/*
 * Push kit entry points. Tokens are handed off as a TokenProcessingTask posted on the event bus.
 * dispatchNonMoEngageMessage only logs each registered listener's tag with the message on the main
 * thread. The remaining methods report the manufacturer, the EMUI version and whether HMS answers
 * as available.
 */
package app.resources

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.huawei.hms.api.HuaweiApiAvailability
import com.huawei.hms.push.RemoteMessage

object PushKitController {

    private const val TAG = "PushKit_2.0.01_PushKitController"

    @JvmStatic
    fun processPushToken(token: String, registeredBy: String, context: Context) {
        Logger.log("$TAG processPushToken() : Will process token.")
        // The token is not checked here; TokenProcessingTask ignores empty tokens and ones equal
        // to the saved token.
        EventBus.getInstance().post(TokenProcessingTask(context, token, registeredBy))
    }

    @JvmStatic
    fun dispatchNonMoEngageMessage(remoteMessage: RemoteMessage) {
        // The loop runs later on the main looper, not on the caller's thread.
        val handler = Handler(Looper.getMainLooper())
        handler.post(object : Runnable {
            override fun run() {
                try {
                    for (listener in MoEPushKitHelper.getInstance().listeners) {
                        // The inner catch keeps one listener's failure from skipping the rest; the
                        // outer one covers iterating the set.
                        try {
                            Logger.log("${listener.tag} onNonMoEngageMessageReceived() : remoteMessage: $remoteMessage")
                        } catch (e: Exception) {
                            Logger.log("$TAG onNonMoEngagePushReceived() : ", e)
                        }
                    }
                } catch (e: Exception) {
                    Logger.log("$TAG onNonMoEngagePushReceived() : ", e)
                }
            }
        })
    }

    @JvmStatic
    fun isHuawei(): Boolean {
        // Exact, case-sensitive match.
        return StringUtils.getManufacturer() == "HUAWEI"
    }

    fun getEmuiVersion(): String {
        var emuiVersion = ""
        try {
            // Returns empty without a class loader; any reflection failure also leaves the empty
            // default.
            val classLoader = javaClass.classLoader ?: return ""
            val sysProperties = classLoader.loadClass("android.os.SystemProperties")
            val getMethod = sysProperties.getMethod("get", String::class.java)
            emuiVersion = getMethod.invoke(sysProperties, "ro.build.version.emui") as String
        } catch (e: Exception) {
            Logger.log("$TAG getEMUIVersion() : ", e)
        }
        Logger.logDebug("$TAG getEMUIVersion() : version: $emuiVersion")
        return emuiVersion
    }

    @JvmStatic
    fun isHmsAvailable(context: Context): Boolean {
        // -1 remains when the call throws, so an exception yields false; only a response code of 0
        // counts as available.
        var hmsApiResponseCode = -1
        try {
            hmsApiResponseCode = HuaweiApiAvailability.getInstance()
                .isHuaweiMobileServicesAvailable(context)
        } catch (e: Exception) {
            Logger.log("$TAG isHuaweiMobileServicesAvailable() : Exception: ", e)
        }

        Logger.logDebug("$TAG isHuaweiMobileServicesAvailable : responseCode: $hmsApiResponseCode")
        return hmsApiResponseCode == 0
    }
}
