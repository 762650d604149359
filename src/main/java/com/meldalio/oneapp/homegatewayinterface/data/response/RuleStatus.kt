/*
 * Rule state read by Gson: active, updating, creating or deleting; value mirrors each serialized
 * name.
 */
package com.meldalio.oneapp.homegatewayinterface.data.response

import com.google.gson.annotations.SerializedName

enum class RuleStatus(val value:String) {
    @SerializedName("active") ACTIVE("active"),
    @SerializedName("updating") UPDATING("updating"),
    @SerializedName("creating") CREATING("creating"),
    @SerializedName("deleting") DELETING("deleting");
}
