/*
 * Passes baseRequest to the BaseRequest constructor and adds the campaign id, data point and
 * timezone.
 */
package app.resources

import org.json.JSONObject

data class UisRequest(
    val baseRequest: BaseRequest,
    val campaignId:String,
    val dataPoint: JSONObject,
    val timezone: String,
) : BaseRequest(baseRequest)
