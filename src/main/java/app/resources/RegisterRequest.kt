/*
 * Register request: the base request's fields plus location, device maker, push id and model.
 */
package app.resources

import com.moe.pushlibrary.models.GeoLocation

data class RegisterRequest(
    private val request: BaseRequest,
    val location: GeoLocation,
    val manufacturer: String,
    val pushId: String,
    val model: String
) : BaseRequest(request)
