package com.meldalio.oneapp.homegatewayinterface.data.response

import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.io.Serializable

/**
 * The answer to an ad hoc rule change (pausing the internet, putting a device on the whitelist):
 * the id of the rule now in force, or null when the change removed it.
 */
data class AdhocRuleResponse(private val ruleId: String?) : Serializable {

    fun getRuleId(): String? = ruleId

    companion object {
        /**
         * Reads the JSON body of the answer; an empty or unreadable body gives null.
         */
        @JvmStatic
        fun mapData(body: String): AdhocRuleResponse? = try {
            if (body.isBlank()) null else Gson().fromJson(body, AdhocRuleResponse::class.java)
        } catch (e: JsonParseException) {
            null
        }
    }
}
