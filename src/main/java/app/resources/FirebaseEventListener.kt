package app.resources

/**
 * FirebaseEventListener class : Event class declaring event callback methods.
 */
open class FirebaseEventListener {

    val tag: String = "FCM_5.0.01_FirebaseEventListener"

    /**
     * Callback for token
     * @param token : firebase push token.
     */
    open fun onTokenAvailable(token: String) {
        // The default only logs the token; subclasses override it to act on it.
        Logger2.log("$tag onTokenAvailable() : token: $token")
    }
}
