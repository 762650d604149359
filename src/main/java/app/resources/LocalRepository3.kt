/*
 * Local storage contract for registration state, register time, account settings, FCM token and
 * base request creation.
 */
package app.resources

import org.json.JSONException

interface LocalRepository3 {
    fun getAccountState(): AccountSettings
    fun setRegistered(registered: Boolean)
    fun isRegistered(): Boolean
    fun setRegisterTime(registeredTime: Long)
    fun getRegisterTime(): Long
    fun getFcmToken(): String
    @Throws(JSONException::class)
    fun createBaseRequest(): BaseRequest
}
