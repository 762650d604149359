/*
 * Storage contract for the push token, push and account settings, and the service name.
 */
package app.resources

interface LocalRepository {

    fun storeToken(token: String)

    fun isPushEnabled(): Boolean

    fun getStatus(): AccountSettings

    fun saveService(service: String)

    fun getToken(): String
}
