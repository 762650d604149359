/*
 * Base token listener; the default onTokenAvailable only logs the token.
 */
package app.resources

open class PushKitEventListener {

    val tag = "PushKit_2.0.01_PushKitEventListener"

    open fun onTokenAvailable(token: String) {
        Logger.log("$tag onTokenAvailable() : token: $token")
    }
}
