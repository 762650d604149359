/*
 * Requests an HMS push token for the app id read from the AGConnect config. When a non-empty token
 * comes back, it hands the token to PushKitController, tagged with the registering constant, for
 * processing on the event bus.
 */
package app.resources

import android.content.Context
import com.huawei.agconnect.config.AGConnectServicesConfig
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.common.ApiException

private const val TAG = "PushKit_2.0.01_PushKitController"

class RegisterTokenWork(private val context: Context) : Work {

    @Throws(ApiException::class)
    override fun doWork() {
        val config: AGConnectServicesConfig = AGConnectServicesConfig.fromContext(context)
        val appId = config.getString("client/app_id")
        // Without an app id no token request is made.
        if (StringUtils.isNullOrEmpty(appId)) {
            Logger.logWarning("$TAG registerForToken(): appId is null.")
            return
        }
        // Can throw ApiException, which doWork declares and does not catch.
        val token = HmsInstanceId.getInstance(context)
                .getToken(appId, "HCM")
        // An empty token is dropped without a log.
        if (!StringUtils.isNullOrEmpty(token)) {
            Logger.log("$TAG registerForToken() : Processing push token.")
            PushKitController.processPushToken(token, MoEConstants.ATTRIBUTE_TOKEN_REGISTERED_MOE, context)
        }
    }
}
