package app.resources

/** Whether the device is online. */
interface ConnectivityUtil {
    fun isOnline(): Boolean
}
